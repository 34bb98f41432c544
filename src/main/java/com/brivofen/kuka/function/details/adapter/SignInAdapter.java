/*
 * Binds each day of a sign-in cycle to one cell: the date, the prize as "+N分钟", signed or unsigned
 * text and background. It hands the tapped day to the listener given at construction.
 */
package com.brivofen.kuka.function.details.adapter;

import android.graphics.Color;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.BaseBindingAdapter;
import com.brivofen.kuka.data.bean.GetSginInInfoBean;
import com.brivofen.kuka.databinding.ItemSignInBinding;

/**
 * One cell per sign-in day: its date, its prize minutes and whether it is signed.
 */
public class SignInAdapter extends BaseBindingAdapter<GetSginInInfoBean.SignInCycleListDTO, ItemSignInBinding> {
    /**
     * Required: onBind calls it on every tap without a null check, so callers with nothing to do
     * pass a no-op.
     */
    private final SetItemClickListeren listener;

    public interface SetItemClickListeren {
        void itemOnClick(GetSginInInfoBean.SignInCycleListDTO bean);
    }

    public SignInAdapter(SetItemClickListeren listener) {
        super(R.layout.item_sign_in, ItemSignInBinding::new);
        this.listener = listener;
    }

    @Override
    protected void onBind(ItemSignInBinding binding, GetSginInInfoBean.SignInCycleListDTO bean, int position) {
        // Needs signDate of at least five characters; a value shaped yyyy-MM-dd shows as MM-dd.
        binding.tvSignDate.setText(bean.getSignDate().substring(5));
        binding.tvSignPrize.setText("+" + bean.getPrize() + "分钟");
        binding.tvSignState.setText(bean.getSignIn() ? "已签到" : "未签到");
        binding.getRoot().setBackgroundColor(Color.parseColor(bean.getSignIn() ? "#FFE0D2" : "#F2F3F5"));
        binding.getRoot().setOnClickListener(v -> listener.itemOnClick(bean));
    }
}
