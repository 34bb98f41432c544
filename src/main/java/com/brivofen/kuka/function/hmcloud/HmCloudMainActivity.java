/*
 * Starts a cloud game session: jumpActivity passes an HmOpenGameBean as an extra, and initData
 * hands its fields to the cloudGame view in the layout.
 */
package com.brivofen.kuka.function.hmcloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.databinding.ActivityHmCloudMainBinding;

/**
 * Plays a game in the cloud: hands the launch parameters to the cloud-game player view.
 */
public class HmCloudMainActivity extends AppBaseActivity<ActivityHmCloudMainBinding, ViewModel> {

    public static void jumpActivity(Context context, HmOpenGameBean bean) {
        Intent intent = new Intent(context, HmCloudMainActivity.class);
        // Read back with getSerializableExtra under the same "game" key, so the bean must be
        // Serializable.
        intent.putExtra("game", bean);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_hm_cloud_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public void initData() {
        HmOpenGameBean bean = (HmOpenGameBean) getIntent().getSerializableExtra("game");
        // The six values go to play by position, so their order must match play's parameters; a
        // missing "game" extra leaves bean null here.
        binding.cloudGame.play(bean.getPackageName(), bean.getHaiMaGameType(), bean.getUserId(),
                bean.getRemainingDuration(), bean.getChannelCode(), bean.getctoken());
    }
}
