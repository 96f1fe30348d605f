/*
 * Starts the GDT ad SDK behind a static flag that only callers set. Until a caller sets it, each
 * call initialises and starts the SDK again; afterwards, calls report success straight away.
 */
package com.renvonix.sdk.gdt;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

public class GDTAdManagerHolder {
    // 该开发者主体下的所有广告都能通过此appid拉取
    private static final String APP_ID = "YOUR_GDT_APP_ID";

    // SDK启动成功后由调用方置为true
    public static boolean GDTAdSDKIsInit = false;

    // SDK 未就绪时初始化并启动，否则直接回调成功
    public static void init(Context context, GDTAdSdk.OnStartListener listener) {
        if (!GDTAdSDKIsInit) {
            GDTAdSdk.initWithoutStart(context, APP_ID);
            GDTAdSdk.start(listener);
        } else {
            listener.onStartSuccess();
        }
    }
}
