/*
 * Shows the user's orders as a paged list inside a pull-to-refresh layout, backed by
 * TopUpListViewModel. initData requests the first page, creates the adapter, stores it on the view
 * model, and registers this activity for both refresh and load-more. Refresh resets the page
 * cursor to mPage before reloading. Load-more sends the current cursor unchanged, and this
 * activity never advances it. Results come back through two events: one swaps in the no-data view,
 * the other restores the list and hands the items to the adapter.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.OrderListBean;
import com.brivofen.kuka.databinding.ActivityTopupListBinding;
import com.brivofen.kuka.function.details.adapter.TopupListAdapter;
import com.brivofen.kuka.function.details.model.TopUpListViewModel;

import java.util.List;

public class TopUpListActivity extends AppBaseActivity<ActivityTopupListBinding, TopUpListViewModel>implements OnRefreshListener, OnLoadMoreListener {



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topup_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public TopUpListViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this);
        return ViewModelProviders.of(this, factory).get(TopUpListViewModel.class);
    }

    @Override
    public void initData() {

        // The first page is not tied to a refresh gesture, so no RefreshLayout is passed.
        viewModel.getOrderList(viewModel.current,viewModel.size,null);
        viewModel.adapter = new TopupListAdapter(TopUpListActivity.this);
        binding.recyclerView.setAdapter(viewModel.adapter);
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(this)).setRefreshFooter(new ClassicsFooter(this)).setOnRefreshListener(this);
        binding.sfRefresh.setOnLoadMoreListener(this);
        viewModel.adapter.getMessageDetails(new TopupListAdapter.SetItemClickListeren() {

        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh starts again from the view model's first-page value instead of
        // continuing from the last page loaded.
        viewModel.current = viewModel.mPage;
        viewModel.getOrderList(viewModel.current,viewModel.size,refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.getOrderList(viewModel.current,viewModel.size,refreshLayout);
    }

    @Override
    public void initViewObservable() {
        viewModel.emptyEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // The whole refresh layout is hidden, so pull-to-refresh cannot be used while the
                // empty view is showing.
                binding.llNoData.setVisibility(View.VISIBLE);
                binding.sfRefresh.setVisibility(View.GONE);
            }
        });
        viewModel.getDetailsEvent.observe(this, new Observer<List<OrderListBean.ListDTO>>() {
            @Override
            public void onChanged(List<OrderListBean.ListDTO> list) {
                binding.llNoData.setVisibility(View.GONE);
                binding.sfRefresh.setVisibility(View.VISIBLE);
                // The received list goes straight to the adapter, which is the one created in
                // initData.
                viewModel.adapter.setData(list);
            }
        });
    }
}
