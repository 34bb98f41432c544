/*
 * Searches the game catalogue by typed text and keeps a search history, shown as clickable tags,
 * that is read from SpUtil as JSON in initData and written back in onDestroy. Enter or the search
 * button records the text in tags, rebuilds the tag row and asks the view model to search; results
 * arrive through searchList and fill the adapter. Tapping a result opens a detail or download
 * screen by its app type. Its play button passes a 5-second click throttle, asks the view model
 * for open info, and on hmOpenEvent checks remaining duration, login and phone-state permission
 * before opening the cloud game screen.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.databinding.ActivityGameSearchBinding;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.adapter.GameSearchListAdapter;
import com.brivofen.kuka.function.maintable.model.GameSearchViewModel;
import com.brivofen.kuka.utils.MyCustomDialog;
import com.brivofen.kuka.utils.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class GameSearchActivity extends AppBaseActivity<ActivityGameSearchBinding, GameSearchViewModel> {
    /**
     * Package of the game from the last accepted play click; startGame reads it when the open-info
     * reply arrives, so it must be set before getUserOpenInfo is called.
     */
    private String packageName = "";

    private RxPermissions rxPermissions;

    /**
     * Subscription of the permission request, disposed in onDestroy.
     */
    private Disposable disposable;

    /**
     * Parsed from the clicked bean's string in startGameClick and passed unchanged into the
     * HmOpenGameBean built in startGame.
     */
    private int haiMaGameType = 0;

    @Override
    public GameSearchViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(GameSearchViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public void initData() {
        super.initData();
        List<String> his = getHis();
        tags.addAll(his);
        addLabel();
        binding.rvGame.setAdapter(gameAdapter);
        binding.etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of Enter triggers a search, so one press does not search twice;
            // returning false leaves the key for the EditText's own handling.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                String s = binding.etSearch.getText().toString();
                // Empty input records nothing and starts no search, but the keyboard is still
                // hidden.
                if (!s.isEmpty()) {
                    addhisToList(s);
                    addLabel();
                    viewModel.searchDataByInput(s);
                }
                hideSoftInput();
            }
            return false;
        });
        binding.tvSearch.setOnClickListener(v -> {
            String s = binding.etSearch.getText().toString();
            if (!s.isEmpty()) {
                addhisToList(s);
                addLabel();
                viewModel.searchDataByInput(s);
            }
            hideSoftInput();

        });

        // Clears history in memory and on screen only; the empty list reaches storage when saveHis
        // runs in onDestroy.
        binding.del.setOnClickListener(v -> {
            tags.clear();
            binding.lable.removeAllViews();
        });

        // Focus is requested again in a posted runnable, which runs after the view is attached, on
        // top of the immediate request below.
        binding.etSearch.post(() -> {
            binding.etSearch.setFocusable(true);
            binding.etSearch.setFocusableInTouchMode(true);
            binding.etSearch.requestFocus();
        });
        binding.etSearch.requestFocus();
    }

    /**
     * Search history in insertion order, without duplicates when filled through addhisToList;
     * addLabel renders it and saveHis persists it.
     */
    List<String> tags = new ArrayList<>();

    /**
     * A tap on a result is routed by appType: "1" opens details, "2" opens the download screen
     * when promotionType is "1" and details with the flag true otherwise, "3" opens cloud game
     * details; any other value does nothing.
     */
    private final GameSearchListAdapter gameAdapter = new GameSearchListAdapter(bean -> {
        if ("1".equals(bean.getAppType())) {
            GameDetailActivity.jumpActivity(this, bean.getId(), false);
        } else if ("2".equals(bean.getAppType())) {
            if (bean.getPromotionType().equals("1")) {
                //游玩版
                GameDownloadActivity.jumpActivity(this, bean.getId());
            } else {
                //完整版
                GameDetailActivity.jumpActivity(this, bean.getId(), true);
            }
        } else if ("3".equals(bean.getAppType())) {
            CloudGameDetailActivity.jumpActivity(this, bean.getId());
        }
    }, new GameSearchListAdapter.SetPlayListeren() {
        @Override
        public void itemOnClick(AllGameListBean bean) {
            // The play button does not start the game directly; it goes through startGameClick's
            // throttle and open-info request.
            startGameClick(
                    bean.getPackageName(), bean.getHaiMaGameType(),
                    bean.getGameName()
            );
        }
    });
    private final long CLICK_TIME_INTERVAL = 5000; // 设置两次点击的时间间隔
    private long lastClickTime = 0; // 上次点击的时间

    /**
     * Accepts at most one play click per 5000 ms. A click 3000 ms after the last accepted one is
     * rejected with a toast and does not move lastClickTime, so a click at 5000 ms passes. Because
     * lastClickTime starts at 0, the first click always passes. Accepted clicks store the package
     * and parsed type, then request open info, whose reply comes back through hmOpenEvent.
     */
    private void startGameClick(String packageName, String haiMa_game_type, String gameName) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < CLICK_TIME_INTERVAL) {
            ToastUtils.showShort("游戏正在启动，请勿多次点击");
            return; // 如果点击时间间隔小于设定值，则不处理点击事件
        }
        lastClickTime = currentTime;
        this.packageName = packageName;
        haiMaGameType = Integer.parseInt(haiMa_game_type);
        viewModel.getUserOpenInfo(gameName, this.packageName);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_search;
    }

    @Override
    public void initViewObservable() {
        // Each result list replaces the adapter data, then focus returns to the search box with
        // the cursor at its end; after typing "abc" the selection is set to 3.
        viewModel.searchList.observe(this, allGameListBeans -> {

            gameAdapter.setMData(allGameListBeans);
            binding.etSearch.setFocusable(true);
            binding.etSearch.setFocusableInTouchMode(true);
            binding.etSearch.requestFocus();
            int length = binding.etSearch.getText().length();
            binding.etSearch.setSelection(length);

        });
        viewModel.hmOpenEvent.observe(this, openGameBean -> {
            SpUtil.readBoolean("isNeedOpenTips", false);
            startGame(openGameBean);
        });
    }

    /**
     * Launches only when the remaining duration is above 10; exactly 10 is refused with a toast.
     * An empty stored user ID shows an alert that leads to the login screen. The permission result
     * comes asynchronously, and only a grant opens the cloud game with the package and type stored
     * by startGameClick plus the duration and ctoken from the reply.
     */
    private void startGame(HmOpenGameBean openGameBean) {
        if (openGameBean.getRemainingDuration() > 10) {
            String userID = SpUtil.readString("userID", "");
            if (TextUtils.isEmpty(userID)) {
                MyCustomDialog.showAlertDialog(this, "提示", "登录已失效，请重新登录", dialog -> {
                    startActivity(LoginActivity.class);
                });
                return;
            }

            // Each launch makes a new request and overwrites disposable, so onDestroy disposes
            // only the latest subscription.
            rxPermissions = new RxPermissions(this);
            disposable = rxPermissions.request(
                    "android.permission.READ_PHONE_STATE"
            ).subscribe(aBoolean -> {
                if (aBoolean) {
                    HmCloudMainActivity.jumpActivity(
                            this,
                            new HmOpenGameBean(
                                    haiMaGameType,
                                    packageName,
                                    openGameBean.getRemainingDuration(),
                                    false,
                                    "kky",
                                    userID,
                                    HmCloudConstant.channelCode,
                                    openGameBean.getctoken()
                            ));
                } else {
                    ToastUtils.showShort("权限被拒绝");
                }
            });
        } else {
            ToastUtils.showShort("当前套餐时长不足");
        }

    }

    private void hideSoftInput() {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);

    }

    /**
     * Rebuilds the whole tag row on every call, so calling it after each history change keeps the
     * row in step with tags. Tapping a tag fills the search box and searches without adding a new
     * history entry.
     */
    private void addLabel() {
        binding.lable.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView textView = new TextView(GameSearchActivity.this);
            textView.setText(tags.get(i));
            textView.setTextColor(Color.parseColor("#AAADB5"));
            textView.setGravity(Gravity.CENTER); // 设置文本居中
            textView.setTextSize(12);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.etSearch.setText(textView.getText());
                    viewModel.searchDataByInput(textView.getText().toString());
                }
            });
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, while setTextSize above is in sp.
            layoutParams.setMargins(10, 10, 10, 10);
            textView.setLayoutParams(layoutParams);
            textView.setBackgroundResource(R.drawable.button_shape);
            binding.lable.addView(textView);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is written only here, so changes made on this screen reach storage when it is
        // destroyed.
        saveHis();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Adds the text unless it is already present, so repeating a search keeps its first position;
     * the empty-list branch adds just as the other branch would.
     */
    private void addhisToList(String string) {
        if (!tags.isEmpty()) {
            if (!tags.contains(string)) {
                tags.add(string);
            }
        } else {
            tags.add(string);
        }

    }

    private void saveHis() {
        Gson gson = new Gson();
        // The whole list is stored as a JSON array under his_list_ss, replacing earlier history.
        String hisString = gson.toJson(tags);
        SpUtil.writeString("his_list_ss", hisString);
    }

    /**
     * Returns an empty list when nothing is stored; otherwise Gson parses the array written by
     * saveHis, with TypeToken supplying the List<String> element type.
     */
    private List<String> getHis() {
        List<String> stringList = new ArrayList<>();
        String his_list_ss = SpUtil.readString("his_list_ss", "");
        if (!his_list_ss.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            stringList = gson.fromJson(his_list_ss, type);
        }
        return stringList;
    }
}
