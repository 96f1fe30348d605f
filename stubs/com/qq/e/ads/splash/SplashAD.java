// Stand-in for the GDT ad SDK's SplashAD (outside code, not served here): loads asynchronously when
// a network is connected, shows a blank placeholder view for 5 seconds, then dismisses it.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private static final int NO_NETWORK_CODE = 3001;
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000L;
    private static final long DISPLAY_MILLIS = 5000;

    private final Activity activity;
    private final SplashADListener listener;
    private boolean loaded;

    /**
     * posId and fetchDelay are ignored in this stub, so no fetch ever times out, unlike the GDT
     * SDK, where fetchDelay bounds how long fetching may take.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    listener.onNoAD(new AdError(NO_NETWORK_CODE, "no network"));
                    return;
                }
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + EXPIRE_MILLIS);
            }
        });
    }

    public void showAd(final ViewGroup container) {
        if (!loaded) {
            return;
        }
        final View adView = new View(activity);
        adView.setBackgroundColor(Color.LTGRAY);
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(adView);
                listener.onADDismissed();
            }
        }, DISPLAY_MILLIS);
    }
}
