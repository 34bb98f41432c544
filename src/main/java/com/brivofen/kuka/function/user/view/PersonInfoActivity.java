/*
 * Reads a serialised profile from the intent's "bundle" extra and fills in the avatar, nickname
 * and phone. With no profile, the views are left as laid out.
 */
package com.brivofen.kuka.function.user.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.databinding.ActivityPersonInfoBinding;

/**
 * Shows the profile it is handed (extra "bundle" → "userInfo"): avatar, nickname, phone.
 */
public class PersonInfoActivity extends AppBaseActivity<ActivityPersonInfoBinding, ViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_person_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public void initData() {
        // The bundle extra must be present, or getSerializable is called on null. The stored value
        // must be a DPageBase.
        DPageBase<?> userInfo = (DPageBase<?>) getIntent().getBundleExtra("bundle").getSerializable("userInfo");
        if (userInfo != null) {
            // A null or empty avatar URL shows the placeholder directly; otherwise Glide shows the
            // placeholder while the avatar loads.
            if (userInfo.getAvatar() != null && !userInfo.getAvatar().equals("")) {
                Glide.with(this).load(userInfo.getAvatar()).placeholder(R.mipmap.ic_avatar_placeholder).into(binding.ivAvatar);
            } else {
                binding.ivAvatar.setImageResource(R.mipmap.ic_avatar_placeholder);
            }
            binding.tvNickName.setText(userInfo.getNickName());
            binding.tvMobile.setText(userInfo.getMobile());
        }
    }
}
