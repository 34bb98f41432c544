/*
 * Generic list adapter. For each row it inflates the single layout id into the parent without
 * attaching, wraps it in the binding the supplied factory makes, and hands that binding, the item
 * and its position to the subclass's onBind. setData replaces the whole list and redraws every
 * row.
 */
package com.brivofen.kuka.app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are one layout with its generated binding; subclasses fill a row in
 * onBind.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder<B>> {
    /**
     * Turns an inflated row root into its binding; a binding constructor reference such as
     * ItemMsgBinding::new fits.
     */
    public interface BindingFactory<B> {
        B create(View root);
    }

    protected List<T> list = new ArrayList<>();
    private final int layoutId;
    private final BindingFactory<B> factory;

    protected BaseBindingAdapter(int layoutId, BindingFactory<B> factory) {
        this.layoutId = layoutId;
        this.factory = factory;
    }

    public void setData(List<T> data) {
        // A null argument becomes an empty list, so getItemCount returns 0. A non-null list is
        // kept rather than copied, so later changes to it show only after another notify.
        list = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    protected abstract void onBind(B binding, T item, int position);

    @NonNull
    @Override
    public BindingHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder<>(factory.create(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<B> holder, int position) {
        onBind(holder.binding, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the row binding, so onBind reuses its view fields on each recycle.
         */
        final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
