/*
 * Drives ClearAdActivity under Robolectric and checks through AdConfig.isAdOpen that the reward
 * button stores a RewardTime and turns ads off, that the vip button starts VipAdActivity and back
 * finishes the screen, and that a RewardTime keeps ads off only while it lies within
 * REWARD_AD_FREE_TIME of now.
 */
package com.renvonix.sdk.advip.wxpay;

import static com.ralraro.Screens.nextStarted;
import static org.junit.Assert.*;

import android.content.Context;

import com.renvonix.sdk.R;
import com.renvonix.sdk.SharedPreferencesHelper;
import com.renvonix.sdk.lc.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClearAdActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private boolean adsOn() {
        boolean[] on = new boolean[1];
        // The answer is read right after the call, so isAdOpen must call back before it returns,
        // or the array's default false comes back.
        AdConfig.isAdOpen(context, isOpen -> on[0] = isOpen);
        return on[0];
    }

    @Test
    public void rewardVideoTurnsAdsOffAndVipOpensSponsorship() {
        ClearAdActivity clearAd = Robolectric.buildActivity(ClearAdActivity.class).setup().get();
        assertTrue(adsOn());
        clearAd.findViewById(R.id.clear_ad_reward).performClick();
        assertTrue((long) SharedPreferencesHelper.get(context, "RewardTime", 0L) > 0);
        assertFalse(adsOn());

        clearAd.findViewById(R.id.clear_ad_vip).performClick();
        assertEquals(VipAdActivity.class.getName(), nextStarted(clearAd));
        clearAd.findViewById(R.id.clear_ad_back).performClick();
        assertTrue(clearAd.isFinishing());
    }

    @Test
    public void rewardOutsideAdFreePeriodLeavesAdsOn() {
        long now = System.currentTimeMillis();
        // With RewardTime one minute (60_000 ms) inside the ad-free window, ads stay off; the next
        // put moves it one minute past the window, and ads are on again.
        SharedPreferencesHelper.put(context, "RewardTime", now - AdConfig.REWARD_AD_FREE_TIME + 60_000);
        assertFalse(adsOn());
        SharedPreferencesHelper.put(context, "RewardTime", now - AdConfig.REWARD_AD_FREE_TIME - 60_000);
        assertTrue(adsOn());
    }
}
