/*
 * Shows the logged-in WeChat user read back from the stored login record, and lets the user close
 * the screen or log out.
 */
package com.renvonix.sdk.advip.wxpay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.renvonix.sdk.R;
import com.renvonix.sdk.SharedPreferencesHelper;

import static com.renvonix.sdk.advip.wxpay.WXConstant.LoginUserInfo;

/**
 * 已登录的微信用户信息，可退出登录
 */
public class UserInfoActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Precondition: a login record is stored. For the empty default, Gson returns null and no
        // user can be shown.
        WXUserInfo wxUserInfo = new Gson().fromJson((String) SharedPreferencesHelper.get(this, LoginUserInfo, ""), WXUserInfo.class);
        TextView userInfo = findViewById(R.id.user_info_text);
        // Shows the nickname on the first line, then country, province and city separated by
        // single spaces.
        userInfo.setText(wxUserInfo.getNickname() + "\n" + wxUserInfo.getCountry() + " " + wxUserInfo.getProvince() + " " + wxUserInfo.getCity());
        findViewById(R.id.user_info_back).setOnClickListener(this);
        findViewById(R.id.user_info_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.user_info_logout) {
            // 清除登录信息，返回赞赏页面后显示为未登录
            SharedPreferencesHelper.put(UserInfoActivity.this, LoginUserInfo, "");
        }
        // Both buttons end here. Logging out only adds the empty write, which
        // WXPayOrderUtils.isUserVip reads as not logged in.
        finish();
    }
}
