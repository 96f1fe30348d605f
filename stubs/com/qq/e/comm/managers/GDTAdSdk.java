// Stand-in for the GDT ad SDK's GDTAdSdk (outside code, not served here): remembers the
// application context and reports start success unless init was skipped or INTERNET is missing.
package com.qq.e.comm.managers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class GDTAdSdk {

    private static Context appContext;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        appContext = context.getApplicationContext();
    }

    public static void start(OnStartListener listener) {
        if (appContext == null) {
            listener.onStartFailed(new Exception("initWithoutStart was not called"));
        } else if (appContext.checkCallingOrSelfPermission(Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED) {
            listener.onStartFailed(new Exception("INTERNET permission missing"));
        } else {
            listener.onStartSuccess();
        }
    }
}
