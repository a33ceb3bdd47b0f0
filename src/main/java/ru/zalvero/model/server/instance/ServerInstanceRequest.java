/*
 * Collects everything the device registration body needs in one constructor call. The constructor
 * passes the context, fingerprint and push token down through nested private classes, and each
 * reads its own values from Build, Locale, the clock or the display. Gson then serializes the tree
 * using the SerializedName keys. All values are captured once, when the request is constructed, so
 * a request built before a push token change keeps the old token.
 */
package ru.zalvero.model.server.instance;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import ru.zalvero.util.CommonUtils;

/**
 * Device registration body sent by ZalveroApiManager.registerDevice, nested under "device".
 */
public class ServerInstanceRequest {

    @SerializedName("device")
    public DeviceInfo device;

    public ServerInstanceRequest(Context context, String fingerprint, String token) {
        // The whole payload sits under the single "device" key, so the top-level JSON object has
        // only that member.
        this.device = new DeviceInfo(context, fingerprint, token);
    }

    private class DeviceInfo {

        @SerializedName("fingerprint")
        public String fingerprint;
        @SerializedName("data")
        public DeviceData data;
        @SerializedName("application")
        public ApplicationInfo applicationInfo;

        /**
         * Builds the application block, the fingerprint and the device data, the last of which
         * reads the context and token.
         */
        public DeviceInfo(Context context, String fingerprint, String token) {
            this.applicationInfo = new ApplicationInfo();
            this.fingerprint = fingerprint;
            this.data = new DeviceData(context, token);
        }

        private class DeviceData {
            @SerializedName("name")
            public String name;
            @SerializedName("push_token")
            public String pushToken;
            @SerializedName("push_service_provider")
            public String pushServiceProvider;
            @SerializedName("language")
            public String language;
            @SerializedName("timestamp")
            public long timestamp;
            @SerializedName("os")
            public OsInfo os;
            @SerializedName("screen")
            public ScreenInfo screen;

            public DeviceData(Context context, String token) {
                this.name = Build.MODEL;
                this.pushToken = token;
                // The provider string is a constant, whatever service actually issued the token.
                this.pushServiceProvider = "gcm";
                this.language = Locale.getDefault().getLanguage();
                // Whole seconds since the epoch: a clock reading of 1700000000123 ms is sent as
                // 1700000000.
                this.timestamp = System.currentTimeMillis() / 1000;
                this.os = new OsInfo();
                this.screen = new ScreenInfo(context);
            }

            private class ScreenInfo {
                @SerializedName("resolution")
                public String resolution;
                @SerializedName("aspect_ratio")
                public String aspectRatio;

                public ScreenInfo(Context context) {
                    Point displaySize = CommonUtils.getDisplaySize(context);
                    // Reduces the size by its greatest common divisor. For x=1080 and y=1920,
                    // m=120, hr=9 and vr=16.
                    int w = displaySize.x,
                            h = displaySize.y,
                            m = CommonUtils.gcd(w, h),
                            hr = w / m,
                            vr = h / m;
                    // Height comes first in both strings, so the 1080x1920 example is sent as
                    // resolution "1920x1080" and aspect ratio "16:9".
                    this.resolution = h + "x" + w;
                    this.aspectRatio = vr + ":" + hr;
                }
            }

            private class OsInfo {
                @SerializedName("name")
                public String name;
                @SerializedName("manufacturer")
                public String manufacturer;
                @SerializedName("version")
                public String version;

                public OsInfo() {
                    this.manufacturer = Build.MANUFACTURER;
                    // The OS name is fixed; only the manufacturer and release string come from
                    // Build.
                    this.name = "Android";
                    this.version = Build.VERSION.RELEASE;
                }
            }
        }

        private class ApplicationInfo {
            /**
             * This field has no SerializedName, so Gson writes it under its field name, "version",
             * with the constant 2.
             */
            public int version = 2;
        }
    }
}
