/*
 * Covers the main tabbed screen end to end against the test backend. The tests cover tab
 * switching, once-only announcement notices, the home feed and its paging, banner routing, a
 * download that outlives the screen, the earn tab and push alias setup. launch() grants
 * notifications and starts MainActivity from the package's launcher Intent, and start() returns
 * the set-up activity. shown() finds the visible top-level fragment, home() reaches the first
 * tab's first child fragment once its list exists, and next() pops the application's next started
 * Intent. Most tests log in through TestSupport first; the one that doesn't expects to land on
 * login.
 */
package com.brivofen.kuka.function.maintable.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.source.http.RetrofitClient;
import com.brivofen.kuka.function.details.view.AllGamesFragment;
import com.brivofen.kuka.function.details.view.MsgDetailActivity;
import com.brivofen.kuka.function.details.view.MsgListActivity;
import com.brivofen.kuka.function.details.view.TopCenterFragment;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.dialog.MsgNoticeDialog;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.SpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return launch().get();
    }

    private static ActivityController<MainActivity> launch() {
        // POST_NOTIFICATIONS is granted before setup, so start-up runs with the permission already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The launcher Intent starts the screen the way a launcher tap would, with the main action
        // and launcher category.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.brivofen.kuka");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Fragment shown(MainActivity activity) {
        // The condition is met at once, so the only effect wanted is letting queued work run
        // before the fragment list is read.
        TestSupport.idleUntil(() -> true);
        // Returns the first fragment that is not hidden, or null if all are. This works because
        // tabs stay added and are hidden rather than replaced.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private static FeaturedRecommendationsFragment home(MainActivity activity) {
        TestSupport.idleUntil(() -> activity.findViewById(R.id.recycler_view_vertical3) != null);
        // Assumes the first added fragment is the game tab and that its first child is the
        // recommendations page. Waiting for recycler_view_vertical3 means that child's views exist
        // before it is returned.
        return (FeaturedRecommendationsFragment) activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void startsFromTheLauncherAndSwitchesTabsKeepingThem() {
        TestSupport.login();
        MainActivity activity = start();
        Fragment first = shown(activity);
        assertTrue(first instanceof GameCenterFragment);
        // tabs[i] and fragments[i] are parallel: each click must make exactly that fragment the
        // visible one.
        int[] tabs = {R.id.tab_money, R.id.tab_all, R.id.tab_topup, R.id.tab_mine};
        Class<?>[] fragments = {MakeMoneyFragment.class, AllGamesFragment.class, TopCenterFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(fragments[i], shown(activity).getClass());
        }
        // The top-up icon, reached on the mine tab, also switches to the top-up fragment.
        activity.findViewById(R.id.iv_mine_topup).performClick();
        assertEquals(TopCenterFragment.class, shown(activity).getClass());
        activity.findViewById(R.id.tab_game).performClick();
        // Returning to the game tab shows the very same instance, and after visiting all five tabs
        // the manager holds five fragments, so tabs are reused, not recreated.
        assertSame(first, shown(activity));
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void eachAnnouncementIsNoticedOnceAndYesOpensIt() {
        TestSupport.login();
        start();
        List<MsgNoticeDialog> notices = new ArrayList<>();
        // The list is cleared on every poll so it holds only the notice dialogs shown so far; the
        // wait ends when there are two.
        TestSupport.idleUntil(() -> {
            notices.clear();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MsgNoticeDialog) {
                    notices.add((MsgNoticeDialog) dialog);
                }
            }
            return notices.size() == 2;
        });
        assertEquals("新版本上线", ((TextView) notices.get(0).findViewById(R.id.tv_notice_message)).getText().toString());
        notices.get(0).findViewById(R.id.tv_yes).performClick();
        Intent detail = next();
        assertEquals(MsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The notice opens the detail with position -1, while a row tapped in the message list
        // passes its own index, as in theMessageEntryListsTheAnnouncements.
        assertEquals(-1, detail.getIntExtra("position", 0));
        MsgDetailActivity screen = Robolectric.buildActivity(MsgDetailActivity.class, detail).setup().get();
        assertEquals("新版本上线", ((TextView) screen.findViewById(R.id.tv_msg_title)).getText().toString());

        // Dialogs shown so far are counted so that only those from the second launch are checked.
        // None of them may be a notice, because each announcement is noticed once.
        int shown = ShadowDialog.getShownDialogs().size();
        MainActivity again = start();
        home(again);
        // Waiting until the home header has text ensures the second launch has loaded before
        // concluding that no notice appeared.
        TestSupport.idleUntil(() -> ((TextView) again.findViewById(R.id.tv_game_map)).getText().length() > 0);
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertFalse(dialog instanceof MsgNoticeDialog);
        }
    }

    @Test
    public void theMessageEntryListsTheAnnouncements() {
        TestSupport.login();
        start().findViewById(R.id.rl_message).performClick();
        // The list screen is built from the very Intent the message entry started.
        MsgListActivity list = Robolectric.buildActivity(MsgListActivity.class, next()).setup().get();
        RecyclerView messages = list.findViewById(R.id.recycler_view);
        // The second row is clicked, so its Intent must carry position 1 and that announcement's
        // model.
        TestSupport.item(messages, 1).performClick();
        assertEquals(2, messages.getAdapter().getItemCount());
        Intent detail = next();
        assertEquals(1, detail.getIntExtra("position", -1));
        assertEquals("双旦活动", ((AnnouncementSendModel) detail.getSerializableExtra("model")).getTitle());
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) TestSupport.item(list, position).findViewById(R.id.tv_game_name)).getText().toString();
    }

    @Test
    public void theHomeShowsWhatTheServerSent() throws Exception {
        TestSupport.login();
        // Opening a game through the API before start gives the recent-games row an entry, which
        // is why tv_game_zj is visible here and gone in aNewUserHasNoRecentGames.
        RetrofitClient.getApi().openGame("像素农场", "com.demo.farm").execute();
        MainActivity activity = start();
        FeaturedRecommendationsFragment home = home(activity);
        RecyclerView all = activity.findViewById(R.id.recycler_view_vertical3);
        // The all-games list first holds 10 items. Loading more brings it to 12, so the second
        // page adds two, ending with the one at index 11.
        TestSupport.idleUntil(() -> all.getAdapter().getItemCount() == 10);
        assertEquals("精选推荐", ((TextView) activity.findViewById(R.id.tv_game_map)).getText().toString());
        assertEquals("排行榜", ((TextView) activity.findViewById(R.id.tv_top)).getText().toString());
        assertEquals("王城守卫", name(activity.findViewById(R.id.recycler_view_vertical1), 0));
        assertEquals("武林群侠", name(activity.findViewById(R.id.recycler_view_vertical2), 0));
        assertEquals("像素农场", name(activity.findViewById(R.id.recycler_view_zj), 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_game_zj).getVisibility());
        // The banner holds seven items, which bannersOpenWhatTheyPointAt walks through by index.
        assertEquals(7, ((Banner<?, ?>) activity.findViewById(R.id.banner_game)).getRealCount());

        ((SmartRefreshLayout) activity.findViewById(R.id.sf_refresh)).autoLoadMore(0);
        TestSupport.idleUntil(() -> all.getAdapter().getItemCount() == 12);
        assertEquals("方块世界", name(all, 11));

        activity.findViewById(R.id.tv_all_game2).performClick();
        assertEquals(AllGamesFragment.class, shown(activity).getClass());
        // Switching to All Games from the home link leaves the home fragment added, matching the
        // hide-not-replace tab handling.
        assertTrue(home.isAdded());
    }

    @Test
    public void aFreshInstallEndsOnLogin() {
        start();
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Without a stored login, the screen moves to LoginActivity with CLEAR_TASK so that it
        // doesn't stay underneath.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theHomeAllGamesListOpensATrialForDownload() {
        TestSupport.login();
        MainActivity activity = start();
        home(activity);
        // Item 1 of the all-games list is g2, whose type routes to the download screen.
        TestSupport.item(activity.findViewById(R.id.recycler_view_vertical3), 1).performClick();
        Intent opened = next();
        assertEquals(GameDownloadActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g2", opened.getStringExtra("id"));
    }

    @Test
    public void tabThreeStartsAGame() {
        String userId = TestSupport.login().getUserId();
        // A 30-minute time card lets the play tap pass the balance check.
        TestSupport.server().user(userId).payTimeCard = 30;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = start();
        home(activity);
        activity.findViewById(R.id.tab_all).performClick();
        shown(activity);
        // The first game in the All Games tab list is the one whose package the launch Intent must
        // carry.
        TestSupport.item(activity.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_play).performClick();
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent cloud = next();
        assertEquals(HmCloudMainActivity.class.getName(), cloud.getComponent().getClassName());
        assertEquals("com.demo.starsea", ((HmOpenGameBean) cloud.getSerializableExtra("game")).getPackageName());
    }

    @Test
    public void aNewUserHasNoRecentGames() {
        TestSupport.login();
        MainActivity activity = start();
        home(activity);
        TestSupport.idleUntil(() -> ((TextView) activity.findViewById(R.id.tv_game_map)).getText().length() > 0);
        TestSupport.idleUntil(() -> activity.findViewById(R.id.tv_game_zj).getVisibility() == View.GONE);
    }

    @Test
    public void bannersOpenWhatTheyPointAt() {
        TestSupport.login();
        MainActivity activity = start();
        FeaturedRecommendationsFragment home = home(activity);
        // The wait also requires the fragment to be attached before its banner callback is invoked
        // directly with a null view.
        TestSupport.idleUntil(() -> home.getActivity() != null && ((Banner<?, ?>) activity.findViewById(R.id.banner_game)).getRealCount() == 7);
        String[][] apps = {{GameDetailActivity.class.getName(), "g1"}, {GameDownloadActivity.class.getName(), "g2"},
                {GameDetailActivity.class.getName(), "g3"}, {CloudGameDetailActivity.class.getName(), "g4"}};
        // Banners 0 to 3 open a game screen chosen by type and pass the game id. Banner 4 opens
        // the message list, banner 5 the web screen with its URL, and banner 6 asks before
        // fetching an external link.
        for (int i = 0; i < apps.length; i++) {
            home.OnBannerClick(null, i);
            Intent opened = next();
            assertEquals(apps[i][0], opened.getComponent().getClassName());
            assertEquals(apps[i][1], opened.getStringExtra("id"));
        }
        home.OnBannerClick(null, 4);
        assertEquals(MsgListActivity.class.getName(), next().getComponent().getClassName());
        home.OnBannerClick(null, 5);
        Intent web = next();
        assertEquals(UrlWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/page/event.html", web.getStringExtra("url"));

        // With storage granted, confirming the dialog yields a VIEW Intent for an HTML file,
        // served through a content URI whose path starts with /kuka/.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.OnBannerClick(null, 6);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/html", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().getPath().startsWith("/kuka/"));
    }

    @Test
    public void anExternalLinkStillDownloadsAfterLeaving() {
        TestSupport.login();
        ActivityController<MainActivity> main = launch();
        FeaturedRecommendationsFragment home = home(main.get());
        TestSupport.idleUntil(() -> ((Banner<?, ?>) main.get().findViewById(R.id.banner_game)).getRealCount() == 7);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File saved = new File(main.get().getFilesDir(), "KuKa");
        // The download is confirmed and the screen destroyed inside a block holding the backend's
        // pageGate lock, and the saved file is only counted after the lock is released. One file
        // appearing then, with no screen started, shows that the link still downloads after
        // leaving.
        synchronized (TestSupport.server().pageGate) {
            home.OnBannerClick(null, 6);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The KuKa folder must exist before the activity is torn down, so the download has
            // begun while the screen is alive.
            TestSupport.idleUntil(saved::exists);
            main.pause().stop().destroy();
        }
        TestSupport.idleUntil(() -> saved.list().length == 1);
        assertNull(next());
    }

    @Test
    public void earnCoinsShowsTheWordsAndTheImage() {
        TestSupport.login();
        MainActivity activity = start();
        activity.findViewById(R.id.tab_money).performClick();
        shown(activity);
        TextView marquee = activity.findViewById(R.id.marquee_view);
        // The expected marquee text has each phrase followed by two spaces.
        TestSupport.idleUntil(() -> marquee.getText().toString().equals("签到领时长  邀请好友得金币  金币可兑换游戏时长  "));
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        View image = activity.findViewById(R.id.img);
        // The image is sized to the full screen width with its height at a 300:120 ratio; for
        // example, a 1080-pixel-wide display gives 1080 * 120 / 300 = 432.
        TestSupport.idleUntil(() -> image.getLayoutParams().width == size.x);
        assertEquals(size.x * 120 / 300, image.getLayoutParams().height);

        // Clearing the log first means only lines logged by this click are searched.
        ShadowLog.clear();
        activity.findViewById(R.id.bzbw).performClick();
        // the WeChat SDK got the request (and, with no WeChat installed here, refused it)
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }

    @Test
    public void pushAliasesAreSetOnlyForAStoredUser() {
        String userId = TestSupport.login().getUserId();
        start();
        // Each push client logs exactly one alias call carrying the stored user id; after userID
        // is removed, neither logs anything.
        assertEquals("setAlias 2 " + userId, ShadowLog.getLogsForTag("JPushInterface").get(0).msg);
        assertEquals("setAlias " + userId + " user", ShadowLog.getLogsForTag("MiPushClient").get(0).msg);

        ShadowLog.clear();
        SpUtil.removeSp("userID");
        start();
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("MiPushClient").isEmpty());
    }
}
