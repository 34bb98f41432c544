package cloudgame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the cloud-game service's player view (the service plays the game on its servers and
 * streams it), which can't be had: it shows what it would play.
 */
public class CloudGameView extends TextView {
    public CloudGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void play(String packageName, int gameType, String userId, int minutesLeft, String channelCode, String cloudToken) {
        setText("云游戏 " + packageName + "（类型 " + gameType + "）\n用户 " + userId + "\n剩余时长 " + minutesLeft + " 分钟");
    }
}
