// Stand-in for Fabric (not served; the service is closed): Fabric.with registers and starts the
// kits on this machine, in order and at once; nothing is uploaded or fetched.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {
    private static volatile Fabric singleton;
    private final Context context;
    private final Map<Class<? extends Kit>, Kit> kits = new LinkedHashMap<>();

    private Fabric(Context context) {
        this.context = context;
    }

    /** Starts the kits once per application; a later call for the same application changes nothing. */
    public static Fabric with(Context context, Kit... kits) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (singleton == null || singleton.context != appContext) {
            synchronized (Fabric.class) {
                if (singleton == null || singleton.context != appContext) {
                    Fabric fabric = new Fabric(appContext);
                    for (Kit kit : kits) {
                        fabric.kits.put(kit.getClass(), kit);
                    }
                    singleton = fabric;
                    for (Kit kit : kits) {
                        kit.initialize(appContext);
                    }
                }
            }
        }
        return singleton;
    }

    public static <T extends Kit> T getKit(Class<T> type) {
        if (singleton == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        return type.cast(singleton.kits.get(type));
    }
}
