/*
 * Shows the user's award days in a SignInAdapter, reusing the sign-in cell. initData requests them
 * with getAwards, and the list arriving on awardsEvent is handed to the adapter.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityMyAwardBinding;
import com.brivofen.kuka.function.details.adapter.SignInAdapter;
import com.brivofen.kuka.function.details.model.SignInViewModel;

/**
 * The user's sign-in awards, newest first: date and minutes each.
 */
public class MyAwardActivity extends AppBaseActivity<ActivityMyAwardBinding, SignInViewModel> {
    private SignInAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_award;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public SignInViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(SignInViewModel.class);
    }

    @Override
    public void initData() {
        // SignInAdapter calls its listener on every tap without a null check, so a no-op listener
        // keeps taps from throwing.
        adapter = new SignInAdapter(bean -> {
        });
        binding.recyclerView.setAdapter(adapter);
        viewModel.getAwards();
    }

    @Override
    public void initViewObservable() {
        // awardsEvent is a MutableLiveData, so re-observing delivers the last list again.
        viewModel.awardsEvent.observe(this, awards -> adapter.setData(awards));
    }
}
