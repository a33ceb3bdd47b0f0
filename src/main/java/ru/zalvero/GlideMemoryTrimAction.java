package ru.zalvero;

import com.bumptech.glide.Glide;

/**
 * Scheduled once by migrateIfNeeded when the stored build version differs. Keeps the application
 * to pass to Glide.get.
 */
final class GlideMemoryTrimAction implements rx.functions.Action0 {
    private final ZalveroApplication application;

    private GlideMemoryTrimAction(final ZalveroApplication application) {
        this.application = application;
    }

    public static rx.functions.Action0 create(final ZalveroApplication application) {
        return new GlideMemoryTrimAction(application);
    }

    @Override
    public void call() {
        Glide.get(application).clearDiskCache();
    }
}
