/*
 * Shows a single card with the title and content of one list entry, the one at the index passed to
 * setData, which a bound row reads regardless of its own item.
 */
package com.brivofen.kuka.function.details.adapter;

import android.content.Context;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.BaseBindingAdapter;
import com.brivofen.kuka.data.bean.VipListitemBean;
import com.brivofen.kuka.databinding.ItemVipQyBinding;

import java.util.List;

/**
 * The benefits of the chosen membership level: entry `position` of the list.
 */
public class VipQyAdapter extends BaseBindingAdapter<VipListitemBean, ItemVipQyBinding> {
    private int position;

    public VipQyAdapter(Context context) {
        super(R.layout.item_vip_qy, ItemVipQyBinding::new);
    }

    public void setData(List<VipListitemBean> list, int position) {
        // Stored before the list is replaced, so getItemCount and onBind already see the new
        // index.
        this.position = position;
        setData(list);
    }

    @Override
    public int getItemCount() {
        // With three entries and position 1 the count is 1 and the card shows entry 1; with
        // position 3 it is 0 and nothing shows.
        return position < list.size() ? 1 : 0;
    }

    @Override
    protected void onBind(ItemVipQyBinding binding, VipListitemBean item, int index) {
        VipListitemBean chosen = list.get(position);
        binding.tvQyTitle.setText(chosen.getTitle());
        binding.tvQyContent.setText(chosen.getContent());
    }
}
