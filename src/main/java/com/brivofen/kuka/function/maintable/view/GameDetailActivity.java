/*
 * Loads one game by the id extra through GameDetailViewModel and fills the screen when gameEvent
 * posts it. Subclasses reuse the screen: GameDownloadActivity turns the download link on through
 * offersDownload. CloudGameDetailActivity and GameDownloadActivity each have a jumpActivity that
 * starts their own class.
 */
package com.brivofen.kuka.function.maintable.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityGameDetailBinding;
import com.brivofen.kuka.function.maintable.adapter.GameSearchListAdapter;
import com.brivofen.kuka.function.maintable.model.GameDetailViewModel;

/**
 * A game loaded by its id: icon, name, kind and description. isFull marks the full version of a
 * mobile game.
 */
public class GameDetailActivity extends AppBaseActivity<ActivityGameDetailBinding, GameDetailViewModel> {

    /**
     * Always targets GameDetailActivity itself, even when called through a subclass, because
     * static methods aren't overridden.
     */
    public static void jumpActivity(Context context, String id, boolean isFull) {
        context.startActivity(new Intent(context, GameDetailActivity.class).putExtra("id", id).putExtra("isFull", isFull));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public GameDetailViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(GameDetailViewModel.class);
    }

    @Override
    public void initData() {
        // The id is read from the intent as a string; a missing extra gives null.
        viewModel.getGameDetail(getIntent().getStringExtra("id"));
    }

    /** Whether the screen offers the game's download link. */
    protected boolean offersDownload() {
        // Subclasses override this; false keeps the download text hidden.
        return false;
    }

    @Override
    public void initViewObservable() {
        viewModel.gameEvent.observe(this, game -> {
            Glide.with(this).load(game.getIcon()).into(binding.ivIcon);
            binding.tvName.setText(game.getGameName());
            binding.tvKind.setText(GameSearchListAdapter.kind(game.getAppType())
                    + ("2".equals(game.getAppType()) ? (getIntent().getBooleanExtra("isFull", false) ? " · 完整版" : " · 试玩版") : ""));
            binding.tvDescription.setText(game.getDescription());
            binding.tvDownload.setVisibility(offersDownload() ? View.VISIBLE : View.GONE);
            // The listener is set whether or not the text is shown. The URL is parsed only on tap
            // and opened by whichever app handles it.
            binding.tvDownload.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(game.getDownloadUrl()))));
        });
    }
}
