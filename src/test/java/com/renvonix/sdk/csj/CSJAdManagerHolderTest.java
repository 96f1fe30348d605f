/*
 * Checks CSJAdManagerHolder's loading inside a MainActivity: each express-ad load adds exactly one
 * view to the container it is given and hides the fallback message view, a full-screen video adds
 * one view over the activity's content, and dp2px converts at the device density, with a native ad
 * sized to the full display width.
 */
package com.renvonix.sdk.csj;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralraro.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CSJAdManagerHolderTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void expressAdsFillTheirContainer() {
        FrameLayout frame = new FrameLayout(activity);
        TextView backMsg = new TextView(activity);
        CSJAdManagerHolder.loadNativeExpressAd(activity, frame, backMsg, "native");
        assertEquals(1, frame.getChildCount());
        assertEquals(View.GONE, backMsg.getVisibility());

        frame = new FrameLayout(activity);
        CSJAdManagerHolder.loadNativeExpressAd(activity, frame, "native");
        assertEquals(1, frame.getChildCount());

        frame = new FrameLayout(activity);
        CSJAdManagerHolder.loadBannerExpressAd(activity, frame, "banner");
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void fullScreenVideoShows() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        CSJAdManagerHolder.loadFullScreenVideoAd(activity);
        // addContentView adds to android.R.id.content, so showing the video raises its child count
        // by one.
        assertEquals(before + 1, content.getChildCount());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dp2pxRoundsByDensityAndScreenWideAdFitsTheScreen() {
        // xxhdpi has density 3, so 60 dp gives 180 px and 0.5 dp gives 1.5, which rounds up to 2.
        assertEquals(180, CSJAdManagerHolder.dp2px(activity, 60));
        assertEquals(2, CSJAdManagerHolder.dp2px(activity, 0.5f));

        FrameLayout frame = new FrameLayout(activity);
        CSJAdManagerHolder.loadNativeExpressAd(activity, frame, "native");
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The ad view's width must equal widthPixels exactly, so the accepted width in dp times
        // the density lands on the screen width.
        assertEquals(screenWidth, frame.getChildAt(0).getLayoutParams().width);
    }
}
