// Stand-in for the CSJ (Pangle) ad SDK's TTFullScreenVideoAd (outside code, not served here): showing
// adds a blank full-size placeholder view to the activity.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTFullScreenVideoAd {

    private final View adView;

    TTFullScreenVideoAd(Context context) {
        this.adView = new View(context);
        this.adView.setBackgroundColor(Color.DKGRAY);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
        activity.addContentView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
