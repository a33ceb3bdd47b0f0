package ru.zalvero.util;

/**
 * Times the parsing steps; the timing itself is CommonUtils' (nanoTime, logged under "Timing").
 */
public class Profiler {

    public static long now() {
        return CommonUtils.now();
    }

    public static void measure(String tag, Runnable runnable) {
        CommonUtils.timeRunnable(tag, runnable);
    }

    public static <T> T measure(String tag, RealmUtils.ValueSupplier<T> supplier) {
        return CommonUtils.timeSupplier(tag, supplier);
    }

    public static void logElapsed(String tag, long startNanos) {
        CommonUtils.logElapsedSince(tag, startNanos);
    }
}
