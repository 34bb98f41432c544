/*
 * Shows the earn-coins page. initData wires one button to launch a mini program through the WXAPI
 * SDK and asks the view model for a user dictionary and a play image. The dictionary strings
 * arrive through getUserDictEvent and are joined into one marquee line. The image URL arrives
 * through getPlayImgEvent; Glide loads it as a bitmap, and the image view is sized to the full
 * screen width with the bitmap's aspect ratio.
 */
package com.brivofen.kuka.function.maintable.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.PlayImgBean;
import com.brivofen.kuka.databinding.LayoutMakeMoneyBinding;
import com.brivofen.kuka.function.maintable.model.MakeMoneyViewModel;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.goldze.mvvmhabit.utils.Utils;

public class MakeMoneyFragment extends AppBaseFragment<LayoutMakeMoneyBinding, MakeMoneyViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.layout_make_money;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public MakeMoneyViewModel initViewModel() {
        Utils.init(getActivity());
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(MakeMoneyViewModel.class);
    }

    @Override
    public void initData() {
        binding.bzbw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpMinProgram("pages/makeMoney/makeMoney");
            }
        });
        // Neither call returns data here; results come back through the events observed in
        // initViewObservable.
        viewModel.getUserDict();
        viewModel.getPlayImg();
    }

    /**
     * Builds a release-type launch request for the given page path and sends it; any exception is
     * caught and only printed, so a failed launch leaves the screen unchanged.
     */
    private void jumpMinProgram(String path) {
        try {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            iwxapi.sendReq(req);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.getUserDictEvent.observe(this, list -> {
            try {
                Log.d("userDict==", list.toString());
                StringBuilder s = new StringBuilder();
                // Entries are joined with two spaces, including after the last one: ["a", "b"]
                // gives "a  b  ".
                for (String i : list) {
                    s.append(i).append("  ");
                }

                binding.marqueeView.setText(s.toString());
                // Focus is requested after the text changes, since a TextView marquee scrolls only
                // while focused or selected.
                binding.marqueeView.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        viewModel.getPlayImgEvent.observe(this, new Observer<PlayImgBean>() {
            @SuppressLint("CheckResult")
            @Override
            public void onChanged(PlayImgBean playImgBean) {
                // This try covers only starting the load; onResourceReady runs later, outside it.
                try {
                    String urlPath = playImgBean.getImgUrl();
                    Glide.with(getActivity()).asBitmap()
                            .load(urlPath).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
                                    Point point = new Point();
                                    // getRealSize gives the full display size, including areas
                                    // taken by system decorations.
                                    defaultDisplay.getRealSize(point);
                                    int w = point.x;
                                    // Height keeps the bitmap's aspect ratio in integer math: a
                                    // 1080-wide screen and a 750x500 bitmap give 1080*500/750 =
                                    // 720. Multiplying before dividing keeps the result from
                                    // truncating to zero for wide images.
                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, (w * resource.getHeight() / resource.getWidth()));
                                    binding.img.setLayoutParams(layoutParams);
                                    binding.img.setImageBitmap(resource);
                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
