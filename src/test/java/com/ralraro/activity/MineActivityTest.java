/*
 * Checks the MineActivity entries. Feedback confirms with a toast, about opens a version screen
 * that closes on back, and the share entry opens ClearAdActivity. That entry is hidden while ads
 * are switched off.
 */
package com.ralraro.activity;

import static com.ralraro.Screens.findText;
import static com.ralraro.Screens.nextStarted;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.ralraro.poem.BuildConfig;
import com.ralraro.poem.R;
import com.renvonix.sdk.SharedPreferencesHelper;
import com.renvonix.sdk.advip.wxpay.ClearAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    private MineActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric only records the start request, so the test checks it and then builds
        // MineActivity itself.
        main.findViewById(R.id.main_mine).performClick();
        assertEquals(MineActivity.class.getName(), nextStarted(main));
        return Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    @Test
    public void settingsEntriesWork() {
        MineActivity mine = openFromMain();
        mine.findViewById(R.id.mine_feedback_layout).performClick();
        // Tapping 确定 in the feedback dialog produces the thank-you toast.
        findText(mine, "确定").performClick();
        assertEquals("感谢您的反馈，我们将更加努力做到完美", ShadowToast.getTextOfLatestToast());

        mine.findViewById(R.id.mine_about_layout).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted(mine));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Only the end is checked, since the text begins with the app name and a space.
        assertTrue(((TextView) about.findViewById(R.id.about_version)).getText().toString().endsWith(BuildConfig.VERSION_NAME));
        about.findViewById(R.id.about_back).performClick();
        assertTrue(about.isFinishing());

        mine.findViewById(R.id.mine_share_layout).performClick();
        assertEquals(ClearAdActivity.class.getName(), nextStarted(mine));
        mine.findViewById(R.id.mine_back).performClick();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void shareEntryFollowsAdSwitch() {
        // Robolectric starts each test with empty preferences, so no reward time is stored yet.
        assertEquals(View.VISIBLE, openFromMain().findViewById(R.id.mine_share_layout).getVisibility());
        // Storing the current time as RewardTime puts the user inside the reward period, so
        // AdConfig reports ads off and the entry is GONE.
        SharedPreferencesHelper.put(RuntimeEnvironment.getApplication(), "RewardTime", System.currentTimeMillis());
        assertEquals(View.GONE, openFromMain().findViewById(R.id.mine_share_layout).getVisibility());
    }
}
