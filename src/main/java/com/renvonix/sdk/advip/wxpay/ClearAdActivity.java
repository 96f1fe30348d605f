/*
 * Screen offering two ways to drop ads. The reward button loads a reward video ad through
 * CSJAdManagerHolder with this class's ad unit id, the other button opens VipAdActivity, and back
 * closes the screen.
 */
package com.renvonix.sdk.advip.wxpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialogx.DialogX;
import com.renvonix.sdk.R;
import com.renvonix.sdk.csj.CSJAdManagerHolder;

/**
 * 去广告：观看激励视频获得一段免广告时间，或赞赏我们
 */
public class ClearAdActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Ad unit id handed to the reward video load.
     */
    private static final String RewardVideo_mCodeId = "YOUR_REWARD_CODE_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_ad);
        DialogX.init(this);
        findViewById(R.id.clear_ad_back).setOnClickListener(this);
        findViewById(R.id.clear_ad_reward).setOnClickListener(this);
        findViewById(R.id.clear_ad_vip).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are told apart with an if chain on their ids, and an unmatched id does nothing.
        if (view.getId() == R.id.clear_ad_reward) {
            CSJAdManagerHolder.loadRewardVideoAD(ClearAdActivity.this, RewardVideo_mCodeId);
        } else if (view.getId() == R.id.clear_ad_vip) {
            startActivity(new Intent(ClearAdActivity.this, VipAdActivity.class));
        } else if (view.getId() == R.id.clear_ad_back) {
            finish();
        }
    }
}
