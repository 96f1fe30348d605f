// Stand-in for the CSJ (Pangle) ad SDK's TTNativeExpressAd (outside code, not served here): render()
// reports its blank placeholder view as rendered and shown, as wide as the accepted width in dp.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {

    private static final int AD_TYPE = 0;

    private final View adView;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, float width, float height) {
        this.adView = new View(context);
        this.adView.setBackgroundColor(Color.LTGRAY);
        if (width > 0) {
            float density = context.getResources().getDisplayMetrics().density;
            this.adView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(width * density), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.width = width;
        this.height = height;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The callback is dropped in this stub, so no dislike is ever reported, unlike the Pangle SDK,
     * which calls it when the user dismisses the ad.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setSlideIntervalTime(int intervalTime) {
    }

    public void render() {
        listener.onRenderSuccess(adView, width, height);
        listener.onAdShow(adView, AD_TYPE);
    }
}
