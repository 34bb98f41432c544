package com.brivofen.kuka;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.data.bean.LoginBean;
import com.brivofen.kuka.data.source.http.RetrofitClient;
import com.brivofen.kuka.utils.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared by every test: the backend replacement (started once, on the port of base_url), a
 * logged-in user made through the server, and idling the main looper until answers arrive.
 */
public final class TestSupport {
    /** Started when the first test uses this class, on the port of base_url. */
    private static final BackendServer server = start();
    private static final AtomicLong phones = new AtomicLong(13800000000L);

    private TestSupport() {
    }

    private static BackendServer start() {
        try {
            int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
            return new BackendServer(new File("stubs/server"), port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static BackendServer server() {
        return server;
    }

    /** A new user logged in through the server, with the session stored as the app stores it. */
    public static LoginBean login() {
        try {
            String mobile = String.valueOf(phones.incrementAndGet());
            RetrofitClient.getApi().sendSmsCode(mobile).execute();
            LoginBean login = RetrofitClient.getApi().login(mobile, server.lastSmsCode(mobile)).execute().body().getData();
            SpUtil.writeString("token", login.getToken());
            SpUtil.writeString("userID", login.getUserId());
            SpUtil.writeObject("userInfo", login.getUserInfo());
            return login;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fragment, shown in a plain activity. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Row `position` of a list, laid out once its data has arrived. */
    public static View item(RecyclerView list, int position) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Runs the main looper until the condition holds (at most about 5 s). */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not reached");
    }
}
