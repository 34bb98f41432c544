/*
 * Exercises the sign-in screen and the awards list against the backend replacement, each with a
 * freshly logged-in user. It also checks that a stored profile without an avatar still lets the
 * screen open.
 */
package com.brivofen.kuka.function.details.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.source.http.RetrofitClient;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Test
    public void signingInAddsTodaysPrizeOnce() {
        String userId = TestSupport.login().getUserId();
        SignInActivity activity = Robolectric.setupActivity(SignInActivity.class);
        TextView button = activity.findViewById(R.id.tv_to_sgin_in);
        TextView streak = activity.findViewById(R.id.tv_sign_in_num);
        // The screen loads its state asynchronously; tapping only after the zero-day text appears
        // makes the click act on loaded data.
        TestSupport.idleUntil(() -> streak.getText().toString().startsWith("你已经连续签到0天"));

        button.performClick();
        TestSupport.idleUntil(() -> streak.getText().toString().equals("你已经连续签到1天,获得 5min 总时长"));
        // The success notice is the latest AlertDialog that Robolectric recorded.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("签到成功!", shadowOf(dialog).getMessage().toString());
        assertEquals("今日已签到", button.getText().toString());
        // One sign-in on a first day credits 5 free minutes on the server.
        assertEquals(5, TestSupport.server().user(userId).freeTime);
        RecyclerView days = activity.findViewById(R.id.recycler_view);
        assertEquals("已签到", ((TextView) TestSupport.item(days, 0).findViewById(R.id.tv_sign_state)).getText().toString());

        button.performClick();
        // A second tap only shows the already-signed toast, and the server credit stays at 5.
        TestSupport.idleUntil(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, TestSupport.server().user(userId).freeTime);
    }

    @Test
    public void aStoredProfileWithoutAnAvatarStillOpens() {
        TestSupport.login();
        // Replaces the profile saved at login with one holding only a nick name and a mobile, so
        // fields such as the avatar are null.
        SpUtil.writeObject("userInfo", new Gson().fromJson("{\"nickName\":\"小明\",\"mobile\":\"13800000000\"}", DPageBase.class));
        SignInActivity activity = Robolectric.setupActivity(SignInActivity.class);
        assertEquals("小明", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void myAwardsListsTheSignIn() throws Exception {
        TestSupport.login();
        // Signs in synchronously through the API before the awards screen opens, so the screen's
        // first load already has the entry.
        RetrofitClient.getApi().addSignIn().execute();
        MyAwardActivity awards = Robolectric.setupActivity(MyAwardActivity.class);
        RecyclerView list = awards.findViewById(R.id.recycler_view);
        // substring(5) drops the year and its dash from the ISO date, leaving the month-day form
        // that the row shows.
        assertEquals(LocalDate.now().toString().substring(5), ((TextView) TestSupport.item(list, 0).findViewById(R.id.tv_sign_date)).getText().toString());
        assertEquals("+5分钟", ((TextView) TestSupport.item(list, 0).findViewById(R.id.tv_sign_prize)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
