/*
 * Exercises the game search screen: typed queries and the history labels they leave, the screen
 * each result opens according to its type, and the checks the play button makes before a cloud
 * game starts. search() is the shared entry point: it types the text, clicks the search button and
 * returns the results list. That list's adapter fills later, so callers wait on its contents.
 * next() pops the next Intent started from the application, which is how each test sees where a
 * click led. Play tests log in through TestSupport and set balances on the backend user before
 * clicking.
 */
package com.brivofen.kuka.function.maintable.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GameSearchActivityTest {
    private final BackendServer server = TestSupport.server();

    /**
     * The list is returned right after the click, so its items may not be bound yet.
     */
    private static RecyclerView search(GameSearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(text);
        activity.findViewById(R.id.tv_search).performClick();
        return activity.findViewById(R.id.rv_game);
    }

    /**
     * getNextStartedActivity consumes the Intent, so each call returns the following one, or null
     * when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void searchesKeepAHistoryThatSurvivesTheScreen() {
        ActivityController<GameSearchActivity> controller = Robolectric.buildActivity(GameSearchActivity.class).setup();
        GameSearchActivity activity = controller.get();
        ViewGroup labels = activity.findViewById(R.id.lable);
        // An empty query adds no history label.
        search(activity, "");
        assertEquals(0, labels.getChildCount());
        search(activity, "赛车");
        RecyclerView results = search(activity, "星海");
        // The two non-empty searches leave two labels, and the second query is expected to yield
        // two results.
        assertEquals(2, labels.getChildCount());
        TestSupport.idleUntil(() -> results.getAdapter().getItemCount() == 2);

        // Clicking the first label reruns that earlier query, so both the search box and the first
        // result change back to the first search.
        labels.getChildAt(0).performClick();
        TestSupport.idleUntil(() -> "疾速赛车".equals(((TextView) TestSupport.item(results, 0).findViewById(R.id.tv_game_name)).getText().toString()));
        assertEquals("赛车", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        // Destroying this screen and opening a new one shows that the history outlives the
        // activity and keeps search order, with the second label holding the second query. The del
        // button then clears every label.
        controller.pause().stop().destroy();

        GameSearchActivity reopened = Robolectric.setupActivity(GameSearchActivity.class);
        ViewGroup kept = reopened.findViewById(R.id.lable);
        assertEquals("星海", ((TextView) kept.getChildAt(1)).getText().toString());
        reopened.findViewById(R.id.del).performClick();
        assertEquals(0, kept.getChildCount());
    }

    @Test
    public void aResultOpensTheScreenOfItsAppType() {
        GameSearchActivity activity = Robolectric.setupActivity(GameSearchActivity.class);
        // Each row holds the query, the id extra expected on the Intent, and the screen the first
        // result must open; the same game family routes to different screens by type.
        String[][] cases = {{"星海远征2", "g7", GameDetailActivity.class.getName()}, {"疾速赛车", "g2", GameDownloadActivity.class.getName()},
                {"疾速赛车完整版", "g3", GameDetailActivity.class.getName()}, {"云手机", "g4", CloudGameDetailActivity.class.getName()}};
        for (String[] c : cases) {
            RecyclerView results = search(activity, c[0]);
            TestSupport.idleUntil(() -> c[0].equals(((TextView) TestSupport.item(results, 0).findViewById(R.id.tv_game_name)).getText().toString()));
            TestSupport.item(results, 0).performClick();
            Intent opened = next();
            assertEquals(c[2], opened.getComponent().getClassName());
            assertEquals(c[1], opened.getStringExtra("id"));
        }
        // Opening g3 with isFull true must show the full-edition kind line and that edition's
        // description.
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent().putExtra("id", "g3").putExtra("isFull", true)).setup().get();
        TextView kind = detail.findViewById(R.id.tv_kind);
        TestSupport.idleUntil(() -> kind.getText().toString().equals("手游 · 完整版"));
        assertEquals("完整版：全部赛道与车辆。", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
    }

    /**
     * Grants READ_PHONE_STATE before the screen starts, searches for the game, then taps the play
     * button on the first result without waiting for results.
     */
    private GameSearchActivity play(String game) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        GameSearchActivity activity = Robolectric.setupActivity(GameSearchActivity.class);
        RecyclerView results = search(activity, game);
        TestSupport.item(results, 0).findViewById(R.id.tv_play).performClick();
        return activity;
    }

    @Test
    public void playLaunchesTheCloudGameForAUserWithTime() {
        String userId = TestSupport.login().getUserId();
        // A 30-minute time card passes the balance check, whereas playNeedsMoreThanTenMinutes
        // shows that exactly 10 is refused.
        server.user(userId).payTimeCard = 30;
        GameSearchActivity activity = play("王城守卫");
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The launch Intent carries an HmOpenGameBean whose remaining duration is the 30 minutes
        // set above and whose user is the logged-in one.
        HmOpenGameBean bean = (HmOpenGameBean) next().getSerializableExtra("game");
        assertEquals("com.demo.citywatch", bean.getPackageName());
        assertEquals(1, bean.getHaiMaGameType());
        assertEquals(30, bean.getRemainingDuration());
        assertEquals(userId, bean.getUserId());
        // The cloud screen renders the bean's package, type, user and minutes into one text view.
        HmCloudMainActivity cloud = Robolectric.buildActivity(HmCloudMainActivity.class, new Intent().putExtra("game", bean)).setup().get();
        assertEquals("云游戏 com.demo.citywatch（类型 1）\n用户 " + userId + "\n剩余时长 30 分钟",
                ((TextView) cloud.findViewById(R.id.cloud_game)).getText().toString());

        RecyclerView results = activity.findViewById(R.id.rv_game);
        // A second tap on play on the same screen is answered with a toast.
        TestSupport.item(results, 0).findViewById(R.id.tv_play).performClick();
        TestSupport.idleUntil(() -> "游戏正在启动，请勿多次点击".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void playNeedsMoreThanTenMinutes() {
        String userId = TestSupport.login().getUserId();
        // With 10 free minutes and nothing else, the check fails, so the limit is strictly more
        // than ten. The null from next() confirms that no screen was started.
        server.user(userId).freeTime = 10;
        play("王城守卫");
        TestSupport.idleUntil(() -> "当前套餐时长不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next());
    }

    @Test
    public void withNoStoredUserPlayLeadsToLogin() {
        String userId = TestSupport.login().getUserId();
        server.user(userId).freeTime = 60;
        // The backend user still has 60 minutes, so only the missing stored userID explains the
        // dialog. Its positive button leads to LoginActivity.
        SpUtil.removeSp("userID");
        play("王城守卫");
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录已失效，请重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
