/*
 * Builds the account screen. Setup reads the stored profile into the header views, wires every
 * click target and asks the view model for feedback images. Each resume reads the profile again
 * and requests the time balances. View-model events come in through initViewObservable: it writes
 * the balance JSON into the time views, collects feedback entries into list, opens the profile
 * screen and closes the exchange popup after a successful redemption. The feedback and expiry
 * dialogs are kept in fields so that a second copy is not opened while one is showing, and top-up
 * navigation goes to the host when the host implements OnTopUpClickListener.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.ActivityCollector;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.FkListBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.databinding.FragmentMineNewBinding;
import com.brivofen.kuka.function.details.view.SignInActivity;
import com.brivofen.kuka.function.details.view.TopUpListActivity;
import com.brivofen.kuka.function.details.view.TopupCenterActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.model.MineViewModel;
import com.brivofen.kuka.function.pup.CancelPopup;
import com.brivofen.kuka.function.pup.ExchangePopup;
import com.brivofen.kuka.function.user.view.PersonInfoActivity;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.MyTimeUtils;
import com.brivofen.kuka.utils.SpUtil;
import com.brivofen.mylibrary.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONObject;

/**
 * Sets itself as the pull-to-refresh listener in initData. The binding and view model types come
 * from the type parameters of AppBaseFragment.
 */
public class MineFragment extends AppBaseFragment<FragmentMineNewBinding, MineViewModel> implements OnRefreshListener {

    /**
     * The last profile read from storage. It is replaced on each initUserInfo call and again just
     * before the profile screen opens, and it is null when nothing is stored.
     */
    private DPageBase<UserInfoBean> userInfo;

    /**
     * Created on first use by getOrCreateExchangePopup and reused after that, so the success
     * observer dismisses the same instance the code was typed into.
     */
    private ExchangePopup exchangePopup;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Assigned in initData only when the hosting context implements the interface, and null
     * otherwise. Both the top-up button and the renew button of the expiry dialog call it.
     */
    private OnTopUpClickListener onTopUpClickListener;

    /**
     * 充值跳转接口
     */
    public interface OnTopUpClickListener {
        void onClick();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public MineViewModel initViewModel() {
        Utils.init(getActivity());
        // The view model is scoped to this fragment and built by the app's factory from the
        // activity. Utils gets the activity just before that.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(MineViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        if (getContext() instanceof OnTopUpClickListener) {//判断当前Fragment依赖的activity是否是OnTopUpClickListener的子类
            onTopUpClickListener = (OnTopUpClickListener) getContext();
        }
        // Attaches a classic header and routes the pull gesture to onRefresh below.
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(getContext())).setOnRefreshListener(this);
        initUserInfo();
        initListener();
        // The images arrive later through getFkImEvent and are appended to list. Until at least
        // two entries exist, the feedback dialog will not open.
        viewModel.getFkImages();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The balances are requested on every resume and the profile is read from storage again,
        // so values changed while another screen was in front show when this one returns.
        viewModel.getUserTime();
        initUserInfo();
    }


    /**
     * Reads the profile saved under "userInfo". If nothing is stored, all profile views stay as
     * they are. The whole body is inside one try, so a null member value throws part way
     * through and the views not yet updated keep their previous content.
     */
    private void initUserInfo() {
        try {
            // The cast is unchecked. A stored object of another type throws ClassCastException,
            // and the catch at the end absorbs it.
            userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");
            if (userInfo != null) {
                String icon = userInfo.getAvatar();
                String name = userInfo.getNickName();
                String mobile = userInfo.getMobile();
                String nvMember = userInfo.getNvMember();
                userInfo.getNvIcon();
                // The expiry is formatted before the member check, so it is computed even when the
                // member views end up hidden.
                String expireTime = MyTimeUtils.getDate(userInfo.getExpireTime());
                binding.jf.setText("我的积分：" + userInfo.getIntegral());
                Log.d("expireTime", expireTime);
                if (icon != null && !icon.equals("")) {
                    Glide.with(this).load(icon).placeholder(R.mipmap.ic_avatar_placeholder).into(binding.cvUserPhoto);
                } else {
                    binding.cvUserPhoto.setImageResource(R.mipmap.ic_avatar_placeholder);
                }

                if (name != null && !name.isEmpty()) {
                    binding.tvUserName.setVisibility(View.VISIBLE);
                    binding.tvUserName.setText(name);
                } else {
                    binding.tvUserName.setVisibility(View.GONE);
                }
                binding.tvPhone.setText(mobile);
                binding.vipDate.setVisibility(View.VISIBLE);

                // A value of "0" hides both the expiry date and the member name, and any other
                // value shows them. A null value throws here, so the member views keep their
                // earlier state.
                if (nvMember.equals("0")) {
                    binding.vipDate.setVisibility(View.GONE);
                    binding.vipName.setVisibility(View.GONE);
                } else {
                    binding.vipDate.setVisibility(View.VISIBLE);
                    binding.vipName.setVisibility(View.VISIBLE);
                    binding.vipDate.setText(expireTime + "会员到期");
                    // The label text comes from CommonUtils, which is also given the view itself.
                    binding.vipName.setText(CommonUtils.getMemberStr(nvMember, userInfo.getIsQue(), binding.vipName));
                    int days = userInfo.getRemainingDays();
                    // The expiry reminder shows only for 1 to 7 remaining days. For example, 7
                    // shows the dialog, while 8, 0 or a negative value show nothing. This method
                    // runs from initData and from every onResume, so the reminder can show again
                    // each time the screen comes back while none is showing.
                    if (days < 8 && days > 0) {
                        showDqDialog(getActivity(), days);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Feedback entries appended by the getFkImEvent observer. showFkDialog uses index 0 for the
     * qr_qq views and index 1 for the qr_wx views. Each delivery appends to the list and nothing
     * here clears it.
     */
    List<FkListBean> list = new ArrayList<>();

    private void initListener() {

        // The lambda listeners call ViewClickHookAop by hand after their action, in the same order
        // as the annotated anonymous classes below.
        binding.ivMineTopup.setOnClickListener(v -> {
            onTopUpClickListener.onClick();
            ViewClickHookAop.trackViewOnClick(v);
        });

        binding.llYijian.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                showFkDialog(getContext());
                ViewClickHookAop.trackViewOnClick(v);
            }
        });



        binding.ivMineDh.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                // Each tap builds a new XPopup wrapper around the same ExchangePopup instance.
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .asCustom(getOrCreateExchangePopup())
                        .show();
                ViewClickHookAop.trackViewOnClick(view);
            }
        });

        binding.hyXz.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View view) {
                showXzDialog(getContext());
                ViewClickHookAop.trackViewOnClick(view);
            }
        });

        // llVipItem and llVipTime form a pair, as do llPayItem and llPayTime. Tapping one view
        // hides it and shows its partner, so each pair switches between a collapsed and an
        // expanded row.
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

        binding.llUserInfo.setOnClickListener(v -> {
            // The activity is not started here. The event goes through the view model, and its
            // observer in initViewObservable reads storage again before it builds the intent.
            viewModel.personInfoEvent.call();
            ViewClickHookAop.trackViewOnClick(v);
        });
        //充值记录
        binding.txtItem1.setOnClickListener(v -> {
            startActivity(TopUpListActivity.class);
            ViewClickHookAop.trackViewOnClick(v);
        });
        //每日签到
        binding.txtItem2.setOnClickListener(v -> {
            startActivity(SignInActivity.class);
            ViewClickHookAop.trackViewOnClick(v);
        });
        //充值中心
        binding.txtItem3.setOnClickListener(v -> {
            startActivity(TopupCenterActivity.class);
            ViewClickHookAop.trackViewOnClick(v);
        });
        //用户协议
        binding.txtItem4.setOnClickListener(v -> {
            UrlWebActivity.startUrlWebAct(getContext(), "https://app.example/service-agreement.html", null);
            ViewClickHookAop.trackViewOnClick(v);
        });
        //用户隐私政策
        binding.txtItem5.setOnClickListener(v -> {
            UrlWebActivity.startUrlWebAct(getContext(), "https://app.example/privacy-policy.html", null);
            ViewClickHookAop.trackViewOnClick(v);
        });
        //注销账号
        binding.txtItem7.setOnClickListener(v -> {
            showCancelDialog();
            ViewClickHookAop.trackViewOnClick(v);
        });

        binding.txtExit.setOnClickListener(v -> {
            showExitDialog();
            ViewClickHookAop.trackViewOnClick(v);
        });

    }

    @NonNull
    private ExchangePopup getOrCreateExchangePopup() {
        // The null check gives one popup per fragment. Its callback receives the entered code s
        // and passes it to exchangeCode, whose success is observed in initViewObservable.
        if (null == exchangePopup) {
            exchangePopup = new ExchangePopup(getActivity(), s -> {
                //调用兑换接口
                viewModel.exchangeCode(s);
            });
        }
        return exchangePopup;
    }

    //注销弹窗
    private void showCancelDialog() {
        // Only the callback is wired here. The popup's own buttons decide when call runs and
        // registerOut is requested.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .asCustom(new CancelPopup(getActivity(), new CancelPopup.CancelPopupCallBack<String>() {
                    @Override
                    public void call() {
                        viewModel.registerOut();
                    }
                }))
                .show();
    }

    //退出登录
    private void showExitDialog() {
        // The negative button has no listener, so cancelling only closes the dialog.
        new AlertDialog.Builder(getActivity()).setTitle("退出登录？").setMessage("确定要退出登录吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @AutoTrackAnnotationInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils.showLong("已退出登录");
                                // token and userInfo are removed first, so the login screen starts
                                // with no stored session and a later initUserInfo finds no
                                // profile.
                                SpUtil.removeSp("token");
                                SpUtil.removeSp("userInfo");
                                ActivityCollector.finishAll();
                                // Started after ActivityCollector.finishAll, so the login screen
                                // is not among the activities that call finishes.
                                startActivity(LoginActivity.class);
                                ViewClickHookAop.trackDialog(dialog, which);
                            }
                        }).setNegativeButton("取消",
                        null).create().show();
    }


    @Override
    public void initViewObservable() {

        viewModel.getUserTimeEvent.observe(this, s -> {
            try {
                // All eight keys are read with getString before any view is set. A missing key
                // throws JSONException into the catch, and in that case every time view keeps its
                // old text.
                JSONObject jsonObject = new JSONObject(s);
                String leftTime = jsonObject.getString("payTimeCard"); //付费时长卡时长
                String payPeriodicCard = jsonObject.getString("payPeriodicCard"); //付费周期卡时长
                String vipTime = jsonObject.getString("vipTime");//会员时长（当日）
                String vipUniversalTime = jsonObject.getString("vipUniversalTime");//会员时长（通用）
                String freeTime = jsonObject.getString("freeTime");//免费时长
                String timeTotal = jsonObject.getString("timeTotal");
                String payTotal = jsonObject.getString("payTotal");
                String vipTotal = jsonObject.getString("vipTotal");
                // timeTotal is shown twice, once alone and once after a total label.
                binding.tvTimeRem.setText("" + timeTotal);
                binding.ttTime.setText("总时长：" + timeTotal);

                binding.vipTotaTime.setText(vipTotal);
                binding.payTotalTime.setText(payTotal);
                binding.freeTotalTime.setText(freeTime);
                // vipTime and payPeriodicCard get the same-day suffix, matching the source
                // comments on those keys.
                binding.vipSdTime.setText(vipTime + "(当日)");
                binding.vipTyTime.setText(vipUniversalTime);
                binding.payScTime.setText(leftTime);
                binding.payZqTime.setText(payPeriodicCard + "(当日)");
            } catch (Exception e) {
                e.printStackTrace();

            }
        });

        viewModel.getFkImEvent.observe(this, s -> {
            try {
                // addAll on a null list throws NullPointerException. It is caught, and list stays
                // as it was.
                list.addAll(s);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        viewModel.personInfoEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // Storage is read again instead of using the field, so anything saved since the
                // last initUserInfo reaches the profile screen. The profile travels as a
                // Serializable inside a Bundle stored under the extra "bundle".
                userInfo = (DPageBase<UserInfoBean>) SpUtil.readObject("userInfo", "");
                Intent intent = new Intent(getContext(), PersonInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        });

        //兑换成功
        viewModel.exchangeCodeSuccessEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Dismisses the same popup the code was entered in, then fetches the balances
                // again so that the redeemed time shows.
                getOrCreateExchangePopup().dismiss();
                viewModel.getUserTime();
            }
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reloads the time balances only, and ends when they answer or fail. The profile
        // views are updated in onResume.
        viewModel.getUserTime(refreshLayout);
    }

    /**
     * Holds the last feedback dialog, so a tap while it is showing is ignored.
     */
    AlertDialog customAlert = null;

    /**
     * Does nothing until list holds at least two entries, e.g. before the feedback images arrive.
     */
    public void showFkDialog(Context context) {
        if (list.size() < 2) {
            return;
        }
        if (customAlert != null && customAlert.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 加载自定义布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View customDialogView = inflater.inflate(R.layout.layout_dialog_fk, null);
        builder.setView(customDialogView);


        ImageView close = customDialogView.findViewById(R.id.close);
        ImageView qr_qq = customDialogView.findViewById(R.id.qr_qq);
        ImageView qr_wx = customDialogView.findViewById(R.id.qr_wx);
        TextView qq_title = customDialogView.findViewById(R.id.tv_title_qq);
        TextView wx_title = customDialogView.findViewById(R.id.tv_title_wx);
        TextView qq_description = customDialogView.findViewById(R.id.tv_desc_qq);
        TextView wx_description = customDialogView.findViewById(R.id.tv_desc_wx);


        // Titles and descriptions come from the first two entries. Any entries after index 1 are
        // never shown.
        qq_title.setText(list.get(0).getQrTitle());
        wx_title.setText(list.get(1).getQrTitle());
        qq_description.setText(list.get(0).getQrDescription());
        wx_description.setText(list.get(1).getQrDescription());


        // Back presses and outside taps do not dismiss the dialog, and only the close icon does.
        builder.setCancelable(false);
        builder.create();
        customAlert = builder.show();
        int dialogWidth = (int) context.getResources().getDimension(R.dimen.diaWidth);
        // Both width and height use diaWidth, so the dialog window is square.
        customAlert.getWindow().setLayout(dialogWidth, dialogWidth);

        // The images load after the dialog is showing, while the text was set before show.
        Glide.with(this).load(list.get(0).getQrImage()).into(qr_qq);
        Glide.with(this).load(list.get(1).getQrImage()).into(qr_wx);

        qr_qq.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press turns whatever drawable the view holds at that moment into a bitmap
                // of qr_size pixels and saves it to the gallery. getDimension returns a float that
                // the cast truncates, for example 180.75 becomes 180. Returning true consumes the
                // press.
                int imageSize = (int) getActivity().getResources().getDimension(R.dimen.qr_size);
                Bitmap bitmap = CommonUtils.drawableToBitmap(qr_qq.getDrawable(), imageSize, imageSize);
                CommonUtils.saveImageToGallery(requireContext(), bitmap);
                return true;
            }
        });

        qr_wx.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Same as the qr_qq handler, applied to qr_wx.
                int imageSize = (int) getActivity().getResources().getDimension(R.dimen.qr_size);
                Bitmap bitmap = CommonUtils.drawableToBitmap(qr_wx.getDrawable(), imageSize, imageSize);
                CommonUtils.saveImageToGallery(requireContext(), bitmap);
                return true;
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                customAlert.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

    }

    /**
     * Not kept in a field and has no showing check. Because it is not cancelable, the close icon
     * is the only way to dismiss it.
     */
    private void showXzDialog(Context context) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);//先得到构造器
        LayoutInflater inflater = LayoutInflater.from(context);
        View xzDialogView = inflater.inflate(R.layout.layout_dialog_vip_xz, null);
        mBuilder.setView(xzDialogView);

        ImageView close = xzDialogView.findViewById(R.id.close);

        mBuilder.setCancelable(false);
        mBuilder.create();
        AlertDialog mAlert = mBuilder.show();
        int dialogWidth = (int) context.getResources().getDimension(R.dimen.diaWidth);
        // Unlike the feedback dialog, the height uses its own dimension, dialog_xz_height.
        int dialogHeight = (int) context.getResources().getDimension(R.dimen.dialog_xz_height); //设置高度
        mAlert.getWindow().setLayout(dialogWidth, dialogHeight);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                mAlert.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

    }

    AlertDialog dqAlert = null;

    /**
     * day goes straight into the message text. For example, 3 produces the sentence with 3 days
     * before expiry.
     */
    private void showDqDialog(Context context, int day) {
        // Returns early while the reminder is already showing, so initData and onResume do not
        // stack two.
        if (dqAlert != null && dqAlert.isShowing()) {
            return;
        }
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);//先得到构造器
        LayoutInflater inflater = LayoutInflater.from(context);
        View dqdialog = inflater.inflate(R.layout.layout_dialog_hydq, null);
        mBuilder.setView(dqdialog);

        ImageView close = dqdialog.findViewById(R.id.close);
        TextView content = dqdialog.findViewById(R.id.content);
        TextView comfir = dqdialog.findViewById(R.id.tv_xufei);

        String txt = "您的会员将于" + day + "天后到期，为避免影响您的使 用体验请及时续费";
        content.setText(txt);
        mBuilder.setCancelable(false);
        mBuilder.create();
        AlertDialog mAlert = mBuilder.show();
        // Kept so the isShowing check at the top of the next call sees this dialog.
        dqAlert = mAlert;
        int dialogWidth = (int) context.getResources().getDimension(R.dimen.diaWidth);
        // Height comes from dialog_dq_height and width from the shared diaWidth.
        int dialogHeight = (int) context.getResources().getDimension(R.dimen.dialog_dq_height); //设置高度
        mAlert.getWindow().setLayout(dialogWidth, dialogHeight);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                mAlert.dismiss();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

        comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // Dismisses first, then hands navigation to the host through onTopUpClickListener.
                mAlert.dismiss();
                onTopUpClickListener.onClick();
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

    }

}
