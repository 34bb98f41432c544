/*
 * Feeds banner items to the youth banner library: each item is a full-size ImageView cropped to
 * fill, and Glide loads the item's image URL into it on bind.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivofen.kuka.data.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The home banners: one picture each.
 */
public class GameBannerAdapter extends BannerAdapter<BannerBean, GameBannerAdapter.ImageHolder> {

    public GameBannerAdapter(Context context, List<BannerBean> list) {
        super(list);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the picture to cover the whole view and cuts what overflows, so no
        // empty bands appear.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(image);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
        // The cast holds because ImageHolder's only constructor takes an ImageView, so every
        // holder wraps one.
        Glide.with(holder.itemView).load(data.getImageUrl()).into((ImageView) holder.itemView);
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(@NonNull ImageView view) {
            super(view);
        }
    }
}
