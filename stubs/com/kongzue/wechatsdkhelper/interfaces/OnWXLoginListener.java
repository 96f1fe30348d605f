// Stand-in for the WeChat SDK helper (outside code, not served here): answer of WeChatLoginUtil.doLogin.
package com.kongzue.wechatsdkhelper.interfaces;

import java.util.Map;

public interface OnWXLoginListener {
    void onSuccess(Map<String, String> resultMap, String userInfoJson);

    void onCancel();

    void onError(int errorCode);

    boolean returnCode(String code);
}
