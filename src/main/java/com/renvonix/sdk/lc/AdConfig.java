/*
 * Decides whether ads are shown, combining the stored tip status with the time of the last reward
 * video.
 */
package com.renvonix.sdk.lc;

import android.content.Context;

import com.renvonix.sdk.SharedPreferencesHelper;
import com.renvonix.sdk.advip.wxpay.WXPayOrderUtils;
import com.renvonix.sdk.advip.wxpay.interfaces.WXUserVipListener;

public class AdConfig {
    // 是否由广告开关决定是否显示广告
    public static boolean isConfig = true;
    // vivo渠道不显示开屏广告
    public static boolean isVIVO = false;
    // 赞赏用户不显示广告，由WXPayOrderUtils.isUserVip设置
    public static boolean isUserVip = false;
    // 观看激励视频后免广告的时长：24小时
    public static final long REWARD_AD_FREE_TIME = 24 * 60 * 60 * 1000L;

    /**
     * 广告开关；isCheckVip为true时先向后台查询赞赏状态
     */
    public static void getConfig(Context context, boolean isCheckVip, AdConfigInterface adConfigInterface) {
        if (isCheckVip) {
            // The listener's arguments go unused. WXPayOrderUtils.isUserVip sets the static
            // isUserVip flag before calling back, and isAdOpen reads that flag.
            WXPayOrderUtils.isUserVip(context, new WXUserVipListener() {
                @Override
                public void isVipListener(boolean isvip, int num, int totalFree) {
                    isAdOpen(context, adConfigInterface);
                }
            });
        } else {
            isAdOpen(context, adConfigInterface);
        }
    }

    /**
     * 赞赏用户或激励视频奖励仍在免广告期内时关闭广告
     */
    public static void isAdOpen(Context context, AdConfigInterface adConfigInterface) {
        // RewardTime must be stored as a long. The default of 0 makes the elapsed time huge, so no
        // reward period applies.
        long rewardTime = (long) SharedPreferencesHelper.get(context, "RewardTime", 0L);
        // Example: a reward one hour ago gives 3,600,000 ms, which is under 86,400,000, so ads
        // stay off.
        boolean isRewarded = System.currentTimeMillis() - rewardTime < REWARD_AD_FREE_TIME;
        adConfigInterface.isAdConfig(!isUserVip && !isRewarded);
    }
}
