/*
 * Shows one announcement from the AnnouncementSendModel that startActivity puts in the Intent,
 * filling title, creation time and content once in initData.
 */
package com.brivofen.kuka.function.details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.databinding.ActivityMsgDetailBinding;

/**
 * One announcement: title, time and content. position is its place in the message list, -1 when
 * it comes from the notice dialog.
 */
public class MsgDetailActivity extends AppBaseActivity<ActivityMsgDetailBinding, ViewModel> {

    public static void startActivity(Context context, AnnouncementSendModel model, int position) {
        // The model goes in as a Serializable extra under "model", which initData reads back by
        // the same key.
        context.startActivity(new Intent(context, MsgDetailActivity.class).putExtra("model", model).putExtra("position", position));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_msg_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public void initData() {
        // Null when the activity is started without the "model" extra, which the next line would
        // dereference; launch it through startActivity.
        AnnouncementSendModel model = (AnnouncementSendModel) getIntent().getSerializableExtra("model");
        binding.tvMsgTitle.setText(model.getTitle());
        binding.tvMsgTime.setText(model.getCreateTime());
        binding.tvMsgContent.setText(model.getContent());
    }
}
