// Stand-in for the WeChat SDK helper (outside code, not served here): global settings.
package com.kongzue.wechatsdkhelper;

public class WeChatHelper {
    public static boolean DEBUGMODE;
}
