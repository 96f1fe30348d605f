/*
 * Static helpers that start the openadsdk ad SDK when needed and then load and display native
 * express, banner, full-screen video and reward video ads. Each loader that gets past its channel
 * check calls init and does all of its loading inside the success callback, so the SDK is started
 * before any ad request; the fail callbacks are empty, so an SDK start failure shows nothing.
 * Native and banner loaders render the returned ad and swap its view into a caller-supplied
 * FrameLayout, which they empty again on load error or dislike. The channel_name string resource
 * picks the download network setting, skips native (TextView overload) and banner ads, and picks
 * the full-screen code ID. The reward loader stores the reward time in the app's SharedPreferences
 * under "RewardTime".
 */
package com.renvonix.sdk.csj;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.List;
import java.util.Locale;

public class CSJAdManagerHolder {
    public static final String SPLASH_mCodeId = "YOUR_SPLASH_CODE_ID";

    public static final int AD_TIME_OUT = 5000;

    // 该开发者主体下的所有广告都能通过此appid拉取
    private static final String APP_ID = "YOUR_APP_ID";

    /**
     * Public entry point used by every loader; callers pass the application context so the SDK is
     * not tied to an activity.
     */
    public static void init(Context context, TTAdSdk.Callback callback) {
        doInit(context, callback);
    }

    // SDK 未就绪时初始化并启动，否则直接回调成功
    private static void doInit(Context context, TTAdSdk.Callback callback) {
        // If the SDK is not yet ready it is configured and started, and the callback fires when
        // the SDK reports start success or failure; if it is already ready, success() runs right
        // away on the caller's thread.
        if (!TTAdSdk.isSdkReady()) {
            TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.start(callback);
        } else {
            callback.success();
        }
    }

    // 配置SDK参数，华为渠道不设置直接下载的网络类型
    private static TTAdConfig buildConfig(Context context) {
        String channel_name = context.getString(R.string.channel_name);
        // The test is a substring check on the literal "HUAWEI", so it is true when the channel
        // name equals "HUAWEI" and also when it is only a part of it, such as "HUA".
        if ("HUAWEI".contains(channel_name)) {
            return new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                    .appName(context.getResources().getString(R.string.app_name))
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                    .debug(false) //测试阶段建议设置为true，正式上线建议关闭调试信息
                    .directDownloadNetworkType()
                    .supportMultiProcess(false)//是否支持多进程
                    .build();
        } else {
            // Same settings as the Huawei branch; the only difference is the network-type list
            // passed to directDownloadNetworkType.
            return new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                    .appName(context.getResources().getString(R.string.app_name))
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                    .debug(false) //测试阶段建议设置为true，正式上线建议关闭调试信息
                    .directDownloadNetworkType(4, 2, 3, 5, 6, 1)
                    .supportMultiProcess(false)//是否支持多进程
                    .build();
        }
    }


    /**
     * The TextView is a fallback message that sits behind the ad: it is hidden once an ad view
     * renders and made visible again when the user dismisses the ad through the dislike menu.
     */
    public static void loadNativeExpressAd(AppCompatActivity appCompatActivity, FrameLayout frameLayout, TextView mTvBackMsg, String NativeExpressAd_mCodeId) {
        String channel_name = appCompatActivity.getString(R.string.channel_name);
        // For Huawei channels the method returns before init, so no SDK start, request or view
        // change happens and the container keeps whatever it held.
        if ("HUAWEI".contains(channel_name)) {
            return;
        }
        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {

            @Override
            public void success() {
                // A TTAdNative is created per call and bound to the activity; the request asks for
                // one ad with an accepted express size of 280 by 0.
                TTAdSdk.getAdManager().createAdNative(appCompatActivity).loadNativeExpressAd(new AdSlot.Builder()
                        .setCodeId(NativeExpressAd_mCodeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        //期望模板广告view的size
                        .setExpressViewAcceptedSize(280, 0)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // Produces a line such as "AdError, error code: 1, error msg: x" after the
                        // prefix, formatted with the device's default locale.
                        Log.e("xxxxxxx", "xxxxxx" + String.format(Locale.getDefault(), "AdError, error code: %d, error msg: %s", i, s));
                        // Empties the container so no earlier ad view stays on screen after a
                        // failed load; the fallback TextView keeps its current visibility.
                        frameLayout.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty result ends the callback silently, leaving the container
                        // and the TextView untouched.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        TTNativeExpressAd ttNativeExpressAd;
                        // With one ad the first is used; with two or more, index 1 (the second ad)
                        // is used.
                        if (ads.size() == 1) {
                            ttNativeExpressAd = ads.get(0);
                        } else {
                            ttNativeExpressAd = ads.get(1);
                        }
                        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {

                            }

                            @Override
                            public void onAdShow(View view, int type) {

                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {

                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                // The view is attached only after a successful render; removing
                                // old children first keeps the container at one ad view at a time.
                                mTvBackMsg.setVisibility(View.GONE);
                                frameLayout.removeAllViews();
                                frameLayout.addView(view);
                            }
                        });
                        ttNativeExpressAd.setDislikeCallback(appCompatActivity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int i, String s, boolean b) {
                                // Choosing a dislike reason brings the fallback message back and
                                // removes the ad view.
                                mTvBackMsg.setVisibility(View.VISIBLE);
                                frameLayout.removeAllViews();
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onShow() {

                            }
                        });
                        // Rendering is started after both listeners are attached, so the render
                        // and dislike callbacks above receive its outcome.
                        ttNativeExpressAd.render();
                    }
                });
            }

            @Override
            public void fail(int i, String s) {

            }
        });
    }

    /**
     * Unlike the other overload there is no channel check and no fallback TextView, and the
     * accepted width follows the screen instead of a fixed 280.
     */
    public static void loadNativeExpressAd(AppCompatActivity appCompatActivity, FrameLayout frameLayout, String NativeExpressAd_mCodeId) {
        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {

            @Override
            public void success() {
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(appCompatActivity);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Fills displayMetrics from the activity's default display, giving the pixel width
                // and density used below.
                appCompatActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The requested width is the full display width in dp, and the height is 0, as in
                // the other overload.
                int widthPixels = displayMetrics.widthPixels;
                // For a 1080-pixel-wide screen at density 3.0 the accepted width is 1080 / 3.0 =
                // 360.
                mTTAdNative.loadNativeExpressAd(new AdSlot.Builder()
                        .setCodeId(NativeExpressAd_mCodeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        //期望模板广告view的size
                        .setExpressViewAcceptedSize(widthPixels / displayMetrics.density, 0)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        // Unlike the other overload the error is not logged; the container is only
                        // cleared.
                        frameLayout.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        TTNativeExpressAd ttNativeExpressAd;
                        // Same selection rule as the first overload: index 0 for a single ad,
                        // otherwise index 1.
                        if (ads.size() == 1) {
                            ttNativeExpressAd = ads.get(0);
                        } else {
                            ttNativeExpressAd = ads.get(1);
                        }
                        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {

                            }

                            @Override
                            public void onAdShow(View view, int type) {

                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {

                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                // Clears before adding so a reload replaces the previous ad view
                                // instead of stacking a second one.
                                frameLayout.removeAllViews();
                                frameLayout.addView(view);
                            }
                        });
                        ttNativeExpressAd.setDislikeCallback(appCompatActivity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int i, String s, boolean b) {
                                // Dislike simply empties the container; there is no fallback view
                                // to restore here.
                                frameLayout.removeAllViews();
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onShow() {

                            }
                        });
                        // Listeners are registered first so that onRenderSuccess is in place when
                        // rendering finishes.
                        ttNativeExpressAd.render();
                    }
                });
            }

            @Override
            public void fail(int i, String s) {

            }
        });
    }


    /**
     * Code ID used for non-Huawei channels; the next constant is chosen when the channel test
     * matches.
     */
    private static final String FullScreenVideoAd_CodeId1 = "YOUR_FULLSCREEN_CODE_ID";
    private static final String FullScreenVideoAd_CodeId1_HW = "YOUR_FULLSCREEN_CODE_ID";

    /**
     * Full-screen video has no channel early return; the channel only decides which code ID is
     * requested.
     */
    public static void loadFullScreenVideoAd(AppCompatActivity appCompatActivity) {

        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {

            @Override
            public void success() {

                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(appCompatActivity);
                String channel_name = appCompatActivity.getString(R.string.channel_name);
                String adId;

                // Same substring test on "HUAWEI" as in buildConfig.
                if ("HUAWEI".contains(channel_name)) {
                    adId = FullScreenVideoAd_CodeId1_HW;
                } else {
                    adId = FullScreenVideoAd_CodeId1;
                }
                // Requests a vertical full-screen video; no ad count or size is set for this slot.
                mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                                .setCodeId(adId)
                                .setSupportDeepLink(true)
                                .setOrientation(TTAdConstant.VERTICAL)
                                .setAdLoadType(TTAdLoadType.LOAD)
                                .build(),
                        new TTAdNative.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int code, String message) {
                                // Code and message are concatenated with no separator, so code 1
                                // with message "x" logs as "1x" after the prefix.
                                Log.e("xxxxxxxx", "xxxxx" + code + message);
                            }

                            // Nothing is done when the ad data arrives; showing waits until the
                            // video is cached.
                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            }

                            // The no-argument cached overload is empty; only the overload that
                            // receives the ad object shows it.
                            @Override
                            public void onFullScreenVideoCached() {
                            }

                            @Override
                            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                                // Shows the ad over the activity as soon as its video is cached,
                                // tagged with the GAME_GIFT_BONUS scene and no custom scene
                                // string.
                                ad.showFullScreenVideoAd(appCompatActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                            }
                        });
            }

            @Override
            public void fail(int i, String s) {

            }
        });
    }


    /**
     * Converts dp to pixels with the display density and rounds half up by adding 0.5 before
     * truncation, e.g. 25 dp at density 2.625 gives 65.625 + 0.5 = 66.125, cast to 66.
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5f);
    }

    /**
     * Banner ads are skipped entirely for Huawei channels, with the same substring test as the
     * other loaders.
     */
    public static void loadBannerExpressAd(AppCompatActivity appCompatActivity, FrameLayout frameLayout, String BannerExpressAd_CodeId) {
        String channel_name = appCompatActivity.getString(R.string.channel_name);
        if ("HUAWEI".contains(channel_name)) {
            return;
        }
        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {

            @Override
            public void success() {
                // Accepted image size is the full screen width in pixels by 60 dp converted to
                // pixels, e.g. 1080 by 165 at density 2.75; unlike the native loaders this uses
                // setImageAcceptedSize rather than an express view size.
                TTAdSdk.getAdManager().createAdNative(appCompatActivity).loadBannerExpressAd(new AdSlot.Builder()
                        .setCodeId(BannerExpressAd_CodeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setImageAcceptedSize(appCompatActivity.getResources().getDisplayMetrics().widthPixels, dp2px(appCompatActivity, 60))
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build(), new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("xxxxxxx", "xxxxxxxx" + "banner加载失败" + code + msg);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        Log.e("xxxxxxx", "xxxxxxxx" + "banner加载成功");
                        // The banner always takes the first ad, unlike the native loaders, which
                        // take index 1 when several arrive.
                        TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                        // 30 * 1000 gives a slide interval of 30000 ms, set before rendering.
                        ttNativeExpressAd.setSlideIntervalTime(30*1000);
                        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {

                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.e("xxxxxxx", "xxxxxxxx" + "banner广告展示");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                Log.e("xxxxxxx", "xxxxxxxx" + "banner渲染失败" + msg + " code:" + code);
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                Log.e("xxxxxxx", "xxxxxxxx" + "banner渲染成功");
                                // Replaces any earlier banner view so the container holds only the
                                // newly rendered one.
                                frameLayout.removeAllViews();
                                frameLayout.addView(view);
                            }
                        });
                        ttNativeExpressAd.setDislikeCallback(appCompatActivity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int i, String s, boolean b) {
                                // Removing the views on dislike leaves the container empty until
                                // another load call.
                                frameLayout.removeAllViews();
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onShow() {

                            }
                        });
                        // Starts rendering; the container only changes in onRenderSuccess, so a
                        // render failure is logged and the previous contents stay.
                        ttNativeExpressAd.render();
                    }
                });
            }

            @Override
            public void fail(int i, String s) {

            }
        });
    }


    /**
     * The wait dialog, result tips and toasts all use the passed activity, so it must still be
     * showing when the SDK callbacks arrive.
     */
    public static void loadRewardVideoAD(AppCompatActivity appCompatActivity, String RewardVideo_mCodeId){
        init(appCompatActivity.getApplicationContext(), new TTAdSdk.Callback() {

            @Override
            public void success() {

                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(appCompatActivity);
                // The wait dialog is shown only after the SDK is ready, so an SDK start failure
                // leaves no dialog; the tips in onError and the cached callback follow it.
                WaitDialog.show(appCompatActivity, "请稍候...");
                mTTAdNative.loadRewardVideoAd(new AdSlot.Builder()
                        .setCodeId(RewardVideo_mCodeId) //广告位id
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .setAdCount(1)
                        .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                        .build(), new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // The error tip appends the numeric code straight after the text, with no
                        // separator.
                        TipDialog.show(appCompatActivity, "加载错误,稍后再试" + code, WaitDialog.TYPE.ERROR);
                    }

                    // Arrival of the ad data does nothing; the tips, listener and show call all
                    // wait for the cached callback.
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                    }

                    @Override
                    public void onRewardVideoCached() {

                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        // The success tip and thank-you toast appear when the video is cached,
                        // before showRewardVideoAd is called.
                        TipDialog.show(appCompatActivity, "加载成功，即将显示", WaitDialog.TYPE.SUCCESS);
                        Toast.makeText(appCompatActivity,"谢谢您的激励，是我们进步的动力！",Toast.LENGTH_LONG).show();
                        // 获得奖励时记录奖励时间
                        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {

                            }

                            /**
                             * 广告的下载条被点击
                             */
                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                // Stores the current time in ms under "RewardTime" in preferences
                                // named after the package; commit writes synchronously and its
                                // boolean result is not read, nor are any of the callback
                                // arguments.
                                SharedPreferences msg_detail = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = msg_detail.edit();
                                edit.putLong("RewardTime", System.currentTimeMillis());
                                edit.commit();
                                Toast.makeText(appCompatActivity,"即可享受无广告福利！",Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onVideoError() {

                            }

                            @Override
                            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                                // Writes the same key as onRewardVerify, so when both callbacks
                                // fire the later write wins and the toast appears twice.
                                SharedPreferences msg_detail = appCompatActivity.getSharedPreferences(appCompatActivity.getPackageName(), Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = msg_detail.edit();
                                edit.putLong("RewardTime", System.currentTimeMillis());
                                edit.commit();
                                Toast.makeText(appCompatActivity,"即可享受无广告福利！",Toast.LENGTH_LONG).show();
                            }

                            /**
                             * 广告视频跳过
                             */
                            @Override
                            public void onSkippedVideo() {

                            }

                            // Closing the ad does nothing here; the stored reward time is the only
                            // lasting effect of a reward callback.
                            @Override
                            public void onAdClose() {

                            }
                        });
                        // Shown only after the interaction listener is attached, so the reward
                        // callbacks above are in place before playback starts.
                        ad.showRewardVideoAd(appCompatActivity);
                    }
                });
            }

            // Empty on SDK start failure: no wait dialog was opened, so nothing needs closing and
            // the user gets no message.
            @Override
            public void fail(int i, String s) {

            }
        });
    }
}
