/*
 * Top-up center screen with two tabs: time-card products in a two-column grid, and membership
 * plans in a three-column grid. It also shows the remaining-time breakdown, the profile header and
 * an advert image. initData wires the views, draws the cached profile and fires four view-model
 * requests, and each result returns through a LiveData event observed in initViewObservable.
 * Product taps and the membership buy button both go through startBuy, which opens BuyActivity.
 * onResume refreshes remaining time and the profile, and the update_userinfor observer redraws the
 * header.
 */
package com.brivofen.kuka.function.details.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.bean.VipListBean;
import com.brivofen.kuka.data.bean.VipListitemBean;
import com.brivofen.kuka.databinding.ActivityTopupCenterBinding;
import com.brivofen.kuka.function.details.adapter.ProductAdapter;
import com.brivofen.kuka.function.details.adapter.VipListAdapter;
import com.brivofen.kuka.function.details.model.TopupCenterViewModel;
import com.brivofen.kuka.utils.MyTimeUtils;
import com.brivofen.kuka.utils.SpUtil;
import com.brivofen.mylibrary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONObject;

public class TopCenterFragment extends AppBaseFragment<ActivityTopupCenterBinding, TopupCenterViewModel> {
    private ProductAdapter adapter;
    /**
     * Profile read from SpUtil in initData and read again whenever update_userinfor fires.
     */
    private DPageBase<UserInfoBean> userInfo;
    private VipListAdapter vpAdapter;
    /**
     * Membership plan the buy button purchases; zq_Event sets it to the first plan, and each grid
     * tap replaces it.
     */
    private VipListBean vpbean;
    private List<VipListitemBean> ls_fc = new ArrayList<>();
    /**
     * Tier number parsed from the profile's nvMember in initUserInfo.
     */
    private int vipLev = 0;
    /**
     * Position of the last tapped plan, stored from the adapter callback.
     */
    private int sel_pos = 0;
    private int fc_pos = 0;
    /**
     * Latest agreement text received from getArticleProEvent.
     */
    private String hyxy = "";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_topup_center;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return BR.viewMode;
    }

    @Override
    public TopupCenterViewModel initViewModel() {
        Utils.init(getActivity());
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity());
        // Passing getActivity() scopes the view model to the host activity, so it outlives this
        // fragment's view and is shared through that activity's provider.
        return ViewModelProviders.of(getActivity(), factory).get(TopupCenterViewModel.class);
    }

    @Override
    public void initData() {
        String[] fTab = {"时长卡", "会员"};
        initVp(fTab);
        // The cast is unchecked; initUserInfo skips a null profile.
        userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");
        initUserInfo(userInfo);

        // Each of these requests delivers its result through its own view-model event observed in
        // initViewObservable.
        viewModel.getUserTime();
        viewModel.getProductList("");
        viewModel.getVipList();
        viewModel.getadvertisement();


    }

    private void initVp(String[] fTab) {
        //第二个参数是横向 几列
        GridLayoutManager instance = new GridLayoutManager(getActivity(), 2);
        // Two product cards per row.
        binding.recyclerView.setLayoutManager(instance);

        adapter = new ProductAdapter(getActivity(), new ProductAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(ProductListBean bean) {
                // getGoodsName fills the totalTime extra, and the goods description is passed as
                // both the timeLimit and the name extras.
                startBuy(bean.getId(), bean.getPayAmount(), bean.getGoodsName(), bean.getGoodsDescribe(), bean.getLabel(), bean.getOriginalPrice(), bean.getGoodsDescribe());
            }
        });
        binding.recyclerView.setAdapter(adapter);


        GridLayoutManager instance1 = new GridLayoutManager(getActivity(), 3);
        binding.relVip.setLayoutManager(instance1);
        vpAdapter = new VipListAdapter(getActivity(), new VipListAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(VipListBean bean, int s_pos) {
                // Remembers the tapped plan and its position for the buy button.
                vpbean = bean;
                sel_pos = s_pos;
            }
        });
        binding.relVip.setAdapter(vpAdapter);



        binding.vipBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // vpbean is read only when the plan list is non-empty; zq_Event sets it to the
                // first plan when the list is delivered.
                if (!viewModel.list2.isEmpty()){
                    // A membership purchase sends the plan's kuka duration as the id and its money
                    // as both price and old price, with empty time-limit, label and name.
                    startBuy(vpbean.getKukaDuration(), "" + vpbean.getMoney(), vpbean.getName(), "", "", "" + vpbean.getMoney(), "");
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });


        binding.hyXz.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                showXzDialog(getActivity());
                ViewClickHookAop.trackViewOnClick(view);
            }
        });


        // Time-card tab: highlights its own title, swaps the tab background, shows the product
        // grid and hides the membership panel. Products are fetched only while list1 is null or
        // empty; otherwise sc_Event.call() fires the observer again, which resets the grid to
        // list1.
        binding.llTopupTab1.setOnClickListener(v -> {
            binding.llTopupTab1Text.setTextColor(Color.parseColor("#FD561B"));//选中颜色
            binding.tabLl.setBackgroundResource(R.mipmap.topup_tab_time);
            binding.llTopupTab2Text.setTextColor(Color.parseColor("#ffffff"));//未选中
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.llHy.setVisibility(View.GONE);
            if (viewModel.list1 == null || viewModel.list1.isEmpty()) {
                viewModel.getProductList("");
            } else {
                viewModel.sc_Event.call();
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
        // The membership tab only changes colours and visibility; initData has already requested
        // the plans.
        binding.llTopupTab2.setOnClickListener(v -> {
            binding.llTopupTab1Text.setTextColor(Color.parseColor("#ffffff"));
            binding.tabLl.setBackgroundResource(R.mipmap.topup_tab_member);
            binding.llTopupTab2Text.setTextColor(Color.parseColor("#FD561B"));
            binding.recyclerView.setVisibility(View.GONE);
            binding.llHy.setVisibility(View.VISIBLE);
            ViewClickHookAop.trackViewOnClick(v);
        });

        // Each item row and its time row form a pair: tapping one hides it and shows its partner,
        // so each tap swaps them.
        binding.llVipItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                binding.llVipTime.setVisibility(View.VISIBLE);
                binding.llVipItem.setVisibility(View.GONE);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        binding.llPayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                binding.llPayTime.setVisibility(View.VISIBLE);
                binding.llPayItem.setVisibility(View.GONE);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });


        binding.llVipTime.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                binding.llVipTime.setVisibility(View.GONE);
                binding.llVipItem.setVisibility(View.VISIBLE);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
        binding.llPayTime.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                binding.llPayTime.setVisibility(View.GONE);
                binding.llPayItem.setVisibility(View.VISIBLE);
                ViewClickHookAop.trackViewOnClick(view);
            }
        });


        binding.tvXy.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                // Fetches the agreement on every tap; the dialog opens only when
                // getArticleProEvent delivers the text.
                viewModel.getArticlePro();
                ViewClickHookAop.trackViewOnClick(view);
            }
        });

    }

    private void startBuy(String id, String money, String timeTotal, String day, String remark, String oldPrice, String recommendDesc) {

        // Puts the purchase into BuyActivity extras. This method always sets type to the time-card
        // label, whichever caller it is, and starts BuyActivity for a result with request code 21.
        Intent intent = new Intent(getActivity(), BuyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("money", money);
        intent.putExtra("totalTime", timeTotal);
        intent.putExtra("timeLimit", day);
        intent.putExtra("label", remark);
        intent.putExtra("old_money", oldPrice);
        intent.putExtra("name", recommendDesc);
        intent.putExtra("type", "时长卡");
        startActivityForResult(intent, 21);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes remaining time and the profile each time the fragment resumes, e.g. on return
        // from BuyActivity.
        viewModel.getUserTime();
        viewModel.userInfo();
    }

    @Override
    public void initViewObservable() {

        viewModel.getUserTimeEvent.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The payload is a JSON object with eight fields read via getString. Every field
                // is read before any label is set, so a missing key or bad JSON throws into the
                // catch and leaves all labels unchanged.
                try {
                    JSONObject msgObject = new JSONObject(s);
                    String payTt = msgObject.getString("payTimeCard");
                    String periodicTimeLimit = msgObject.getString("payPeriodicCard");
                    String vipTime = msgObject.getString("vipTime");
                    String vipUniversalTime = msgObject.getString("vipUniversalTime");
                    String freeTime = msgObject.getString("freeTime");
                    String timeTotalRem = msgObject.getString("timeTotal");
                    String payTotal = msgObject.getString("payTotal");
                    String vipTotalTime = msgObject.getString("vipTotal");

                    binding.tvTimeRem.setText(timeTotalRem + "");
                    binding.ttTime.setText("总时长：" + timeTotalRem);
                    binding.vipTotaTime.setText(vipTotalTime);
                    binding.payTotalTime.setText(payTotal);
                    binding.freeTotalTime.setText(freeTime);


                    // Only the dedicated VIP time and the periodic card time get the same-day
                    // suffix; the other values are shown as received.
                    binding.vipSdTime.setText(vipTime + "(当日)");
                    binding.vipTyTime.setText(vipUniversalTime);

                    binding.payScTime.setText(payTt);
                    binding.payZqTime.setText(periodicTimeLimit + "(当日)");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        viewModel.sc_Event.observe(getViewLifecycleOwner(), new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> lst_product) {
                // Ignores the delivered list and always shows list1, which is why sc_Event.call()
                // without a value still refreshes the grid.
                adapter.setData(viewModel.list1);
            }
        });
        viewModel.zq_Event.observe(getViewLifecycleOwner(), new Observer<List<VipListBean>>() {
            @Override
            public void onChanged(List<VipListBean> lst_product) {
                // Shows the plans and preselects the first one, so the buy button has a plan
                // before any tap.
                vpAdapter.setData(viewModel.list2);
                vpbean = viewModel.list2.get(0);
            }
        });
        viewModel.sd_Event.observe(getViewLifecycleOwner(), new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> lst_product) {
                // Fills the product grid with list3 and greys out both tab titles, so neither tab
                // looks selected.
                adapter.setData(viewModel.list3);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#8d8d8d"));//未选中
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#8d8d8d"));//未选中
            }
        });


        viewModel.update_userinfor.observe(getViewLifecycleOwner(), new Observer<DPageBase<UserInfoBean>>() {
            @Override
            public void onChanged(DPageBase<UserInfoBean> userInfoBeanDPageBase) {
                // Refreshes the cached profile field, but the header is drawn from the delivered
                // value.
                userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");
                initUserInfo(userInfoBeanDPageBase);

            }
        });
        viewModel.getArticleProEvent.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String text) {
                hyxy = text;
                showHyxyDialog(getActivity(), hyxy);
            }
        });

        viewModel.getAdEvent.observe(getViewLifecycleOwner(), advertisementBean -> {
            try {
                String str_url = advertisementBean.getImagePath();
                // Loads the advert only for a non-empty path; if the bean or path is null, the
                // exception is caught and printed.
                if (!str_url.isEmpty()) {
                    Glide.with(this).load(str_url).into(binding.imAd);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });



    }

    private void showXzDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //获取他的布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_vip_xz, null);
        builder.setView(view);
        ImageView close = view.findViewById(R.id.close);

        // Non-cancelable, so only the close icon dismisses this notice.
        builder.setCancelable(false);
        builder.create();
        // show() returns the dialog actually displayed, and its window is sized after it appears.
        AlertDialog pop_show = builder.show();

        float dimension = context.getResources().getDimension(R.dimen.diaWidth);
        // Width is the diaWidth dimension, and height is half of it plus 20 px. The cast truncates
        // before the integer halving, so 601.5 px gives 601 wide and 601 / 2 + 20 = 320 tall.
        pop_show.getWindow().setLayout((int) dimension, (int) dimension / 2 + 20);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                pop_show.dismiss();
                ViewClickHookAop.trackViewOnClick(view);
            }
        });

    }

    private void showHyxyDialog(Context context, String remark) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //获取他的布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_hyxy, null);
        builder.setView(view);

        // The agreement body is rendered from HTML into the sn_body view.
        TextView context_text = view.findViewById(R.id.sn_body);
        //显示html 文本
        context_text.setText(Html.fromHtml(remark));


        // Unlike the notice dialog, this one closes on back or an outside touch.
        builder.setCancelable(true);
        builder.create();
        Dialog pop_show = builder.show();

        float dimension = context.getResources().getDimension(R.dimen.diaWidth);
        // Height is the diaWidth dimension plus 200 px, e.g. 600 wide by 800 tall.
        pop_show.getWindow().setLayout((int) dimension, (int) dimension + 200);


    }


    private void initUserInfo(DPageBase<UserInfoBean> userInfo) {
        if (userInfo != null) {
            String avatar = userInfo.getAvatar();    //头像
            String nickName = userInfo.getNickName();//昵称
            String mobile = userInfo.getMobile();//手机
            String nvIcon = userInfo.getNvIcon();//vip头像
            String vipTime = MyTimeUtils.getDate(userInfo.getExpireTime());//vip 时间
            String nvMember = userInfo.getNvMember();//vip等级
            // nvMember is parsed before any view changes; a value that does not parse as an
            // integer throws NumberFormatException here, so no view is updated.
            vipLev = Integer.parseInt(nvMember);

            //设置昵称 头像 手机号
            if (avatar != null && !avatar.equals("")) {
                // A non-empty avatar URL loads with the placeholder shown meanwhile; otherwise the
                // placeholder is set directly.
                Glide.with(getActivity()).load(avatar).placeholder(R.mipmap.ic_avatar_placeholder).into(binding.cvUserPhoto);
            } else {
                binding.cvUserPhoto.setImageResource(R.mipmap.ic_avatar_placeholder);
            }
            // A null or empty nickname hides the name label instead of showing fallback text.
            if (nickName == null || nickName.isEmpty()) {
                binding.tvUserName.setVisibility(View.GONE);

            } else {
                binding.tvUserName.setVisibility(View.VISIBLE);
                binding.tvUserName.setText(nickName);

            }
            binding.tvPhone.setText(mobile);
            binding.jf.setText("我的积分："+userInfo.getIntegral());

            // Tier "0" hides the expiry and tier labels. Any other tier shows the formatted expiry
            // date and the text CommonUtils.getMemberStr builds from the tier and the isQue flag.
            if (nvMember.equals("0")) {
                binding.vipDate.setVisibility(View.GONE);
                binding.vipName.setVisibility(View.GONE);
            } else {
                binding.vipDate.setVisibility(View.VISIBLE);
                binding.vipName.setVisibility(View.VISIBLE);
                binding.vipDate.setText(vipTime + "会员到期");
                String memberStr = CommonUtils.getMemberStr(nvMember, userInfo.getIsQue(), binding.vipName);
                binding.vipName.setText(memberStr);
            }
        }
    }

}
