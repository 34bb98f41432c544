/*
 * Tests the mine tab fragment hosted on its own through TestSupport.host and backed by the test
 * server. The tests cover the profile and balance display with pull to refresh, redeem codes, the
 * membership expiry reminder, the feedback dialog, logout and account cancellation, and the entry
 * rows. Tests set fields on the backend user object directly before hosting, so the fragment's
 * loads read those values. next() pops the next started Intent to show where a click went.
 */
package com.brivofen.kuka.function.maintable.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.data.source.http.RetrofitClient;
import com.brivofen.kuka.function.details.view.SignInActivity;
import com.brivofen.kuka.function.details.view.TopUpListActivity;
import com.brivofen.kuka.function.details.view.TopupCenterActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.user.view.PersonInfoActivity;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.utils.SpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private final BackendServer server = TestSupport.server();

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheProfileAndBalancesAndPullToRefreshReloadsThem() {
        String userId = TestSupport.login().getUserId();
        BackendServer.User user = server.user(userId);
        // Distinct balances make the totals traceable. The paid total is 1 + 2 = 3, the VIP total
        // is vipTime 3 + vipUniversalTime 4 = 7, and the remaining time is 3 + 7 + freeTime 5 =
        // 15.
        user.payTimeCard = 1;
        user.payPeriodicCard = 2;
        user.vipTime = 3;
        user.vipUniversalTime = 4;
        user.freeTime = 5;
        FragmentActivity activity = TestSupport.host(new MineFragment());
        TestSupport.idleUntil(() -> text(activity, R.id.tv_time_rem).equals("15"));
        assertEquals(user.mobile, text(activity, R.id.tv_phone));
        // The user name is a fixed prefix plus the mobile from index 7 on; for 13912345678 that
        // gives 5678.
        assertEquals("用户" + user.mobile.substring(7), text(activity, R.id.tv_user_name));
        assertEquals("总时长：15", text(activity, R.id.tt_time));
        assertEquals("3", text(activity, R.id.pay_total_time));
        assertEquals("1", text(activity, R.id.pay_sc_time));
        assertEquals("2(当日)", text(activity, R.id.pay_zq_time));
        assertEquals("7", text(activity, R.id.vip_tota_time));
        assertEquals("3(当日)", text(activity, R.id.vip_sd_time));
        assertEquals("4", text(activity, R.id.vip_ty_time));
        assertEquals("5", text(activity, R.id.free_total_time));

        // Raising freeTime from 5 to 25 and refreshing must show 15 - 5 + 25 = 35, and the layout
        // must also return to RefreshState.None.
        user.freeTime = 25;
        SmartRefreshLayout refresh = activity.findViewById(R.id.sf_refresh);
        refresh.autoRefresh(0);
        TestSupport.idleUntil(() -> text(activity, R.id.tv_time_rem).equals("35") && refresh.getState() == RefreshState.None);

        // With an empty stored token, the refresh ends in a toast instead of new data, and the
        // layout still settles back to None.
        SpUtil.writeString("token", "");
        refresh.autoRefresh(0);
        TestSupport.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()) && refresh.getState() == RefreshState.None);
    }

    @Test
    public void aRedeemCodeAddsTimeOnce() {
        String userId = TestSupport.login().getUserId();
        String code = server.issueRedeemCode(50);
        FragmentActivity activity = TestSupport.host(new MineFragment());
        activity.findViewById(R.id.iv_mine_dh).performClick();
        // The test keeps this Dialog reference and uses it again after reopening the popup with
        // iv_mine_dh.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_confirm).performClick();
        // Confirming with an empty code field is refused with a toast.
        TestSupport.idleUntil(() -> "请输入兑换码".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) popup.findViewById(R.id.et_exchange_code)).setText(code);
        popup.findViewById(R.id.tv_confirm).performClick();
        // A valid 50-minute code closes the popup, shows 50 remaining, and credits payTimeCard on
        // the server.
        TestSupport.idleUntil(() -> !popup.isShowing() && text(activity, R.id.tv_time_rem).equals("50"));
        assertEquals(50, server.user(userId).payTimeCard);

        activity.findViewById(R.id.iv_mine_dh).performClick();
        // A second confirm is refused with a toast, and the server balance stays at 50, so the
        // code counts only once.
        popup.findViewById(R.id.tv_confirm).performClick();
        TestSupport.idleUntil(() -> "兑换码无效或已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, server.user(userId).payTimeCard);
    }

    /**
     * Gives the user membership type 2 lasting the given number of days on the server, then writes
     * the server's current user info into SpUtil under userInfo.
     */
    private void memberFor(int days) throws Exception {
        String userId = TestSupport.login().getUserId();
        server.setMembership(userId, 2, days);
        SpUtil.writeObject("userInfo", RetrofitClient.getApi().userInfo().execute().body().getData());
    }

    @Test
    public void theExpiryReminderShowsInTheLastWeekOnly() throws Exception {
        // Three days left falls inside the last week, so hosting shows a reminder dialog stating
        // that count; eight days shows none.
        memberFor(3);
        FragmentActivity activity = TestSupport.host(new MineFragment());
        assertEquals("季度会员", text(activity, R.id.vip_name));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("您的会员将于3天后到期，为避免影响您的使 用体验请及时续费", content.getText().toString());

        // Resetting the recorded dialogs means a null latest dialog proves the second host showed
        // nothing.
        ShadowDialog.reset();
        memberFor(8);
        TestSupport.host(new MineFragment());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theFeedbackDialogShowsBothEntriesAndSavesAQrCode() {
        TestSupport.login();
        MineFragment fragment = new MineFragment();
        FragmentActivity activity = TestSupport.host(fragment);
        // The list starts empty and is filled after the first click on the feedback entry; the
        // second click then shows the dialog with both entries.
        assertTrue(fragment.list.isEmpty());
        activity.findViewById(R.id.ll_yijian).performClick();
        TestSupport.idleUntil(() -> fragment.list.size() == 2);
        activity.findViewById(R.id.ll_yijian).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("QQ反馈群", ((TextView) dialog.findViewById(R.id.tv_title_qq)).getText().toString());
        assertEquals("微信客服", ((TextView) dialog.findViewById(R.id.tv_title_wx)).getText().toString());
        ImageView qr = dialog.findViewById(R.id.qr_wx);
        TestSupport.idleUntil(() -> qr.getDrawable() != null);
        // A long press on the QR image saves it, seen as an insert into the external images
        // MediaStore URI.
        assertTrue(qr.performLongClick());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void logoutAndCancellingBothEndAtLogin() {
        TestSupport.login();
        FragmentActivity activity = TestSupport.host(new MineFragment());
        activity.findViewById(R.id.txt_exit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming logout clears the stored token and starts LoginActivity.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> SpUtil.readString("token", "").isEmpty());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // A fresh login is needed because the first part emptied the token. Cancelling the account
        // through txt_item7 must also delete the backend user.
        String userId = TestSupport.login().getUserId();
        FragmentActivity second = TestSupport.host(new MineFragment());
        second.findViewById(R.id.txt_item7).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestSupport.idleUntil(() -> server.user(userId) == null && SpUtil.readString("token", "").isEmpty());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(SpUtil.readString("token", "").isEmpty());
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        TestSupport.login();
        FragmentActivity activity = TestSupport.host(new MineFragment());
        activity.findViewById(R.id.txt_item4).performClick();
        // The agreement row starts an Intent carrying its URL, and the privacy row opens
        // UrlWebActivity with its own.
        assertEquals("https://app.example/service-agreement.html", next().getStringExtra("url"));
        activity.findViewById(R.id.txt_item5).performClick();
        Intent privacy = next();
        assertEquals(UrlWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://app.example/privacy-policy.html", privacy.getStringExtra("url"));
        // screens[i] and entries[i] are parallel: each row must start exactly that activity.
        Class<?>[] screens = {TopUpListActivity.class, SignInActivity.class, TopupCenterActivity.class};
        int[] entries = {R.id.txt_item1, R.id.txt_item2, R.id.txt_item3};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }

        activity.findViewById(R.id.ll_user_info).performClick();
        Intent profile = next();
        // The profile screen, built from the Intent the user-info row started, must show the same
        // phone as the fragment and a non-empty nickname.
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class, profile).setup().get();
        assertEquals(((TextView) activity.findViewById(R.id.tv_phone)).getText().toString(), text(info, R.id.tv_mobile));
        assertFalse(text(info, R.id.tv_nick_name).isEmpty());
    }
}
