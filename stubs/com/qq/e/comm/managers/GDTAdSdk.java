// Stand-in for the GDT ad SDK's GDTAdSdk (outside code, not served here): remembers the
// application context and reports start success unless init was skipped or the app does not
// declare the INTERNET permission.
package com.qq.e.comm.managers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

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
            return;
        }
        try {
            String[] permissions = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (permissions == null || !Arrays.asList(permissions).contains(Manifest.permission.INTERNET)) {
                listener.onStartFailed(new Exception("INTERNET permission not declared"));
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            listener.onStartFailed(e);
            return;
        }
        listener.onStartSuccess();
    }
}
