/*
 * Loads all games with the paging state of the shared FeaturedRecommenViewModel and shows them in
 * a GameCenter4Adapter, which it stores on that view model. The refresh layout drives paging: pull
 * to refresh restarts from mPage and load-more asks for viewModel.current. Every request passes
 * "1" and "" as its first and last arguments. Results come back through getGameListEvent, which
 * replaces the rows, or emptyEvent, which clears them.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.databinding.FragmentAllGamesBinding;
import com.brivofen.kuka.function.maintable.adapter.GameCenter4Adapter;
import com.brivofen.kuka.function.maintable.model.FeaturedRecommenViewModel;
import com.brivofen.kuka.function.maintable.view.CloudGameDetailActivity;
import com.brivofen.kuka.function.maintable.view.GameDetailActivity;
import com.brivofen.kuka.function.maintable.view.GameDownloadActivity;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Tab 3: every game, page by page; a tap opens the game's screen by its app type, and the start
 * button starts the game as the home list does.
 */
public class AllGamesFragment extends AppBaseFragment<FragmentAllGamesBinding, FeaturedRecommenViewModel> implements OnRefreshListener, OnLoadMoreListener {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_all_games;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public FeaturedRecommenViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(FeaturedRecommenViewModel.class);
    }

    @Override
    public void initData() {
        // The start button casts the host activity to MainActivity, so the fragment must be hosted
        // by one or the cast throws on tap.
        viewModel.adapterGd = new GameCenter4Adapter(getContext(), this::open, bean -> ((MainActivity) getActivity()).startGame(bean));
        binding.recyclerView.setAdapter(viewModel.adapterGd);
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(getContext())).setRefreshFooter(new ClassicsFooter(getContext())).setOnRefreshListener(this);
        binding.sfRefresh.setOnLoadMoreListener(this);
        // The first load passes no RefreshLayout, since no pull or load-more is in progress.
        viewModel.getAllGameByTypeID("1", viewModel.current, viewModel.size, null, "");
    }

    /**
     * Any other appType, null included, opens nothing, because each test compares a literal
     * against the value.
     */
    private void open(AllGameListBean bean) {
        if ("1".equals(bean.getAppType())) {
            GameDetailActivity.jumpActivity(requireContext(), bean.getId(), false);
        } else if ("2".equals(bean.getAppType())) {
            if ("1".equals(bean.getPromotionType())) {
                GameDownloadActivity.jumpActivity(requireContext(), bean.getId());
            } else {
                GameDetailActivity.jumpActivity(requireContext(), bean.getId(), true);
            }
        } else if ("3".equals(bean.getAppType())) {
            CloudGameDetailActivity.jumpActivity(requireContext(), bean.getId());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting current first makes this request fetch the first page again rather than the
        // next one.
        viewModel.current = viewModel.mPage;
        viewModel.getAllGameByTypeID("1", viewModel.current, viewModel.size, refreshLayout, "");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses current as the previous result left it; this fragment never advances it itself.
        viewModel.getAllGameByTypeID("1", viewModel.current, viewModel.size, refreshLayout, "");
    }

    @Override
    public void initViewObservable() {
        viewModel.getGameListEvent.observe(this, list -> viewModel.adapterGd.setData(list));
        // emptyEvent clears the rows rather than leaving the last page on screen.
        viewModel.emptyEvent.observe(this, unused -> viewModel.adapterGd.clear());
    }
}
