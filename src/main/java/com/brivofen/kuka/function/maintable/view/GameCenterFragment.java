/*
 * Tab 1's fragment wires the search entry to GameSearchActivity and adds
 * FeaturedRecommendationsFragment into game_center_content. startGame hands a game to that child's
 * startGameClick, and OnMessageRef asks the shared view model for the latest announcement.
 */
package com.brivofen.kuka.function.maintable.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.databinding.FragmentGameCenterBinding;
import com.brivofen.kuka.function.maintable.model.MainViewModel;

/**
 * Tab 1: the search entry above the recommendations (a child fragment). Shares the host's
 * MainViewModel.
 */
public class GameCenterFragment extends AppBaseFragment<FragmentGameCenterBinding, MainViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_game_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public MainViewModel initViewModel() {
        // Scoped to the activity, so this returns the activity's existing MainViewModel rather
        // than a new one.
        return ViewModelProviders.of(getActivity(), AppViewModelFactory.getInstance(getActivity())).get(MainViewModel.class);
    }

    @Override
    public void initData() {
        binding.tvSearchEntry.setOnClickListener(v -> startActivity(GameSearchActivity.class));
        // startGame finds this child by the same container id, so it only works once this
        // transaction has run. commit runs the transaction later, not at once.
        getChildFragmentManager().beginTransaction().add(R.id.game_center_content, new FeaturedRecommendationsFragment()).commit();
    }

    /** Starts a game through the recommendations' launch checks. */
    void startGame(AllGameListBean bean) {
        ((FeaturedRecommendationsFragment) getChildFragmentManager().findFragmentById(R.id.game_center_content)).startGameClick(bean.getPackageName(), bean.getHaiMaGameType(), bean.getGameName());
    }

    /** Asks again for announcements the user has not been shown. */
    void OnMessageRef() {
        // The reply arrives in the shared msgNotice event.
        viewModel.getMsgNotice();
    }
}
