/*
 * Binds each announcement's title and creation time into an item_msg row. A tap on the row is
 * forwarded, with the item and its bound position, to the listener given at construction.
 */
package com.brivofen.kuka.function.details.adapter;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.BaseBindingAdapter;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.databinding.ItemMsgBinding;

/**
 * One row per announcement: title and time.
 */
public class MsgListAdapter extends BaseBindingAdapter<AnnouncementSendModel, ItemMsgBinding> {
    private final SetItemClickListeren listener;

    public interface SetItemClickListeren {
        void itemOnClick(AnnouncementSendModel bean, int position);
    }

    public MsgListAdapter(SetItemClickListeren listener) {
        // ItemMsgBinding::new is the factory the base adapter applies to every inflated row.
        super(R.layout.item_msg, ItemMsgBinding::new);
        this.listener = listener;
    }

    @Override
    protected void onBind(ItemMsgBinding binding, AnnouncementSendModel bean, int position) {
        binding.tvMsgTitle.setText(bean.getTitle());
        binding.tvMsgTime.setText(bean.getCreateTime());
        // The position passed on is the one at bind time; the listener is called without a null
        // check when a row is tapped.
        binding.getRoot().setOnClickListener(v -> listener.itemOnClick(bean, position));
    }
}
