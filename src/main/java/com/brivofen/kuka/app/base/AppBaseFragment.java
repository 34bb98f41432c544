/*
 * Fragment counterpart of AppBaseActivity. onCreateView inflates the layout and builds the binding
 * through AppBaseActivity.createBinding keyed on AppBaseFragment. onViewCreated then runs the
 * view-model, data and observer hooks in that order. Unlike the activity, it does not register
 * with ActivityCollector.
 */
package com.brivofen.kuka.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * Fragment template: the layout from initContentView and its binding in onCreateView; the view
 * model from initViewModel, then initData() and initViewObservable() in onViewCreated.
 */
public abstract class AppBaseFragment<V extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // container still supplies layout parameters.
        View root = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
        binding = AppBaseActivity.createBinding(getClass(), AppBaseFragment.class, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks wait for onViewCreated, so binding already exists when they run; viewModel
        // stays null unless initViewModel is overridden.
        viewModel = initViewModel();
        initData();
        initViewObservable();
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        // getContext() is null while the fragment is detached, so call this only while attached.
        startActivity(new Intent(getContext(), clz));
    }
}
