/*
 * Binds each product into an item_product row. Name, description and label are shown as given; pay
 * and original price get a ¥ prefix, and the original price is struck through. A tap on the row
 * passes the product to the listener.
 */
package com.brivofen.kuka.function.details.adapter;

import android.content.Context;
import android.graphics.Paint;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.BaseBindingAdapter;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.databinding.ItemProductBinding;

/**
 * The time cards for sale; a tap buys one.
 */
public class ProductAdapter extends BaseBindingAdapter<ProductListBean, ItemProductBinding> {
    private final SetItemClickListeren listener;

    public interface SetItemClickListeren {
        void itemOnClick(ProductListBean data);
    }

    public ProductAdapter(Context context, SetItemClickListeren listener) {
        // Rows are inflated by the base adapter with the parent view's context.
        super(R.layout.item_product, ItemProductBinding::new);
        this.listener = listener;
    }

    @Override
    protected void onBind(ItemProductBinding binding, ProductListBean bean, int position) {
        binding.tvGoodsName.setText(bean.getGoodsName());
        // For payAmount "9.9" the row reads ¥9.9; a null value would read ¥null, since
        // concatenation turns null into that text.
        binding.tvPayAmount.setText("¥" + bean.getPayAmount());
        binding.tvOriginalPrice.setText("¥" + bean.getOriginalPrice());
        // ORs in the strike-through flag so existing paint flags stay set; every row sets it, so
        // recycled rows all keep it.
        binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvGoodsDescribe.setText(bean.getGoodsDescribe());
        binding.tvLabel.setText(bean.getLabel());
        binding.getRoot().setOnClickListener(v -> listener.itemOnClick(bean));
    }
}
