/*
 * Shows the daily sign-in screen: the user's cached profile, a four-column grid of sign-in cycle
 * days and a button that signs in once per day. initData requests the sign-in info and wires the
 * views, and initViewObservable reacts to the two view-model events. The sign-in button's label
 * also serves as state. Once it reads the already-signed text, later taps only show a toast
 * instead of calling the view model. Both the info refresh and a successful sign-in can set that
 * text.
 */
package com.brivofen.kuka.function.details.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.GetSginInInfoBean;
import com.brivofen.kuka.databinding.ActivitySignInBinding;
import com.brivofen.kuka.function.details.adapter.SignInAdapter;
import com.brivofen.kuka.function.details.model.SignInViewModel;
import com.brivofen.kuka.utils.SpUtil;
import com.brivofen.kuka.utils.SpaceItemDecoration;

import java.util.Calendar;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class SignInActivity extends AppBaseActivity<ActivitySignInBinding, SignInViewModel> {
    /**
     * Created in initData and filled by the sginInInfoEvent observer with the cycle's day list.
     */
    private SignInAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sign_in;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return BR.viewMode;
    }

    @Override
    public SignInViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(SignInViewModel.class);
    }

    @Override
    public void initData() {
        // Starts the sign-in info request; the result arrives through sginInInfoEvent, which fills
        // the grid, the summary line and possibly the button label.
        viewModel.getSignInInfo();

        initUserInfo();


        binding.tvMyAward.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                startActivity(MyAwardActivity.class);
                ViewClickHookAop.trackViewOnClick(v);
            }
        });

        // Four cycle days per row, with spacing from SpaceItemDecoration(0, 20).
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0,20);
        binding.recyclerView.addItemDecoration(itemDecoration);

        // Item taps do nothing, so the grid only displays the cycle.
        adapter = new SignInAdapter(new SignInAdapter.SetItemClickListeren() {
            @Override
            public void itemOnClick(GetSginInInfoBean.SignInCycleListDTO bean) {

            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.tvToSginIn.setOnClickListener(new View.OnClickListener() {

            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
               // This screen records today's sign-in only in the label text, so this comparison
               // must match exactly the string that both observers set.
               if( binding.tvToSginIn.getText().toString().equals("今日已签到")){
                   ToastUtils.showShort("今日已签到");
               } else {
                   viewModel.addSignIn();
               }
               ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    private void initUserInfo() {
        // Reads the profile cached under the userInfo key; a null result leaves the header as laid
        // out.
        DPageBase userInfo = (DPageBase) SpUtil.readObject("userInfo", "");
        if (userInfo != null) {
            String avatar = userInfo.getAvatar();    //头像
            String nickName = userInfo.getNickName();//昵称
            String mobile = userInfo.getMobile();//手机
            //设置昵称 头像 手机号
            if (avatar != null && !avatar.equals("")) {
                // A non-empty avatar URL is loaded with a circle crop; a null or empty one falls
                // back to the bundled default image, also circle-cropped.
                Glide.with(this).load(avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.cvUserPhoto);
            } else {
                Glide.with(this).load(R.mipmap.ic_avatar_default)
                        .apply(RequestOptions.circleCropTransform()).into(binding.cvUserPhoto);
            }
            // Only a null nickname gets the placeholder text; an empty nickname is shown as an
            // empty label.
            if (nickName == null) {
                binding.tvUserName.setText("暂未设置");


            } else {
                binding.tvUserName.setText(nickName);
            }
            binding.tvPhone.setText( mobile);

        }
    }

    @Override
    public void initViewObservable() {

        viewModel.sginInInfoEvent.observe(this, new Observer<GetSginInInfoBean>() {
            @Override
            public void onChanged(GetSginInInfoBean getSginInInfoBean) {
                // Builds the summary from the consecutive-day count and the cycle's total prize in
                // minutes, e.g. 3 and 30 give a line saying 3 days and 30min.
                binding.tvSignInNum.setText("你已经连续签到"+getSginInInfoBean.getGoOnSignDays()+"天,获得 " +getSginInInfoBean.getCycleTotalPrize()+"min 总时长");
                adapter.setData(getSginInInfoBean.getSignInCycleList());
                // Scans every cycle day for an entry whose date equals today, written as
                // zero-padded year-month-day.
                for (int i = 0; i < getSginInInfoBean.getSignInCycleList().size(); i++) {
                    Calendar c = Calendar.getInstance();
                    //获取当前时间的年月日
                    int mYear = c.get(Calendar.YEAR); //获取当前年份
                    // Calendar.MONTH is zero-based, so one is added; March gives 2 + 1 = 3,
                    // formatted as 03.
                    int mMonth = c.get(Calendar.MONTH) + 1;//获取当前月份
                    int mDay = c.get(Calendar.DAY_OF_MONTH);//获取当日期
                    String format = String.format("%04d-%02d-%02d", mYear, mMonth, mDay);

                    // The button switches only when today's entry also has its signIn flag set;
                    // nothing here resets the label, so text set earlier stays.
                    if ( getSginInInfoBean.getSignInCycleList().get(i).getSignDate().equals(format)) {
                        if (getSginInInfoBean.getSignInCycleList().get(i).getSignIn()) {
                            binding.tvToSginIn.setText("今日已签到");

                        }
                    }
                }
            }
        });


        viewModel.addSginInEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Reloads the cycle so the grid shows today as signed, and marks the button at
                // once instead of waiting for that reload.
                viewModel.getSignInInfo();

                showTipsDialog("签到成功!");
                binding.tvToSginIn.setText("今日已签到");
            }
        });
    }
    /**
     * Single-button alert shown after a successful sign-in; its button closes it and reports the
     * click to the tracking hook.
     */
    private void showTipsDialog(String msg) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    ViewClickHookAop.trackDialog(dialog, which);
                }).create().show();
    }
}
