/*
 * Binds each game of a home section into an item_game row: the icon through Glide, the name, and
 * the kind text from GameSearchListAdapter.kind. Each row has two click targets: a tap on the
 * whole row goes to the item listener, and a tap on the play text goes to the button listener,
 * each with that row's bean. GameCenter2Adapter and GameCenter3Adapter reuse this binding
 * unchanged.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.BaseBindingAdapter;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.databinding.ItemGameBinding;

/**
 * The games of a home section: a tap opens the game, its button starts it.
 */
public class GameCenter1Adapter extends BaseBindingAdapter<HomeGameListBean.GameBaseVoListDTO, ItemGameBinding> {
    private final OnItemOclickListeren itemListener;
    private final OnBtOclickListeren btListener;

    public interface OnItemOclickListeren {
        void itemOclick(HomeGameListBean.GameBaseVoListDTO bean);
    }

    public interface OnBtOclickListeren {
        void itemOclick(HomeGameListBean.GameBaseVoListDTO bean);
    }

    public GameCenter1Adapter(Context context, OnItemOclickListeren itemListener, OnBtOclickListeren btListener) {
        super(R.layout.item_game, ItemGameBinding::new);
        this.itemListener = itemListener;
        this.btListener = btListener;
    }

    @Override
    protected void onBind(ItemGameBinding binding, HomeGameListBean.GameBaseVoListDTO bean, int position) {
        Glide.with(binding.ivGameIcon).load(bean.getIcon()).into(binding.ivGameIcon);
        binding.tvGameName.setText(bean.getGameName());
        binding.tvGameKind.setText(GameSearchListAdapter.kind(bean.getAppType()));
        // Both listeners are set again on every bind, so a recycled row always reports the bean it
        // now shows.
        binding.getRoot().setOnClickListener(v -> itemListener.itemOclick(bean));
        binding.tvPlay.setOnClickListener(v -> btListener.itemOclick(bean));
    }
}
