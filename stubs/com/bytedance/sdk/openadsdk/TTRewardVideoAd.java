// Stand-in for the CSJ (Pangle) ad SDK's TTRewardVideoAd (outside code, not served here): showing
// adds a blank placeholder, runs the listener through a watched-and-rewarded video, then removes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class TTRewardVideoAd {

    private final View adView;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Context context) {
        this.adView = new View(context);
        this.adView.setBackgroundColor(Color.DKGRAY);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();

        void onAdClose();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * All callbacks fire before this returns and skip, error or bar-click never do, unlike the
     * Pangle SDK, where they follow the user's viewing.
     */
    public void showRewardVideoAd(Activity activity) {
        activity.addContentView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "reward", 0, "");
        listener.onRewardArrived(true, 0, new Bundle());
        listener.onAdClose();
        ((ViewGroup) adView.getParent()).removeView(adView);
    }
}
