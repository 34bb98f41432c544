/*
 * Asserts nothing. It logs in, starts the launcher activity, and for each of the five tabs clicks
 * it, lets pending work run, renders the whole window to a PNG and prints the texts shown. NATIVE
 * graphics mode makes draw produce real pixels.
 */
package com.brivofen.kuka;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivofen.kuka.function.maintable.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start example (README): the server replacement with a signed-in user, then the app started
 * from the manifest's launcher; each tab is saved to target/screens/ and its visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // Logs in before the activity exists, so the activity starts with a stored session.
        TestSupport.login();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.brivofen.kuka");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        int[] tabs = {R.id.tab_game, R.id.tab_money, R.id.tab_all, R.id.tab_topup, R.id.tab_mine};
        new File("target/screens").mkdirs();
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Each round idles the main looper for 50 ms (the condition holds at once) and sleeps
            // 30 ms, about 0.9 s of wall time in all, which gives HTTP answers from other threads
            // time to arrive.
            for (int wait = 0; wait < 30; wait++) {
                TestSupport.idleUntil(() -> true);
                Thread.sleep(30);
            }
            View root = activity.getWindow().getDecorView();
            // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi's factor of 2.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            try (FileOutputStream out = new FileOutputStream("target/screens/tab" + (i + 1) + ".png")) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder texts = new StringBuilder();
            visibleTexts(root, texts);
            System.out.println("tab " + (i + 1) + ":" + texts);
        }
    }

    private static void visibleTexts(View view, StringBuilder texts) {
        // isShown is false when this view or an ancestor isn't visible, so hidden tabs and their
        // whole subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; each text found is preceded by a bar separator.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
