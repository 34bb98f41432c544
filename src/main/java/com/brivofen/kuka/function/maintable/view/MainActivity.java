/*
 * Hosts the bottom-tab home screen. Each tab click posts a number from 1 to 5 to repleceTabEvent,
 * and the observer lazily creates the matching fragment and shows it through replace, which adds a
 * fragment once and later only hides and shows it. On creation it asks for notification permission
 * on Android 13+, requests user info and a message notice, and registers a stored user ID as a
 * push alias. A non-null notice from msgNotice appears in a dialog whose confirm opens its detail
 * page. Top-up, games and start-game calls are forwarded to the view model or the game center
 * fragment.
 */
package com.brivofen.kuka.function.maintable.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import cn.jpush.android.api.JPushInterface;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.databinding.ActivityMainBinding;
import com.brivofen.kuka.function.details.view.AllGamesFragment;
import com.brivofen.kuka.function.details.view.MsgDetailActivity;
import com.brivofen.kuka.function.details.view.MsgListActivity;
import com.brivofen.kuka.function.details.view.TopCenterFragment;
import com.brivofen.kuka.function.maintable.dialog.MsgNoticeDialog;
import com.brivofen.kuka.function.maintable.model.MainViewModel;
import com.brivofen.kuka.utils.SpUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MainActivity extends AppBaseActivity<ActivityMainBinding, MainViewModel> implements MineFragment.OnTopUpClickListener {
    private final String TAG = MainActivity.class.getSimpleName();
    private GameCenterFragment gameCenterFragment;//我的游戏
    private MakeMoneyFragment makeMoneyFragment;//赚金币
    private AllGamesFragment allGamesFragment;//全部游戏
    private TopCenterFragment topCenterFragment;//排行榜
    private MineFragment mMinePageFragment;//我的
    /**
     * Fragment currently shown; replace compares against it to skip redundant transactions and
     * hides it when switching.
     */
    private AppBaseFragment baseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPermission();
        //获取用户信息
        viewModel.userInfo();
        viewModel.getMsgNotice();
        //获取userId
        String userID = SpUtil.readString("userID", "");
        // Aliases are set only for a non-empty stored user ID, and both push services receive the
        // same ID.
        if (!TextUtils.isEmpty(userID)) {
            Log.e("wwqq", "设置各类alias:" + userID);
            //极光推送设置alias
            JPushInterface.setAlias(this, 2, userID);
            //小米设置alias
            MiPushClient.setAlias(this, userID, "user");
        }


    }

    /**
     * Lets other code open the message list by simulating a tap on the message entry.
     */
    public void performMsg() {
        binding.rlMessage.performClick();
    }

    /**
     * 请求Android13推送状态权限
     */
    private void initPermission() {
        // POST_NOTIFICATIONS exists only from API 33, so older versions skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public MainViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(MainViewModel.class);
    }

    /**
     * The game center is the first tab shown and also sets baseFragment. The bottom tabs and the
     * message entry are wired here.
     */
    @Override
    public void initData() {
        gameCenterFragment = new GameCenterFragment();
        replace(gameCenterFragment);
        // Tabs go through the LiveData event instead of calling replace directly, so any code that
        // sets repleceTabEvent switches tabs the same way.
        binding.tabGame.setOnClickListener(v -> viewModel.repleceTabEvent.setValue(1));
        binding.tabMoney.setOnClickListener(v -> viewModel.repleceTabEvent.setValue(2));
        binding.tabAll.setOnClickListener(v -> viewModel.repleceTabEvent.setValue(3));
        binding.tabTopup.setOnClickListener(v -> viewModel.repleceTabEvent.setValue(4));
        binding.tabMine.setOnClickListener(v -> viewModel.repleceTabEvent.setValue(5));
        binding.rlMessage.setOnClickListener(v -> startActivity(MsgListActivity.class));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void initViewObservable() {
        // Fragments are created on first selection and kept in fields, so switching back reuses
        // the same instance and its state; values outside 1 to 5 are ignored.
        viewModel.repleceTabEvent.observe(this, tabIndex -> {
            switch (tabIndex) {
                case 1:
                    if (gameCenterFragment == null) {
                        gameCenterFragment = new GameCenterFragment();
                    }
                    replace(gameCenterFragment);
                    break;
                case 2:
                    if (makeMoneyFragment == null) {
                        makeMoneyFragment = new MakeMoneyFragment();
                    }
                    replace(makeMoneyFragment);
                    break;
                case 3:
                    if (allGamesFragment == null) {
                        allGamesFragment = new AllGamesFragment();
                    }
                    replace(allGamesFragment);
                    break;
                case 4:
                    if (topCenterFragment == null) {
                        topCenterFragment = new TopCenterFragment();
                    }
                    replace(topCenterFragment);
                    break;
                case 5:
                    if (mMinePageFragment == null) {
                        mMinePageFragment = new MineFragment();
                    }
                    replace(mMinePageFragment);
                    break;
                default:

            }
        });
        viewModel.msgNotice.observe(this, this::showNoticeDialog);
    }

    /**
     * Keeps every added fragment in the container and hides all but the shown one. Going from game
     * center to tab 2, the money fragment is not yet added, so it is added, game center is hidden
     * and money is shown. Going back to tab 1 only hides and shows. The first call, with
     * baseFragment null, adds without hiding.
     */
    private void replace(AppBaseFragment target) {
        if (target == baseFragment) {//如果已经显示了,则返回
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!target.isAdded()) {//未被添加时,即第一次使用
            if (baseFragment == null) {//如果当前一Fragment=null
                ft.add(R.id.fragment, target).show(target);
            } else if (baseFragment != target) {//如果要显示的Fragment不是当前Fragment,则隐藏当前fragment
                ft.add(R.id.fragment, target).hide(baseFragment).show(target);
            }
        } else {//已被添加，则直接显示，隐藏当前Fragment
            ft.hide(baseFragment).show(target);
        }
        // baseFragment is updated before commit, which schedules the transaction rather than
        // running it at once.
        baseFragment = target;
        ft.commit();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showNoticeDialog(AnnouncementSendModel announcementSendModel) {
        // A null notice is ignored, so no empty dialog appears.
        if (announcementSendModel == null) {
            return;
        }
        MsgNoticeDialog msgNoticeDialog = new MsgNoticeDialog(this);
        msgNoticeDialog.setMessage(announcementSendModel.getTitle());
        msgNoticeDialog.show();
        // The listener is set after show(); confirming opens the notice's detail page with -1 as
        // the last argument.
        msgNoticeDialog.setYesOnclickListener(() ->
                MsgDetailActivity.startActivity(this, announcementSendModel, -1)
        );
    }

    @Override
    public void onClick() {
        //打开充值
        viewModel.onTopUpClick();
    }

    public void onGamesClick() {
        //打开游戏
        viewModel.onGamesClick();
    }

    /** Tab 3's start button: the game starts through the home list's launch checks. */
    public void startGame(AllGameListBean bean) {
        gameCenterFragment.startGame(bean);
    }
}
