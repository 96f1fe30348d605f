/*
 * Builds a settings screen with feedback, about and share rows plus a back button, all wired to
 * this activity as their one click listener. onClick then dispatches on the tapped view's id. An
 * ad configuration check decides whether the share row is shown, and tapping that row opens
 * ClearAdActivity.
 */
package com.ralraro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvonix.sdk.advip.wxpay.ClearAdActivity;
import com.renvonix.sdk.lc.AdConfig;
import com.renvonix.sdk.lc.AdConfigInterface;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.style.MIUIStyle;
import com.ralraro.poem.R;

public class MineActivity extends AppCompatActivity implements View.OnClickListener{
    private LinearLayout feedback,about,share;
    private ImageView back;
    private static final String TAG = "设置";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        initView();

    }
    private void initView() {
        feedback = findViewById(R.id.mine_feedback_layout);
        about = findViewById(R.id.mine_about_layout);
        share = findViewById(R.id.mine_share_layout);
        back = findViewById(R.id.mine_back);
        feedback.setOnClickListener(this);
        about.setOnClickListener(this);
        share.setOnClickListener(this);
        back.setOnClickListener(this);

        // When AdConfig.isConfig is false, the row is shown without asking. Otherwise its
        // visibility waits for the isAdOpen callback, so the row keeps its layout visibility until
        // that answer arrives.
        if (AdConfig.isConfig){
            AdConfig.isAdOpen(this, new AdConfigInterface() {
                @Override
                public void isAdConfig(boolean isOpen) {
                    if (isOpen){
                        share.setVisibility(View.VISIBLE);
                    }else {
                        share.setVisibility(View.GONE);
                    }
                }
            });
        }else {
            share.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mine_feedback_layout:
                // These DialogX settings are static and global, so they also apply to any later
                // DialogX dialog in the app. They are set again on every tap.
                DialogX.init(this);
                DialogX.globalStyle = MIUIStyle.style();
                DialogX.globalTheme = DialogX.THEME.LIGHT;
                // The global cancelable flag is false, but setCancelable(true) below lets this one
                // dialog be dismissed.
                DialogX.cancelable = false;
                DialogX.tipTheme = DialogX.THEME.LIGHT;
                InputDialog.show("用户反馈","请输入用户反馈内容","确定").setOkButtonClickListener(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog baseDialog, View v, String inputStr) {
                        // The entered text is not used. The same thanks toast appears for any
                        // input, including an empty one.
                        Toast.makeText(MineActivity.this,"感谢您的反馈，我们将更加努力做到完美",Toast.LENGTH_LONG).show();
                        return false;
                    }
                }).setCancelable(true);
                break;
            case R.id.mine_about_layout:
                startActivity(new Intent(MineActivity.this, AboutActivity.class));
                break;
            case R.id.mine_share_layout:
                startActivity(new Intent(MineActivity.this, ClearAdActivity.class));
                break;
            case R.id.mine_back:
                // finish closes this screen and returns to whichever screen started it.
                finish();
                break;
        }
    }
}
