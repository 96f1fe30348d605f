/*
 * Runs the launch screen: until the user accepts the agreement dialog it keeps asking, and once
 * accepted it either loads a splash ad or waits briefly, then opens MainActivity and finishes. The
 * ad path goes through loadSplashAd, which starts the GDT SDK and fetches the ad, shows it in the
 * container once loaded, and relies on SpAdListener callbacks to leave. Every exit goes through
 * goToMainActivity, which shares the mForceGoMain flag with onResume and onPause. If an ad ends
 * while this screen is paused, that call only sets the flag, and the jump happens on the next
 * resume.
 */
package com.ralraro.gdt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.SharedPreferencesHelper;
import com.renvonix.sdk.ShowUserDialog;
import com.renvonix.sdk.advip.wxpay.ClearAdActivity;
import com.renvonix.sdk.csj.CSJAdManagerHolder;
import com.renvonix.sdk.gdt.GDTAdManagerHolder;
import com.renvonix.sdk.lc.AdConfig;
import com.renvonix.sdk.lc.AdConfigInterface;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.MIUIStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.ralraro.activity.MainActivity;
import com.ralraro.poem.R;
import com.ralraro.utils.Const;

public class SplashActivity extends AppCompatActivity {

    private FrameLayout mSplashContainer;

    /**
     * One listener instance is passed to every SplashAD built here, and its callbacks read this
     * activity's fields.
     */
    private SpAdListener mSpAdListener = new SpAdListener();

    /**
     * True only while leaving for MainActivity is allowed: onPause sets it false, and the end of
     * onResume or a blocked goToMainActivity call sets it true. It starts false, so a first
     * goToMainActivity call made before the first resume only sets it.
     */
    private boolean mForceGoMain;
    /**
     * Kept so that later resumes re-show the same agreement dialog instead of building another
     * one.
     */
    private MessageDialog messageDialog;

    /**
     * Opens ClearAdActivity; stays hidden until onADPresent reports an ad on screen.
     */
    private FrameLayout no_ad_buy_vip;
    /**
     * Assigned when the SDK starts and read back in onADLoaded to show the fetched ad.
     */
    private SplashAD splashAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mSplashContainer = this.findViewById(R.id.splash_container);
        mSplashContainer.removeAllViews();
        no_ad_buy_vip = this.findViewById(R.id.no_ad_buy_vip);
        no_ad_buy_vip.setVisibility(View.GONE);
        no_ad_buy_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, ClearAdActivity.class));
            }
        });
        // The stored agreement flag defaults to false, so on a first install nothing loads here
        // and onResume shows the agreement dialog instead.
        boolean isAggrer = (boolean)SharedPreferencesHelper.get(SplashActivity.this, "isAggrer", false);
        if (isAggrer) {
            // When AdConfig.isConfig is set, a remote switch chooses between the ad and a plain
            // Const.DELAY_TIME wait of 1000 ms before leaving; otherwise the ad is tried directly.
            if (AdConfig.isConfig) {
                AdConfig.getConfig(this, true, new AdConfigInterface() {
                    @Override
                    public void isAdConfig(boolean isAdSwitch) {
                        if (isAdSwitch) {
                            loadSplashAd(SplashActivity.this, mSplashContainer, "YOUR_SPLASH_POS_ID", CSJAdManagerHolder.AD_TIME_OUT);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    goToMainActivity();
                                }
                            }, Const.DELAY_TIME);
                        }
                    }
                });
            } else {
                loadSplashAd(SplashActivity.this, mSplashContainer, "YOUR_SPLASH_POS_ID", CSJAdManagerHolder.AD_TIME_OUT);
            }

        }
        // DialogX is set up here, after the branch above but before onResume, where the agreement
        // dialog is first built.
        DialogX.init(this);
        DialogX.globalStyle = MIUIStyle.style();
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        DialogX.cancelable = false;
        DialogX.tipTheme = DialogX.THEME.LIGHT;

    }

    /**
     * 开屏页屏蔽返回键
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 未同意协议时弹出协议对话框；已同意且从后台返回时直接跳转到MainActivity
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume because the dialog's OK button can store true between resumes.
        boolean isAggrer = (boolean)SharedPreferencesHelper.get(SplashActivity.this, "isAggrer", false);
        if (!isAggrer) {
            if (messageDialog == null) {
                // Built only once. The standard message is left blank with font size 1 because the
                // real text comes from the custom layout bound below, and the dialog cannot be
                // cancelled by outside taps.
                messageDialog = MessageDialog.show("温馨提示", "", "同意")
                        .setCustomView(new OnBindView<MessageDialog>(com.renvonix.sdk.R.layout.layout_custom_agrdialog) {
                            @Override
                            public void onBind(MessageDialog dialog, View v) {
                                TextView textView = v.findViewById(com.renvonix.sdk.R.id.mTvMsg);
                                // LinkMovementMethod is needed for the clickable spans from
                                // ShowUserDialog to react to taps.
                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                                textView.setText(ShowUserDialog.getClickableSpan(SplashActivity.this));
                            }
                        })
                        .setTitle("温馨提示")
                        .setMessageTextInfo(new TextInfo().setFontSize(1))
                        .setMessage("  ")
                        .setMaskColor(0x80000000)
                        .setCancelable(false)
                        .setOkButton("同意", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Stored first, so a recreated activity counts the user as agreed;
                                // then the same ad-or-delay choice as in onCreate runs.
                                SharedPreferencesHelper.put(SplashActivity.this, "isAggrer", true);
                                if (AdConfig.isConfig) {
                                    AdConfig.getConfig(SplashActivity.this, true, new AdConfigInterface() {
                                        @Override
                                        public void isAdConfig(boolean isAdSwitch) {
                                            if (isAdSwitch) {
                                                loadSplashAd(SplashActivity.this, mSplashContainer, "YOUR_SPLASH_POS_ID", CSJAdManagerHolder.AD_TIME_OUT);
                                            } else {
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        goToMainActivity();
                                                    }
                                                }, Const.DELAY_TIME);
                                            }
                                        }
                                    });
                                } else {
                                    loadSplashAd(SplashActivity.this, mSplashContainer, "YOUR_SPLASH_POS_ID", CSJAdManagerHolder.AD_TIME_OUT);
                                }
                                // Returning false lets DialogX close the dialog after the click.
                                return false;
                            }
                        }).setCancelButton("暂不同意")
                        .setCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                Toast.makeText(SplashActivity.this, "请必须要同意全部条款后才能使用我们的产品", Toast.LENGTH_LONG).show();
                                // Refusing closes the launch screen without storing anything, so
                                // the dialog appears again on the next launch.
                                finish();
                                return false;
                            }
                        });
            } else {
                if (!messageDialog.isShow()) {
                    messageDialog.show();
                }
            }
        } else {
            // True here only if goToMainActivity set the flag while this screen was paused, e.g.
            // the ad was dismissed while its landing page covered it.
            if (mForceGoMain) {
                goToMainActivity();
            }
        }
        // Set after the check, so the first resume never navigates by itself; from here until
        // onPause, goToMainActivity can leave at once.
        mForceGoMain = true;
    }

    /**
     * 设置一个变量来控制当前开屏页面是否可以跳转，当开屏广告为普链类广告时，点击会打开一个广告落地页，此时开发者还不能打开自己的App主页。当从广告落地页返回以后，
     * 才可以跳转到开发者自己的App主页；当开屏广告是App类广告时只会下载App。
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Blocks navigation while another screen, such as an ad landing page, covers this one.
        mForceGoMain = false;
    }

    private void loadSplashAd(final Activity activity, final ViewGroup adContainer, final String posId, final int fetchDelay) {
        // When AdConfig.isVIVO is set, no ad is requested and the screen waits 1200 ms before
        // leaving.
        if (AdConfig.isVIVO) {
            new Handler().postDelayed(() -> goToMainActivity(), 1200);
        } else {

            GDTAdManagerHolder.init(getApplicationContext(), new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    GDTAdManagerHolder.GDTAdSDKIsInit = true;
                    // fetchAdOnly only loads the ad; it is shown later from onADLoaded, into
                    // mSplashContainer.
                    splashAD = new SplashAD(activity, posId, mSpAdListener, fetchDelay);
                    splashAD.fetchAdOnly();
                }

                @Override
                public void onStartFailed(Exception e) {
                    // If the SDK cannot start, the app goes on without an ad.
                    goToMainActivity();
                }
            });

        }
    }

    /**
     * The dismissed and no-ad callbacks hand off to goToMainActivity; the others only show the ad
     * or the VIP button, or do nothing.
     */
    private class SpAdListener implements SplashADListener {

        @Override
        public void onADDismissed() {
            goToMainActivity();
        }

        @Override
        public void onNoAD(AdError adError) {
            // Logs the SDK error code and message, then continues to the main screen as if the ad
            // had ended.
            Log.e("xxxxxx", "xxxxx" + adError.getErrorCode() + adError.getErrorMsg());
            goToMainActivity();
        }

        @Override
        public void onADPresent() {
            // The ad-removal button appears only once an ad is on screen.
            no_ad_buy_vip.setVisibility(View.VISIBLE);
        }

        @Override
        public void onADClicked() {

        }

        @Override
        public void onADTick(long millisUntilFinished) {

        }

        @Override
        public void onADExposure() {

        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            // splashAD is assigned before fetchAdOnly is called, so it is set when this callback
            // arrives.
            splashAD.showAd(mSplashContainer);
        }
    }

    /**
     * Leaves for MainActivity and finishes this screen when allowed; otherwise it only sets
     * mForceGoMain so that onResume makes the jump. Example: the ad is clicked, its landing page
     * opens, onPause clears the flag, the dismissal calls this and sets it true, and on return
     * onResume sees true and navigates.
     */
    private void goToMainActivity() {
        if (mForceGoMain) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            mForceGoMain = true;
        }
    }

}
