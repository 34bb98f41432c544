/*
 * Shows a top-up screen with two tabs: a two-column grid of duration-card products, and a
 * membership section with a three-column grid of tiers plus a benefits list. initData builds the
 * views and listeners, shows the cached profile, then asks the view model for time balances,
 * products, tiers and agreement text. Each answer comes back through an observed event that fills
 * the matching view. Product taps and the membership buy button both go through startBuy. The
 * selected tier index and the member level together decide in initUserInfo whether the buy button
 * is enabled, so tier taps and profile updates both rerun it.
 */
package com.brivofen.kuka.function.details.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.bean.VipListBean;
import com.brivofen.kuka.data.bean.VipListitemBean;
import com.brivofen.kuka.databinding.ActivityTopupCenterBinding;
import com.brivofen.kuka.function.details.adapter.ProductAdapter;
import com.brivofen.kuka.function.details.adapter.VipListAdapter;
import com.brivofen.kuka.function.details.adapter.VipQyAdapter;
import com.brivofen.kuka.function.details.model.TopupCenterViewModel;
import com.brivofen.kuka.utils.MyTimeUtils;
import com.brivofen.kuka.utils.SpUtil;
import com.brivofen.mylibrary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TopupCenterActivity extends AppBaseActivity<ActivityTopupCenterBinding, TopupCenterViewModel> {
    /**
     * The product grid adapter; its data switches between list1 and list3 depending on which event
     * fired last.
     */
    private ProductAdapter adapter;
    private VipListAdapter vpAdapter;
    private VipQyAdapter qyAdapter;
    /**
     * The tier bought by the membership button; it is set to the first tier when tiers arrive and
     * replaced on each tier tap.
     */
    private VipListBean vpbean;
    /**
     * The cached profile read from SpUtil under "userInfo"; tier taps re-check the buy button
     * against it.
     */
    private DPageBase<UserInfoBean> userInfo;
    /**
     * Holds the first explain entry of each tier, index-aligned with viewModel.list2, so a tier
     * position also indexes its benefit entry; null until tiers arrive.
     */
    private List<VipListitemBean> ls_vip ;
    private List<VipListitemBean> ls_fc  = new ArrayList<>();
    /**
     * Member level parsed from getNvMember; tiers with an index below it cannot be bought.
     */
    private int vipLev =  0;
    /**
     * Index of the selected tier; it starts at 0 to match the first tier chosen by default.
     */
    private int sel_pos = 0;
    private int fc_pos = 0;
    /**
     * Agreement text shown by the tv_xy dialog; it stays empty until getArticleProEvent delivers
     * it.
     */
    private String hyxy = "";
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topup_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public TopupCenterViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(TopupCenterViewModel.class);
    }

    @Override
    public void initData() {
        String[] tabStr = {"时长卡", "会员"};
        initVp(tabStr);
        // The cached profile is shown at once, before any network answer arrives.
        userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo","");
        // This runs after initVp has set the buy button's listener, which matters because
        // setOnClickListener makes a view clickable again and would undo a setClickable(false)
        // done earlier.
        initUserInfo(userInfo);
        viewModel.getUserTime();
        viewModel.getProductList("");
        viewModel.getVipList();
        viewModel.getArticlePro();
    }


    private void initVp( String[] tabStr) {
        GridLayoutManager grm = new GridLayoutManager(TopupCenterActivity.this, 2);
        binding.recyclerView.setLayoutManager(grm);
        adapter = new ProductAdapter(TopupCenterActivity.this, new ProductAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(ProductListBean data) {
                // The goods name is sent as the totalTime extra, and the goods description fills
                // both the timeLimit and the name extras.
                startBuy(data.getId(), data.getPayAmount(), data.getGoodsName(), data.getGoodsDescribe(),data.getLabel(),data.getOriginalPrice(),data.getGoodsDescribe());
            }
        });
        binding.recyclerView.setAdapter(adapter);

        GridLayoutManager grm2 = new GridLayoutManager(TopupCenterActivity.this, 3);
        binding.relVip.setLayoutManager(grm2);
        vpAdapter = new VipListAdapter(TopupCenterActivity.this, new VipListAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(VipListBean data, int position) {
                // Records the tapped tier, highlights its benefit entry, and reruns initUserInfo
                // on the stored profile so the buy button is re-checked against vipLev.
                vpbean = data;
                sel_pos = position;
                qyAdapter.setData(ls_vip,position);
                initUserInfo(userInfo);

            }
        });
        binding.relVip.setAdapter(vpAdapter);
        qyAdapter = new VipQyAdapter(TopupCenterActivity.this);
        binding.relVipQy.setAdapter(qyAdapter);
        // Each click handler in this method does its own work first and then reports the click
        // through ViewClickHookAop.
        binding.vipBuy.setOnClickListener(v -> {
            // Buying needs the tier list to have loaded. The tier's kuka duration goes in the id
            // slot, and its money fills both the price and the old price.
            if (!viewModel.list2.isEmpty()) {
                startBuy(vpbean.getKukaDuration(), "" + vpbean.getMoney(), vpbean.getName(), "", "", "" + vpbean.getMoney(), "");
            }
            ViewClickHookAop.trackViewOnClick(v);
        });
        binding.hyXz.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                showXzDialog(TopupCenterActivity.this);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        binding.llTopupTab1.setOnClickListener(v->{
            binding.llTopupTab1Text.setTextColor(Color.parseColor("#FD561B"));
            binding.tabLl.setBackgroundResource(R.drawable.bg_radius_ffffff_half);
            binding.llTopupTab2Text.setTextColor(Color.parseColor("#ffffff"));
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The product list is fetched only when it is missing or empty. Otherwise sc_Event
            // redraws the grid from the cached list1, which is needed because sd_Event may have
            // left list3 in the adapter.
            if (viewModel.list1==null||viewModel.list1.isEmpty()){
                viewModel.getProductList("");
            }else {
                viewModel.sc_Event.call();
            }
            binding.llHy.setVisibility(View.GONE);
            ViewClickHookAop.trackViewOnClick(v);
        });
        // The membership tab only swaps visibility; its data was loaded once in initData.
        binding.llTopupTab2.setOnClickListener(v->{
            binding.llTopupTab1Text.setTextColor(Color.parseColor("#ffffff"));
            binding.tabLl.setBackgroundResource(R.drawable.bg_radius_ffffff_all);
            binding.llTopupTab2Text.setTextColor(Color.parseColor("#FD561B"));
            binding.recyclerView.setVisibility(View.GONE);
            binding.llHy.setVisibility(View.VISIBLE);
            ViewClickHookAop.trackViewOnClick(v);
        });

        // The vip and pay rows work as expand and collapse pairs: tapping either view of a pair
        // hides it and shows its partner.
        binding.llVipItem.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                binding.llVipTime.setVisibility(View.VISIBLE);
                binding.llVipItem.setVisibility(View.GONE);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        binding.llPayItem.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                binding.llPayTime.setVisibility(View.VISIBLE);
                binding.llPayItem.setVisibility(View.GONE);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        binding.llVipTime.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                binding.llVipTime.setVisibility(View.GONE);
                binding.llVipItem.setVisibility(View.VISIBLE);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        binding.llPayTime.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                binding.llPayTime.setVisibility(View.GONE);
                binding.llPayItem.setVisibility(View.VISIBLE);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
        binding.tvXy.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                // The dialog shows whatever hyxy holds at tap time, which is empty if the
                // agreement has not loaded yet.
                showHyxyDialog(TopupCenterActivity.this, hyxy);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    /**
     * Type is always the duration-card value, for memberships too. Request code 21 identifies the
     * result from BuyActivity.
     */
    private void startBuy(String id, String price, String time, String remark1,String label,String oldPrice,String name) {
        Intent intent = new Intent(TopupCenterActivity.this, BuyActivity.class);
        // For memberships, this id extra carries the tier's kuka duration and not a product id.
        intent.putExtra("id", id);
        intent.putExtra("money", price);
        intent.putExtra("totalTime", time);
        intent.putExtra("timeLimit", remark1);
        intent.putExtra("label", label);
        intent.putExtra("old_money",oldPrice);
        intent.putExtra("name",name);
        intent.putExtra("type", "时长卡"); //时长卡
        startActivityForResult(intent, 21);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        viewModel.getUserTime();
        viewModel.userInfo();
    }

    @Override
    public void initViewObservable() {
        viewModel.getUserTimeEvent.observe(this, json -> {
            try {
                // getString throws if any of the eight keys is missing. Because every read comes
                // before the first setText, a single missing key leaves all the time fields
                // unchanged and only prints the stack trace.
                JSONObject json_S = new JSONObject(json);
               String payTimeCard= json_S.getString("payTimeCard");
               String payPeriodicCard= json_S.getString("payPeriodicCard");
               String vipTime= json_S.getString("vipTime");
               String vipUniversalTime= json_S.getString("vipUniversalTime");
               String freeTime= json_S.getString("freeTime");
               String timeTotal= json_S.getString("timeTotal");
               String payTotal= json_S.getString("payTotal");
               String vipTotal= json_S.getString("vipTotal");
                binding.tvTimeRem.setText(""+timeTotal);
                binding.ttTime.setText("总时长："+timeTotal);
                binding.vipTotaTime.setText(vipTotal);
                binding.payTotalTime.setText(payTotal);
                binding.freeTotalTime.setText(freeTime);
                // Both vipTime and payPeriodicCard get the same fixed suffix; the other values are
                // shown as received.
                binding.vipSdTime.setText(vipTime+"(当日)");
                binding.vipTyTime.setText(vipUniversalTime);
                binding.payScTime.setText(payTimeCard);
                binding.payZqTime.setText(payPeriodicCard+"(当日)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The payload is ignored and list1 is read directly, which is why the bare call() on the
        // first tab works without a value.
        viewModel.sc_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                adapter.setData(viewModel.list1);
            }
        });
        // This expects list2 to be non-empty and each tier to have at least one explain entry;
        // get(0) throws otherwise.
        viewModel.zq_Event.observe(this, new Observer<List<VipListBean>>() {
            @Override
            public void onChanged(List<VipListBean> vipListBeans) {
                vpAdapter.setData(viewModel.list2);
                vpbean = viewModel.list2.get(0);
                ls_vip = new ArrayList<>();
                for ( int i =0; i<viewModel.list2.size();i++) {
                    VipListitemBean data =   viewModel.list2.get(i).getExplain().get(0);
                    ls_vip.add(data);
                }

                // The benefits list opens on the first tier's entry, matching the reset of vpbean.
                qyAdapter.setData(ls_vip,0);

            }
        });
        viewModel.sd_Event.observe(this, new Observer<List<ProductListBean>>() {
            @Override
            public void onChanged(List<ProductListBean> productListBeans) {
                // Shows list3 in the same product grid and greys both tab labels, so neither tab
                // looks selected.
                adapter.setData(viewModel.list3);
                binding.llTopupTab1Text.setTextColor(Color.parseColor("#8d8d8d"));
                binding.llTopupTab2Text.setTextColor(Color.parseColor("#8d8d8d"));
            }

        });
        viewModel.update_userinfor.observe(this, new Observer<DPageBase<UserInfoBean>>() {
            @Override
            public void onChanged(DPageBase<UserInfoBean> kukaBase) {
                // The screen is drawn from the event's profile, but the field is refreshed from
                // SpUtil, and later tier taps reuse that stored copy.
                userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo","");
                initUserInfo(kukaBase);
            }
        });
        viewModel.getArticleProEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                hyxy = s;
            }
        });

    }


    /**
     * Builds a non-cancelable info dialog that closes only through its close icon. getDimension
     * returns pixels, so a diaWidth of 600px gives a 600×300 window.
     */
    private void showXzDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_vip_xz, null);
        builder.setView(view);
        ImageView iv_close = view.findViewById(R.id.vip_close);
        builder.setCancelable(false);
        builder.create();
        AlertDialog mAlert = builder.show();

        int diaWidth = (int) context.getResources().getDimension(R.dimen.diaWidth);
        mAlert.getWindow().setLayout(diaWidth, diaWidth / 2);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View v) {
                mAlert.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    private void showHyxyDialog(Context context, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hyxy, null);
        builder.setView(view);
        TextView tv = view.findViewById(R.id.height);
        tv.setText(text);
        builder.setCancelable(false);
        builder.create();
        Dialog dialog = builder.show();
        int diaWidth = (int) context.getResources().getDimension(R.dimen.diaWidth);
        // The height is 200 pixels more than the width, so a diaWidth of 600px gives a 600×800
        // window.
        dialog.getWindow().setLayout(diaWidth, diaWidth+200);
    }


    /**
     * Fills the header from a profile and sets the buy button's state; a null profile changes
     * nothing.
     */
    private void initUserInfo(DPageBase<UserInfoBean> userInfo ) {
        if (userInfo != null) {
            String avatar = userInfo.getAvatar();
            String userName = userInfo.getNickName();
            String phone = userInfo.getMobile();
            String nvIcon = userInfo.getNvIcon();
            String expireTime = MyTimeUtils.getDate(userInfo.getExpireTime());
            String memStatus = userInfo.getNvMember();
            // parseInt throws NumberFormatException if getNvMember is null or not numeric.
            vipLev = Integer.parseInt(memStatus);
            // A null or empty avatar falls back to the error drawable.
            if (avatar != null && !avatar.equals("")){
                Glide.with(TopupCenterActivity.this).load(avatar).placeholder(R.drawable.ic_error).into( binding.cvUserPhoto);
            }else{
                binding.cvUserPhoto.setImageResource(R.drawable.ic_error);
            }
            if (userName == null || userName.isEmpty()) {
                binding.tvUserName.setVisibility(View.GONE);
            } else {
                binding.tvUserName.setVisibility(View.VISIBLE);
                binding.tvUserName.setText(userName);
            }
            binding.tvPhone.setText(phone);
            binding.jf.setText("我的积分："+userInfo.getIntegral());
            // A member status of "0" hides the expiry date and the tier name; any other value
            // shows them.
            if (memStatus.equals("0")) {
                binding.vipDate.setVisibility(View.GONE);
                binding.vipName.setVisibility(View.GONE);
            } else {
                binding.vipDate.setVisibility(View.VISIBLE);
                binding.vipName.setVisibility(View.VISIBLE);
                binding.vipDate.setText(expireTime + "会员到期");
                binding.vipName.setText(CommonUtils.getMemberStr(memStatus,userInfo.getIsQue(),binding.vipName));
            }
            // A tier is buyable only if its index is at least vipLev. For example, with vipLev 2,
            // positions 0 and 1 grey out and disable the button, while position 2 enables it.
            if (sel_pos<vipLev){
                binding.vipBuy.setBackgroundColor(Color.parseColor("#DBDDE3"));
                binding.vipBuy.setClickable(false);
            }
            else {
                binding.vipBuy.setBackgroundColor(Color.parseColor("#FD561B"));
                binding.vipBuy.setClickable(true);
            }
        }
    }


}
