/*
 * Constants for the WeChat tip flow. The six tip amounts run from 100 fen (1 yuan) to 18800 fen
 * (188 yuan).
 */
package com.renvonix.sdk.advip.wxpay;

public class WXConstant {
    // 已登录微信用户信息（JSON）在配置文件中的键
    public static final String LoginUserInfo = "LoginUserInfo";
    // 六档赞赏金额，单位：分
    public static final int[] WXPAY_TOTAL_FREE = {100, 600, 1200, 2800, 6600, 18800};

    public static final String APP_ID = "YOUR_WX_APP_ID";
    public static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    public static final String API_KEY = "YOUR_API_KEY";
}
