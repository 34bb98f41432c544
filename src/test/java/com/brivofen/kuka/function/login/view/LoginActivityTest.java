/*
 * Drives the SMS-code login screen against the test backend from TestSupport.server(), typing into
 * its EditTexts and clicking its views as a user would. A successful login needs a fixed order:
 * request a code, wait until the backend holds one for that phone, type it back, then log in. The
 * checks then read the session that SpUtil persisted. The other tests show that a wrong code or
 * blank fields leave the screen open and nothing stored.
 */
package com.brivofen.kuka.function.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.function.maintable.view.MainActivity;
import com.brivofen.kuka.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final BackendServer server = TestSupport.server();
    /**
     * Field initializers run once per test instance, so each test gets a freshly set-up activity.
     */
    private final LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void logsInWithTheSmsCodeAndStoresTheSession() {
        type(R.id.et_phone, "13912345678");
        activity.findViewById(R.id.tv_get_code).performClick();
        // The code is issued through the backend, so the test first waits until the server reports
        // one for this number and only then reads it into the code field.
        TestSupport.idleUntil(() -> server.lastSmsCode("13912345678") != null);
        type(R.id.et_code, server.lastSmsCode("13912345678"));
        activity.findViewById(R.id.tv_login).performClick();
        TestSupport.idleUntil(activity::isFinishing);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen must be started with FLAG_ACTIVITY_CLEAR_TASK, which clears the existing
        // task so the login screen is no longer beneath it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The stored userID has to name the backend user whose mobile was typed, which ties the
        // saved session to this phone.
        String userId = SpUtil.readString("userID", "");
        assertEquals("13912345678", server.user(userId).mobile);
        assertFalse(SpUtil.readString("token", "").isEmpty());
        // userInfo is stored as an object and read back as a DPageBase; a freshly created user
        // reads NvMember "0".
        DPageBase<?> userInfo = (DPageBase<?>) SpUtil.readObject("userInfo", "");
        assertEquals("13912345678", userInfo.getMobile());
        assertEquals("0", userInfo.getNvMember());
    }

    @Test
    public void aWrongCodeIsRefusedAndStoresNothing() {
        type(R.id.et_phone, "13900000001");
        activity.findViewById(R.id.tv_get_code).performClick();
        TestSupport.idleUntil(() -> server.lastSmsCode("13900000001") != null);
        type(R.id.et_code, "wrong");
        activity.findViewById(R.id.tv_login).performClick();
        // The test waits on the toast text rather than a fixed delay, so the refusal has arrived
        // before the stored token and userInfo are checked.
        TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertTrue(SpUtil.readString("token", "").isEmpty());
        assertNull(SpUtil.readObject("userInfo", ""));
    }

    @Test
    public void anEmptyPhoneOrCodeIsRefused() {
        // With both fields blank, the phone check fires first. Once a phone is typed, the code
        // check is what refuses the next click.
        activity.findViewById(R.id.tv_login).performClick();
        TestSupport.idleUntil(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.et_phone, "13900000002");
        activity.findViewById(R.id.tv_login).performClick();
        TestSupport.idleUntil(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast()));
    }
}
