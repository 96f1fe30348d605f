// Stand-in for the WeChat SDK helper (outside code, not served here): WeChat sign-in.
// There is no WeChat app or network here: it signs in one local user.
package com.kongzue.wechatsdkhelper;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.kongzue.wechatsdkhelper.interfaces.OnWXLoginListener;

import java.util.HashMap;
import java.util.Map;

public class WeChatLoginUtil {
    private static final String OPENID = "local-openid";
    private static final String UNIONID = "local-unionid";

    public static void doLogin(Activity activity, OnWXLoginListener listener) {
        Map<String, String> resultMap = new HashMap<>();
        resultMap.put("openid", OPENID);
        resultMap.put("unionid", UNIONID);

        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("openid", OPENID);
        userInfo.addProperty("nickname", "Local User");
        userInfo.addProperty("sex", 1);
        userInfo.addProperty("province", "");
        userInfo.addProperty("city", "");
        userInfo.addProperty("country", "");
        // no remote picture: there is no network here (loading it fails, the caller shows a placeholder)
        userInfo.addProperty("headimgurl", "");
        userInfo.addProperty("unionid", UNIONID);

        listener.onSuccess(resultMap, userInfo.toString());
    }
}
