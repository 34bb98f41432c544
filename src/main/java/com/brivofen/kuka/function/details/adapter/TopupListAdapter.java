/*
 * Lists orders, one row each with name, price, status and creation time, and a tap goes to the
 * current listener. The listener starts out as an implementation that only uses the interface's
 * default method, which opens TopupDetailActivity with the order's fields as extras.
 * getMessageDetails swaps in another listener, which may override itemOnClick to do something
 * else.
 */
package com.brivofen.kuka.function.details.adapter;

import android.content.Context;
import android.content.Intent;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.BaseBindingAdapter;
import com.brivofen.kuka.data.bean.OrderListBean;
import com.brivofen.kuka.databinding.ItemOrderBinding;
import com.brivofen.kuka.function.details.view.TopupDetailActivity;

/**
 * One row per order; a tap hands the order to the listener, which by default opens its detail.
 */
public class TopupListAdapter extends BaseBindingAdapter<OrderListBean.ListDTO, ItemOrderBinding> {
    private final Context context;
    /**
     * Not final so getMessageDetails can replace it; rows bound before the swap use the new one
     * too, since the click lambda reads the field at tap time.
     */
    private SetItemClickListeren listener = new SetItemClickListeren() {
    };

    public interface SetItemClickListeren {
        /**
         * Each value goes under its own key, with "creatTime" spelled as here; the detail screen
         * must read the same keys.
         */
        default void itemOnClick(Context context, OrderListBean.ListDTO bean) {
            Intent intent = new Intent(context, TopupDetailActivity.class);
            intent.putExtra("id", bean.getId());
            intent.putExtra("status", bean.getStatus());
            intent.putExtra("price", bean.getPrice());
            intent.putExtra("name", bean.getName());
            intent.putExtra("type", bean.getType());
            intent.putExtra("creatTime", bean.getCreatTime());
            intent.putExtra("payTime", bean.getPayTime());
            intent.putExtra("number", bean.getNumber());
            context.startActivity(intent);
        }
    }

    public TopupListAdapter(Context context) {
        super(R.layout.item_order, ItemOrderBinding::new);
        this.context = context;
    }

    public void getMessageDetails(SetItemClickListeren listener) {
        this.listener = listener;
    }

    @Override
    protected void onBind(ItemOrderBinding binding, OrderListBean.ListDTO bean, int position) {
        binding.tvOrderName.setText(bean.getName());
        binding.tvOrderPrice.setText("¥" + bean.getPrice());
        binding.tvOrderStatus.setText(bean.getStatus());
        binding.tvOrderTime.setText(bean.getCreatTime());
        binding.getRoot().setOnClickListener(v -> listener.itemOnClick(context, bean));
    }
}
