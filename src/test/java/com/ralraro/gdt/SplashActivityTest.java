/*
 * Walks SplashActivity through consent, the splash ad and the start of MainActivity. The consent
 * flag isAggrer and the RewardTime preference steer each launch. Static SDK and channel flags are
 * reset so the tests stay independent, and looper time is stepped to check when MainActivity
 * starts.
 */
package com.ralraro.gdt;

import static com.ralraro.Screens.findText;
import static com.ralraro.Screens.idle;
import static com.ralraro.Screens.nextStarted;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralraro.activity.MainActivity;
import com.ralraro.poem.R;
import com.renvonix.sdk.SharedPreferencesHelper;
import com.renvonix.sdk.advip.wxpay.ClearAdActivity;
import com.renvonix.sdk.gdt.GDTAdManagerHolder;
import com.renvonix.sdk.lc.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startSdkAnew() {
        // Static fields outlive each test, so a start recorded by an earlier test would make init
        // skip the SDK.
        GDTAdManagerHolder.GDTAdSDKIsInit = false;
    }

    private SplashActivity launch(boolean agreed) {
        // Stored as a Boolean so that later reads with a false default use getBoolean.
        SharedPreferencesHelper.put(context, "isAggrer", agreed);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void firstLaunchShowsTermsWithLinksAndAgreeGoesOn() {
        SplashActivity splash = launch(false);
        // The consent dialog is posted, so the looper runs before its text view is looked up.
        idle(0);
        TextView msg = splash.getWindow().getDecorView().findViewById(com.renvonix.sdk.R.id.mTvMsg);
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        // There is one span per title: 《用户协议》 first, then 《隐私政策》, which links[1] opens.
        assertEquals(2, links.length);
        links[1].onClick(msg);
        assertNotNull(findText(splash, context.getString(R.string.privacy_policy)));

        // While the terms are shown, Back must not close the splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        findText(splash, "同意").performClick();
        assertTrue((boolean) SharedPreferencesHelper.get(context, "isAggrer", false));
        // Five seconds cover the splash after consent, before MainActivity is expected.
        idle(5000);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void decliningClosesWithoutConsent() {
        SplashActivity splash = launch(false);
        findText(splash, "暂不同意").performClick();
        assertTrue(splash.isFinishing());
        // Some toast must be shown, though its text is not checked.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse((boolean) SharedPreferencesHelper.get(context, "isAggrer", false));
    }

    @Test
    public void laterLaunchShowsSplashAdThenMain() {
        SplashActivity splash = launch(true);
        assertNull(findText(splash, "同意"));
        // One child means the splash ad was placed in the container.
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.splash_container)).getChildCount());
        View buyVip = splash.findViewById(R.id.no_ad_buy_vip);
        assertEquals(View.VISIBLE, buyVip.getVisibility());
        buyVip.performClick();
        assertEquals(ClearAdActivity.class.getName(), nextStarted(splash));

        // MainActivity must not have started by 4 s, but must have started by 5 s.
        idle(4000);
        assertNull(nextStarted(splash));
        idle(1000);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void adDismissedOnLandingPageGoesOnAfterReturn() {
        SharedPreferencesHelper.put(context, "isAggrer", true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // A paused splash, as when the ad's landing page is open, must not move on even after 5 s;
        // resuming makes it move on.
        SplashActivity splash = controller.setup().pause().get();
        idle(5000);
        assertNull(nextStarted(splash));
        controller.resume();
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void adsOffOrVivoGoStraightOn() {
        // A reward just now switches ads off, so no ad is added and MainActivity starts within 1
        // s.
        SharedPreferencesHelper.put(context, "RewardTime", System.currentTimeMillis());
        SplashActivity splash = launch(true);
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.splash_container)).getChildCount());
        idle(1000);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));

        SharedPreferencesHelper.put(context, "RewardTime", 0L);
        AdConfig.isVIVO = true;
        try {
            splash = launch(true);
            // On the vivo channel, MainActivity starts only after 1.1 s, and by 1.2 s.
            idle(1100);
            assertNull(nextStarted(splash));
            idle(100);
            assertEquals(MainActivity.class.getName(), nextStarted(splash));
        } finally {
            // Reset in finally so the static flag cannot leak into other tests.
            AdConfig.isVIVO = false;
        }
    }

    @Test
    public void noAdOrFailedSdkStartStillReachesMain() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, MainActivity starts during setup, with no looper time stepped.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch(true);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));

        GDTAdManagerHolder.GDTAdSDKIsInit = false;
        // Clearing the requested permissions makes the SDK start fail. The flag stays false, and
        // MainActivity still opens.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).requestedPermissions = new String[0];
        splash = launch(true);
        assertFalse(GDTAdManagerHolder.GDTAdSDKIsInit);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }
}
