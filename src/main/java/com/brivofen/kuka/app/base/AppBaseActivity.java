/*
 * Base screen that sets itself up in one pass of onCreate. It registers with ActivityCollector
 * until onDestroy and inflates the layout id the subclass returns. It builds the binding by
 * reflection from the subclass's first type argument, then runs the view-model, data and observer
 * hooks in that order. createBinding is shared with AppBaseFragment.
 */
package com.brivofen.kuka.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Template of every screen: the layout from initContentView, its binding, the view model from
 * initViewModel, then initData() and initViewObservable(), all inside onCreate.
 */
public abstract class AppBaseActivity<V extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so finishAll can reach every screen created
        // since.
        ActivityCollector.addActivity(this);
        View root = getLayoutInflater().inflate(initContentView(savedInstanceState), null);
        setContentView(root);
        // The binding wraps the same root that was just set as content, so its view fields point
        // at views on screen.
        binding = createBinding(getClass(), AppBaseActivity.class, root);
        // The hooks run after binding is set, and initViewModel runs before initData and
        // initViewObservable, so those two may use both fields. Without an override, viewModel
        // stays null.
        viewModel = initViewModel();
        initData();
        initViewObservable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * Constructs the binding class named by the first type argument given to base on the root view.
     */
    @SuppressWarnings("unchecked")
    static <V> V createBinding(Class<?> cls, Class<?> base, View root) {
        Type type = cls.getGenericSuperclass();
        while (!(type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base)) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        try {
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            return (V) bindingClass.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
