package ru.zalvero;

import com.bumptech.glide.Glide;

/**
 * Scheduled once by migrateIfNeeded on a different scheduler from GlideMemoryTrimAction. Keeps the
 * application to pass to Glide.get.
 */
final class GlideMemoryClearAction implements rx.functions.Action0 {
    private final ZalveroApplication application;

    private GlideMemoryClearAction(final ZalveroApplication application) {
        this.application = application;
    }

    public static rx.functions.Action0 create(final ZalveroApplication application) {
        return new GlideMemoryClearAction(application);
    }

    @Override
    public void call() {
        Glide.get(application).clearMemory();
    }
}
