/*
 * Drives a featured games tab: a pull-to-refresh reloads a banner carousel, the recently played
 * games, up to four configured category rows and a paged full game list through the view model,
 * and observers push each result into its adapter. Item taps are routed by app type to a detail,
 * download or cloud-phone screen. Start buttons go through startGameClick, which keeps the package
 * name and type in fields and asks the view model for open info; the hmOpenEvent observer then
 * hands that result to startGame, which reads those same fields, so they must be set before the
 * request. Banner taps dispatch on related type, and external links are downloaded with OkHttp
 * into app storage and opened as an HTML file through a FileProvider URI.
 */
package com.brivofen.kuka.function.maintable.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseFragment;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.GamesZjBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.databinding.FragmentFtRecomBinding;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.adapter.GameBannerAdapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter1Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter2Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter3Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenter4Adapter;
import com.brivofen.kuka.function.maintable.adapter.GameCenterZjAdapter;
import com.brivofen.kuka.function.maintable.model.FeaturedRecommenViewModel;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.MyCustomDialog;
import com.brivofen.kuka.utils.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fragment that is its own refresh, load-more, banner-click and page-change listener, so every
 * callback lands in this class and shares its fields with the game-start flow.
 */
public class FeaturedRecommendationsFragment extends AppBaseFragment<FragmentFtRecomBinding, FeaturedRecommenViewModel> implements OnRefreshListener, OnLoadMoreListener, OnBannerListener, OnPageChangeListener {
    /**
     * Set in initData from the parent fragment; null when the fragment sits directly in an
     * activity, which is why onRefresh checks it.
     */
    private GameCenterFragment gameCenterFragment;
    private RxPermissions rxPermissions; // 检测手机权限
    /**
     * Holds only the latest permission subscription: startGame and the browser dialog both
     * overwrite it, and onDestroy disposes whichever was stored last.
     */
    private Disposable disposable;
    /**
     * Written by startGameClick or the banner start button and read later by startGame once
     * hmOpenEvent fires.
     */
    private String packageName = "";
    private int haiMaGameType = 0;
    /**
     * Epoch milliseconds of the last accepted start click; 0 lets the first click through.
     */
    private long lastClickTime = 0;
    /**
     * Debounce window of 5 * 1000 = 5000 ms between accepted start clicks.
     */
    private final long CLICK_TIME_INTERVAL = 5 * 1000;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ft_recom;
    }

    @Override
    public int initVariableId() {
        return BR.viewMode;
    }

    @Override
    public FeaturedRecommenViewModel initViewModel() {
        Utils.init(getActivity());
        // The view model is scoped to this fragment and built by the app's factory, so one
        // instance backs every adapter field it stores.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity())).get(FeaturedRecommenViewModel.class);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The banner, category and full-list requests all receive the refresh layout; the
        // recent-games request does not.
        viewModel.queryBannerList(200, 0, refreshLayout); // 获取banner轮播图片
        viewModel.getGameCenterList(refreshLayout, 200); // 获取配置的游戏中心分类
        viewModel.getZjGames(); // 最近登录
        // Resetting the page makes a pull restart the full list from its base page; onLoadMore
        // sends viewModel.current as it stands, and this fragment never increments it.
        viewModel.current = viewModel.mPage;// 全部游戏列表设置页码为基础页
        viewModel.getAllGameByTypeID("1", viewModel.current, viewModel.size, refreshLayout, "");// 全部游戏
        // The carousel stays still during the reload; the banner observer restarts it when a new
        // list arrives.
        binding.bannerGame.stop();
        if (gameCenterFragment != null) {
            // A refresh here also tells the parent fragment to refresh its own data.
            gameCenterFragment.OnMessageRef();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void initData() {
        super.initData();
        // The cast throws ClassCastException if the parent is any other fragment type.
        gameCenterFragment = (GameCenterFragment) getParentFragment();
        // A 200 ms delayed auto-refresh; the listener is registered just below, before the delay
        // ends, so the first load runs through onRefresh.
        binding.sfRefresh.autoRefresh(200);
        initOnClick();
        binding.sfRefresh.setRefreshHeader(new ClassicsHeader(getContext()))
                .setRefreshFooter(new ClassicsFooter(getContext()))
                .setOnRefreshListener(this);
        binding.sfRefresh.setOnLoadMoreListener(this);
        // Starts empty; the getBannerListEvent observer fills it.
        viewModel.gameBannerAdapter = new GameBannerAdapter(getContext(), new ArrayList<>());
        binding.bannerGame.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(viewModel.gameBannerAdapter)//设置适配器
                .setIndicator(new CircleIndicator(getContext()));//指示器
        binding.bannerGame.setOnBannerListener(this);
        binding.bannerGame.addOnPageChangeListener(this);
        binding.bannerGame.setIndicatorRadius(0);
        // Keeps the carousel still until the first banner list is delivered.
        binding.bannerGame.stop();
        float spacing = getResources().getDimension(R.dimen.dimen_13dp);
        /** -------------------------------- 最近登录 -----------------------------  */
        viewModel.adapterZj = new GameCenterZjAdapter(getContext(), new GameCenterZjAdapter.OnItemOclickListeren() {
            @Override
            public void itemOclick(GamesZjBean gamesZjBean) {
                GameDetailActivity.jumpActivity(requireContext(), gamesZjBean.getId(), false);
            }
        }, new GameCenterZjAdapter.OnBtOclickListeren() {
            @Override
            public void itemOclick(GamesZjBean gamesZjBean) {
                // The int type is turned into a String here and parsed back to int in
                // startGameClick.
                startGameClick(gamesZjBean.getPackageName(), gamesZjBean.getHaiMaGameType() + "", gamesZjBean.getAppName());
            }
        });
        binding.recyclerViewZj.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerViewZj.setAdapter(viewModel.adapterZj);

        /** 游戏中心列表的第一个样列声明  */
        viewModel.adapter1 = new GameCenter1Adapter(getContext(), this::startGameDetailActivity, new GameCenter1Adapter.OnBtOclickListeren() {
            @Override
            public void itemOclick(HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO) {
                startGameClick(gameBaseVoListDTO.getPackageName(), gameBaseVoListDTO.getHaiMaGameType() + "", gameBaseVoListDTO.getGameName());
            }
        });
        binding.recyclerViewHorizontal.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerViewHorizontal.setAdapter(viewModel.adapter1);
        /** 游戏中心列表的第二个样列声明  */
        viewModel.adapter2 = new GameCenter2Adapter(getContext(), this::startGameDetailActivity, new GameCenter1Adapter.OnBtOclickListeren() {
            @Override
            public void itemOclick(HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO) {
                startGameClick(gameBaseVoListDTO.getPackageName(), gameBaseVoListDTO.getHaiMaGameType() + "", gameBaseVoListDTO.getGameName());
            }
        });
        binding.recyclerViewVertical1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerViewVertical1.setAdapter(viewModel.adapter2);
        /** 游戏中心列表的第三个样列声明  */
        viewModel.adapter3 = new GameCenter3Adapter(getContext(), this::startGameDetailActivity, new GameCenter3Adapter.OnBtOclickListeren() {
            @Override
            public void itemOclick(HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO) {
                startGameClick(gameBaseVoListDTO.getPackageName(), gameBaseVoListDTO.getHaiMaGameType() + "", gameBaseVoListDTO.getGameName());
            }
        });
        binding.recyclerViewGrid.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerViewGrid.setAdapter(viewModel.adapter3);
        /** 游戏中心列表的第四个样列声明  */
        viewModel.adapter4 = new GameCenter2Adapter(getContext(), this::startGameDetailActivity, new GameCenter1Adapter.OnBtOclickListeren() {
            @Override
            public void itemOclick(HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO) {
                startGameClick(gameBaseVoListDTO.getPackageName(), gameBaseVoListDTO.getHaiMaGameType() + "", gameBaseVoListDTO.getGameName());
            }
        });
        binding.recyclerViewVertical2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerViewVertical2.setAdapter(viewModel.adapter4);
        /** 游戏中心列表的第五个样列声明  */
        viewModel.adapterGd = new GameCenter4Adapter(getContext(), new GameCenter4Adapter.OnItemOclickListeren() {
            @Override
            public void itemOclick(AllGameListBean allGameListBean) {
                // Id, appType and the app library (which type 2 needs) are copied into the DTO
                // that startGameDetailActivity receives.
                HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO = new HomeGameListBean.GameBaseVoListDTO();
                gameBaseVoListDTO.setId(allGameListBean.getId());
                gameBaseVoListDTO.setAppType(allGameListBean.getAppType());
                gameBaseVoListDTO.setAppLibrary(allGameListBean.getAppLibrary());
                startGameDetailActivity(gameBaseVoListDTO);
            }
        }, new GameCenter4Adapter.OnBtOclickListeren() {
            @Override
            public void itemOclick(AllGameListBean allGameListBean) {
               // The type is already a String in this bean, so it is passed as is.
               startGameClick(allGameListBean.getPackageName(), allGameListBean.getHaiMaGameType(), allGameListBean.getGameName());
            }
        });
        binding.recyclerViewVertical3.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerViewVertical3.setAdapter(viewModel.adapterGd);
        // Delegates to the host MainActivity; the cast fails if the fragment is hosted by another
        // activity. The hook call reports the click to the autotrack analytics.
        binding.tvAllGame2.setOnClickListener(view -> {
            ((MainActivity) getActivity()).onGamesClick();
            ViewClickHookAop.trackViewOnClick(view);
        });
    }
    /********************* 启动游戏前的检查 ********************* */
    void startGameClick(String packageName, String haiMaGameType, String name) {
        if (System.currentTimeMillis() - lastClickTime < CLICK_TIME_INTERVAL) {
            ToastUtils.showShort("游戏正在启动，请勿多次点击");
            return;
        }
        // Updated before the request, so a click whose request later fails still blocks new clicks
        // for five seconds.
        lastClickTime = System.currentTimeMillis(); // 更新上次点击时间
        this.packageName = packageName;
        // Throws NumberFormatException on a null or non-numeric type, after lastClickTime has
        // already been updated.
        this.haiMaGameType = Integer.parseInt(haiMaGameType);
        // The answer arrives through hmOpenEvent, whose observer calls startGame with the fields
        // set above.
        viewModel.getUserOpenInfo(name, packageName);
    }

    /** -------------------------------- 数据监听 -----------------------------  */
    @Override
    public void initViewObservable() {
        // Keeps a local copy in bannerBeans, because onPageSelected indexes into it by page
        // position.
        viewModel.getBannerListEvent.observe(this, banner -> {
            bannerBeans.clear();
            bannerBeans.addAll(banner);
            viewModel.gameBannerAdapter.setDatas(banner);
            // Moves to the item whose index equals the list size, e.g. 3 for three banners, with a
            // smooth scroll, then starts auto-play.
            binding.bannerGame.setCurrentItem(bannerBeans.size(), true);
            binding.bannerGame.start();
        });

        /** ------------------------------------------------ 最近登录 ------------------------------------------------  */
        viewModel.getZjGamesEvent.observe(this, zj -> {
            // A null list makes isEmpty throw; the catch prints the stack trace and leaves the
            // section as it was.
            try {
                if (!zj.isEmpty()) {
                    binding.recyclerViewZj.setVisibility(View.VISIBLE);
                    binding.tvGameZj.setVisibility(View.VISIBLE);
                    viewModel.adapterZj.setData(zj);
                } else {
                    binding.recyclerViewZj.setVisibility(View.GONE);
                    binding.tvGameZj.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        /** ------------------------------------------------ 获取配置的游戏中心分类 ------------------------------------------------  */
        viewModel.getListEvent.observe(this, homeGameList -> {
            initRecycleViewData(homeGameList);
        });

        /**  ------------------------------------------------ 验证正确的情况下就启动对应的游戏 ------------------------------------------------  */
        viewModel.hmOpenEvent.observe(this, hmopen -> {
            SpUtil.readBoolean("isNeedOpenTips", false);
            // Uses the packageName and haiMaGameType fields stored by whichever start click
            // triggered the request.
            startGame(hmopen);

        });
        viewModel.getGameListEvent.observe(this, getGameList -> {
            // Each delivered page replaces or extends the full list as the adapter's setData
            // decides; emptyEvent below clears it instead.
            viewModel.adapterGd.setData(getGameList);
        });
        viewModel.emptyEvent.observe(this, a -> {
            viewModel.adapterGd.clear();
        });
    }

    /** 启动游戏  */
    private void startGame(HmOpenGameBean hmOpenGameBean) {
        // 剩余时长大于10时才可启动游戏
        if (hmOpenGameBean.getRemainingDuration() > 10) {
            // An empty stored user id counts as logged out: the dialog's button opens the login
            // screen and no game starts.
            String userId = SpUtil.readString("userID", "");
            if (TextUtils.isEmpty(userId)) {
                MyCustomDialog.showAlertDialog(getActivity(), "提示","登录已失效，请重新登录", di -> {
                    startActivity(LoginActivity.class);
                });
                return;
            }
            // A new RxPermissions is made on each start, and its subscription replaces the stored
            // disposable.
            rxPermissions = new RxPermissions(getActivity());
            disposable = rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                if (granted) {
                    // Combines the type and package stored at click time with the duration and
                    // ctoken returned by the open-info request.
                    HmOpenGameBean hmCloud = new HmOpenGameBean(
                            haiMaGameType,
                            packageName,
                            hmOpenGameBean.getRemainingDuration(),
                            false,
                            "kky",
                            userId,
                            HmCloudConstant.channelCode, // 渠道号
                            hmOpenGameBean.getctoken());
                    HmCloudMainActivity.jumpActivity(getActivity(), hmCloud);
                } else {
                    ToastUtils.showShort("权限被拒绝");
                }
            });
        } else {
            // A duration of exactly 10 ends here; 11 or more passes the check.
            ToastUtils.showShort("当前套餐时长不足");
        }
    }

    /**  根据配置信息初始化展示样式 */
    private void initRecycleViewData(List<HomeGameListBean> homeGameListBeans) {
        // Category i feeds row i and its title, and only when at least i + 1 categories arrive.
        // For example, with two categories rows one and two are updated while rows three and four
        // keep their previous titles and games.
        if (homeGameListBeans.size() >= 1) {
            // A null game list leaves both the title and the row unchanged; an empty list updates
            // the title but keeps the row's old games.
            if (homeGameListBeans.get(0).getGameBaseVoList() != null) {
                binding.tvGameMap.setText(homeGameListBeans.get(0).getFurnishName() + "");
                if (homeGameListBeans.get(0).getGameBaseVoList().size() > 0) {
                    viewModel.adapter1.setData(homeGameListBeans.get(0).getGameBaseVoList());
                }
            }
        }
        if (homeGameListBeans.size() >= 2) {
            if (homeGameListBeans.get(1).getGameBaseVoList() != null) {
                binding.tvGameMap2.setText(homeGameListBeans.get(1).getFurnishName() + "");
                if (homeGameListBeans.get(1).getGameBaseVoList().size() > 0) {
                    viewModel.adapter2.setData(homeGameListBeans.get(1).getGameBaseVoList());
                }
            }
        }
        if (homeGameListBeans.size() >= 3) {
            if (homeGameListBeans.get(2).getGameBaseVoList() != null) {
                binding.tvHotGame.setText(homeGameListBeans.get(2).getFurnishName() + "");
                if (homeGameListBeans.get(2).getGameBaseVoList().size() > 0) {
                    viewModel.adapter3.setData(homeGameListBeans.get(2).getGameBaseVoList());
                }
            }
        }
        if (homeGameListBeans.size() >= 4) {
            if (homeGameListBeans.get(3).getGameBaseVoList() != null) {
                binding.tvTop.setText(homeGameListBeans.get(3).getFurnishName() + "");
                if (homeGameListBeans.get(3).getGameBaseVoList().size() > 0) {
                    viewModel.adapter4.setData(homeGameListBeans.get(3).getGameBaseVoList());
                }
            }
        }
    }

    /**
     * 跳转页面
     *
     */
    private void startGameDetailActivity(HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO) {
        // appType is compared as a String; values other than "1", "2" and "3" open nothing.
        if ("1".equals(gameBaseVoListDTO.getAppType())) {
            GameDetailActivity.jumpActivity(requireContext(), gameBaseVoListDTO.getId(), false);
        } else if ("2".equals(gameBaseVoListDTO.getAppType())) {
            // Type 2 needs its app library: without it nothing opens; promotion type 1 goes to the
            // download screen, anything else to the detail screen with true.
            if (gameBaseVoListDTO.getAppLibrary() != null) {
                if (gameBaseVoListDTO.getAppLibrary().getPromotionType() == 1) {
                    GameDownloadActivity.jumpActivity(requireContext(), gameBaseVoListDTO.getId());
                } else {
                    GameDetailActivity.jumpActivity(requireContext(), gameBaseVoListDTO.getId(), true);
                }
            }
        } else if ("3".equals(gameBaseVoListDTO.getAppType())) { // 云手机
            CloudGameDetailActivity.jumpActivity(requireContext(), gameBaseVoListDTO.getId());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes auto-play only once a banner list has been delivered, so an empty carousel is
        // never started.
        if (viewModel.getBannerListEvent.getValue() != null) {
            binding.bannerGame.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Auto-play stops whenever the fragment is no longer visible.
        binding.bannerGame.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner, then cancels the stored permission subscription so its callback
        // can't reach a destroyed fragment.
        binding.bannerGame.destroy();

        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The position indexes the banner list currently held by getBannerListEvent, the same list
        // the observer copied into bannerBeans.
        startLocalAPPDetailActivity(
                viewModel.getBannerListEvent.getValue().get(position).getRelatedAppId(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedAppType(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedType(),
                viewModel.getBannerListEvent.getValue().get(position).getPromotionType(),
                viewModel.getBannerListEvent.getValue().get(position).getInternalLink(),
                viewModel.getBannerListEvent.getValue().get(position).getExternalLink(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedMessageId(),
                viewModel.getBannerListEvent.getValue().get(position).getRelatedMessageType());
    }

    private void startLocalAPPDetailActivity(String relatedAppId, int relatedAppType, int relatedType,
                                             int promotionType, String internalLink, String externalLink,
                                             String relatedMessageId, int relatedMessageType) {
        // Related type 1 opens an app screen and routes app types 1 to 3 like
        // startGameDetailActivity; 2 opens messages through MainActivity; 3 shows the internal
        // link in a web screen; 4 asks before opening the external link. Any other value does
        // nothing.
        switch (relatedType) {
            case 1: // 应用
                if (relatedAppType == 1) {
                    GameDetailActivity.jumpActivity(requireContext(), relatedAppId, false);
                } else if (relatedAppType == 2) {
                    if (promotionType == 1) {
                        GameDownloadActivity.jumpActivity(requireContext(), relatedAppId);
                    } else {
                        GameDetailActivity.jumpActivity(requireContext(), relatedAppId, true);
                    }
                } else if (relatedAppType == 3) { // 云手机
                    CloudGameDetailActivity.jumpActivity(requireContext(), relatedAppId);
                }
                break;
            case 2: // 消息
                ((MainActivity) getActivity()).performMsg();
                break;
            case 3: // 本地网址
                UrlWebActivity.startUrlWebAct(getContext(), internalLink, null);
                break;
            case 4: // 外部网址
                showTipsDialogToBrowser("将通过浏览器打开一个链接,是否前往?", externalLink);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Mirror of the last banner list, filled by the banner observer and read by onPageSelected.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();

    @Override
    public void onPageSelected(int position) {
        // A null or empty related application name shows as an empty string.
        binding.tvGameName.setText(TextUtils.isEmpty(bannerBeans.get(position).getRelatedApplicationName()) ? "" :
                bannerBeans.get(position).getRelatedApplicationName() + "");
        // The start button appears only for app banners (related type 1); for the other types it
        // is hidden.
        if (bannerBeans.get(position).getRelatedType() == 1) {
            binding.tvGameText.setText(TextUtils.isEmpty(bannerBeans.get(position).getGameSlogan()) ? "" :
                    bannerBeans.get(position).getGameSlogan());
            binding.tvStart.setVisibility(View.VISIBLE);
            // The listener captures the page position and calls getUserOpenInfo directly, so this
            // start path does not pass through startGameClick's five-second guard or update
            // lastClickTime.
            binding.tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoTrackAnnotationInstrumented
                public void onClick(View v) {
                    packageName = bannerBeans.get(position).getPackageName();
                    // Throws NumberFormatException if the banner's type is null or not numeric.
                    haiMaGameType = Integer.parseInt(bannerBeans.get(position).getHaiMaGameType());
                    viewModel.getUserOpenInfo(bannerBeans.get(position).getRelatedApplicationName(), packageName);
                    ViewClickHookAop.trackViewOnClick(v);
                }
            });
        } else {
            binding.tvStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initOnClick() {
    }

    private void showTipsDialogToBrowser(String text, String url) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage(text)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @AutoTrackAnnotationInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Storage permissions are requested only after the user confirms;
                        // RxPermissions emits true only when every requested permission is
                        // granted.
                        RxPermissions rxPermissions = new RxPermissions(FeaturedRecommendationsFragment.this.getActivity());
                        disposable = rxPermissions.request(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        // The file name comes from the current time in
                                        // milliseconds plus ".html", so each download gets a new
                                        // file.
                                        startBrowser(url, System.currentTimeMillis() + ".html");
                                    } else {
                                        ToastUtils.showShort("权限被拒绝");
                                    }
                                });
                        ViewClickHookAop.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @AutoTrackAnnotationInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ViewClickHookAop.trackDialog(dialog, which);
                    }
                })
                .create()
                .show();
    }

    private void startBrowser(String url, String outputFileName) {
        // Files go into a KuKa folder under the app's internal files directory; mkdirs creates any
        // missing parent folders.
        final File dir = new File(getActivity().getFilesDir(), "KuKa");
        if (!dir.exists()) {
            dir.mkdirs();            // 创建目录
        }
        // 使用OkHttp
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();

        // The callbacks run on an OkHttp background thread. A network failure shows a toast; a
        // non-2xx response produces no file and no message.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort("网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // 响应不成功时不处理
                    return;
                }
                // The KuKa directory created above; the screen may be gone by now.
                File file = new File(dir, outputFileName);

                // Try-with-resources closes both streams even when a read or write throws; the
                // body is copied in 4096-byte chunks until read returns -1.
                try (FileOutputStream fos = new FileOutputStream(file); InputStream is = response.body().byteStream()) {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                }

                // 文件下载完成，现在可以打开它
                // Only while the screen is still there; after leaving, the file is kept unopened.
                if (getActivity() != null) {
                    openHTMLFile(file);
                }
            }
        });
    }

    private void openHTMLFile(File file) {
        // The authority must match the FileProvider declared in the manifest, and the file must
        // lie under a path that provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(getActivity(), getContext().getPackageName() + ".fileProvider", file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, "text/html");
        // Lets the viewing app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Throws ActivityNotFoundException when no installed app handles text/html.
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the same type "1" list with the current page number and page size held by the
        // view model.
        viewModel.getAllGameByTypeID("1", viewModel.current, viewModel.size, refreshLayout, "");
    }

}
