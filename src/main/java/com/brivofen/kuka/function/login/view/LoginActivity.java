/*
 * Reads phone number and code from two fields, trimmed, and checks only that they are not empty
 * before calling LoginViewModel. An empty field shows a toast and sends nothing. After
 * loginSuccessEvent it opens MainActivity as the only screen of a new task.
 */
package com.brivofen.kuka.function.login.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityLoginBinding;
import com.brivofen.kuka.function.login.model.LoginViewModel;
import com.brivofen.kuka.function.maintable.view.MainActivity;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Login by phone number and SMS code.
 */
public class LoginActivity extends AppBaseActivity<ActivityLoginBinding, LoginViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public LoginViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(LoginViewModel.class);
    }

    @Override
    public void initData() {
        binding.tvGetCode.setOnClickListener(v -> {
            String mobile = binding.etPhone.getText().toString().trim();
            // Only emptiness is checked here; any other text goes to sendCode as typed, minus
            // surrounding spaces.
            if (mobile.isEmpty()) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            viewModel.sendCode(mobile);
        });
        binding.tvLogin.setOnClickListener(v -> {
            String mobile = binding.etPhone.getText().toString().trim();
            String code = binding.etCode.getText().toString().trim();
            // The phone number is checked first, so with both fields empty only the phone prompt
            // shows.
            if (mobile.isEmpty()) {
                ToastUtils.showShort("请输入手机号");
            } else if (code.isEmpty()) {
                ToastUtils.showShort("请输入验证码");
            } else {
                viewModel.login(mobile, code);
            }
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.loginSuccessEvent.observe(this, unused -> {
            // CLEAR_TASK together with NEW_TASK removes every activity of the task, so back from
            // MainActivity cannot return to login; finish then ends this one as well.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }
}
