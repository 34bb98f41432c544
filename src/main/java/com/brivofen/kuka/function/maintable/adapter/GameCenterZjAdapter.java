/*
 * Binds recently played games into the same item_game rows as the home sections, but from
 * GamesZjBean. The name comes from getAppName, and the kind text is a fixed label instead of the
 * app-type mapping. A row tap goes to the item listener and the play text to the button listener.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.BaseBindingAdapter;
import com.brivofen.kuka.data.bean.GamesZjBean;
import com.brivofen.kuka.databinding.ItemGameBinding;

/**
 * The games the user played lately: a tap opens the game, its button starts it again.
 */
public class GameCenterZjAdapter extends BaseBindingAdapter<GamesZjBean, ItemGameBinding> {
    private final OnItemOclickListeren itemListener;
    private final OnBtOclickListeren btListener;

    public interface OnItemOclickListeren {
        void itemOclick(GamesZjBean bean);
    }

    public interface OnBtOclickListeren {
        void itemOclick(GamesZjBean bean);
    }

    public GameCenterZjAdapter(Context context, OnItemOclickListeren itemListener, OnBtOclickListeren btListener) {
        super(R.layout.item_game, ItemGameBinding::new);
        this.itemListener = itemListener;
        this.btListener = btListener;
    }

    @Override
    protected void onBind(ItemGameBinding binding, GamesZjBean bean, int position) {
        Glide.with(binding.ivGameIcon).load(bean.getIcon()).into(binding.ivGameIcon);
        binding.tvGameName.setText(bean.getAppName());
        // Every row shows the same label, whatever the game's type.
        binding.tvGameKind.setText("最近玩过");
        // Set on each bind, so a recycled row reports the bean it now shows.
        binding.getRoot().setOnClickListener(v -> itemListener.itemOclick(bean));
        binding.tvPlay.setOnClickListener(v -> btListener.itemOclick(bean));
    }
}
