// Stand-in for the CSJ (Pangle) ad SDK's TTAdSdk (outside code, not served here): init remembers
// the context; start reports success and marks the SDK ready, or fails without init.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final int NOT_INITIALISED_CODE = 4000;

    private static Context appContext;
    private static boolean ready;
    private static final TTAdManager adManager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context;
    }

    public static void start(Callback callback) {
        if (appContext == null) {
            callback.fail(NOT_INITIALISED_CODE, "init was not called");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
