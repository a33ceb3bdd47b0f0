// Stand-in for Crashlytics (not served; crash reporting is a host service that is not rebuilt).
// What it is given stays on this machine: messages and exceptions go to the device log, as the
// real kit echoes them there. Nothing is uploaded.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String getVersion() {
        return "local";
    }

    @Override
    protected Void doInBackground() {
        return null;
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag != null ? tag : "CrashlyticsCore", String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.w("CrashlyticsCore", "Logged exception", throwable);
    }
}
