/*
 * Lists announcements using the shared MainViewModel: initData builds the adapter and calls
 * getMsgList, and the list arriving on msgListEvent goes to the adapter. A tap opens
 * MsgDetailActivity with the tapped announcement and its list position.
 */
package com.brivofen.kuka.function.details.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.databinding.ActivityMsgListBinding;
import com.brivofen.kuka.function.details.adapter.MsgListAdapter;
import com.brivofen.kuka.function.maintable.model.MainViewModel;

/**
 * The message section: every announcement; a tap opens it.
 */
public class MsgListActivity extends AppBaseActivity<ActivityMsgListBinding, MainViewModel> {
    private MsgListAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_msg_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public MainViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(MainViewModel.class);
    }

    @Override
    public void initData() {
        // The adapter hands over both the announcement and its position, which reach
        // MsgDetailActivity unchanged.
        adapter = new MsgListAdapter((bean, position) -> MsgDetailActivity.startActivity(this, bean, position));
        binding.recyclerView.setAdapter(adapter);
        viewModel.getMsgList();
    }

    @Override
    public void initViewObservable() {
        // Each delivery goes to setData, so the adapter shows the latest list from getMsgList.
        viewModel.msgListEvent.observe(this, list -> adapter.setData(list));
    }
}
