/*
 * Shows membership levels by name and price and highlights the row whose position equals selected.
 * A tap moves the highlight there, rebinds all rows and then tells the listener the level and its
 * position.
 */
package com.brivofen.kuka.function.details.adapter;

import android.content.Context;
import android.graphics.Color;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.BaseBindingAdapter;
import com.brivofen.kuka.data.bean.VipListBean;
import com.brivofen.kuka.databinding.ItemVipBinding;

/**
 * The membership levels; the tapped one is marked as chosen.
 */
public class VipListAdapter extends BaseBindingAdapter<VipListBean, ItemVipBinding> {
    private final SetItemClickListeren listener;
    /**
     * Starts at 0, so the first level is highlighted before any tap.
     */
    private int selected = 0;

    public interface SetItemClickListeren {
        void itemOnClick(VipListBean data, int position);
    }

    public VipListAdapter(Context context, SetItemClickListeren listener) {
        super(R.layout.item_vip, ItemVipBinding::new);
        this.listener = listener;
    }

    @Override
    protected void onBind(ItemVipBinding binding, VipListBean bean, int position) {
        binding.tvVipName.setText(bean.getName());
        binding.tvVipMoney.setText("¥" + bean.getMoney());
        binding.getRoot().setBackgroundColor(Color.parseColor(position == selected ? "#FFE0D2" : "#F2F3F5"));
        binding.getRoot().setOnClickListener(v -> {
            selected = position;
            // Rebinding every row is what clears the old highlight; without it only the tapped
            // row's color would change.
            notifyDataSetChanged();
            listener.itemOnClick(bean, position);
        });
    }
}
