/*
 * Shows one order's details, read entirely from eight string extras on the launching intent and
 * copied into matching TextViews. The view model is created but never called, and nothing is
 * observed. Any missing extra returns null from getStringExtra, and setText(null) shows empty
 * text, so absent fields stay blank instead of failing.
 */
package com.brivofen.kuka.function.details.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityTopupDetailBinding;
import com.brivofen.kuka.function.details.model.TopUpDetailModel;

public class TopupDetailActivity extends AppBaseActivity<ActivityTopupDetailBinding,TopUpDetailModel> {



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topup_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public TopUpDetailModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(TopUpDetailModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys, including the spelling "creatTime", must match the extras the launching
        // screen puts on the intent.
        String id = intent.getStringExtra("id");
        String status = intent.getStringExtra("status");
        String price = intent.getStringExtra("price");
        String name = intent.getStringExtra("name");
        String type = intent.getStringExtra("type");
        String creatTime = intent.getStringExtra("creatTime");
        String payTime = intent.getStringExtra("payTime");
        String number = intent.getStringExtra("number");

        // Each value is shown exactly as received, with no formatting of the prices or times.
        binding.tvTopupDetailId.setText(id);
        binding.tvTopupDetailStatus.setText(status);
        binding.tvTopupDetailPrice.setText(price);
        binding.tvTopupDetailName.setText(name);
        binding.tvTopupDetailType.setText(type);
        binding.tvTopupDetailCreatTime.setText(creatTime);
        binding.tvTopupDetailPayTime.setText(payTime);
        binding.tvTopupDetailNumber.setText(number);
    }

    @Override
    public void initViewObservable() {

    }
}
