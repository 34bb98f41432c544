/*
 * Binds AllGameListBean search results into item_game rows and owns kind, the app-type label that
 * the home, recent-game and detail screens also call. A row tap goes to the item listener and the
 * play text to the play listener, each with that row's bean. setMData swaps the whole list in
 * through the base class's setData.
 */
package com.brivofen.kuka.function.maintable.adapter;

import com.bumptech.glide.Glide;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.BaseBindingAdapter;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.databinding.ItemGameBinding;

import java.util.List;

/**
 * Search results: a tap on a row opens the game, its play button starts it.
 */
public class GameSearchListAdapter extends BaseBindingAdapter<AllGameListBean, ItemGameBinding> {
    private final SetItemListeren itemListener;
    private final SetPlayListeren playListener;

    public interface SetItemListeren {
        void itemOnClick(AllGameListBean bean);
    }

    public interface SetPlayListeren {
        void itemOnClick(AllGameListBean bean);
    }

    public GameSearchListAdapter(SetItemListeren itemListener, SetPlayListeren playListener) {
        super(R.layout.item_game, ItemGameBinding::new);
        this.itemListener = itemListener;
        this.playListener = playListener;
    }

    public void setMData(List<AllGameListBean> list) {
        setData(list);
    }

    /** The kind of game of an app type: 1 cloud game, 2 mobile game, 3 cloud phone. */
    public static String kind(String appType) {
        // Only "1" and "2" are matched. Any other value, null included, gives the last label, so
        // null and "3" both read as 云手机.
        return "1".equals(appType) ? "云游戏" : "2".equals(appType) ? "手游" : "云手机";
    }

    @Override
    protected void onBind(ItemGameBinding binding, AllGameListBean bean, int position) {
        Glide.with(binding.ivGameIcon).load(bean.getIcon()).into(binding.ivGameIcon);
        binding.tvGameName.setText(bean.getGameName());
        binding.tvGameKind.setText(kind(bean.getAppType()));
        // Listeners capture this bind's bean, so a recycled row never reports the game it showed
        // before.
        binding.getRoot().setOnClickListener(v -> itemListener.itemOnClick(bean));
        binding.tvPlay.setOnClickListener(v -> playListener.itemOnClick(bean));
    }
}
