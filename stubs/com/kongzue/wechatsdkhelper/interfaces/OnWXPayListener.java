// Stand-in for the WeChat SDK helper (outside code, not served here): answer of WeChatPayUtil.doPay.
package com.kongzue.wechatsdkhelper.interfaces;

public interface OnWXPayListener {
    void onSuccess(String respJson);

    void onCancel();

    void onError(int errorCode);
}
