package ru.zalvero;

import com.bumptech.glide.g_2;

/**
 * Scheduled once by migrateIfNeeded on a different scheduler from GlideMemoryTrimAction. Keeps the
 * application to pass to g_2.t.
 */
final class GlideMemoryClearAction implements rx.b.a_2 {
    private final ZalveroApplication application;

    private GlideMemoryClearAction(final ZalveroApplication application) {
        this.application = application;
    }

    public static rx.b.a_2 create(final ZalveroApplication application) {
        return new GlideMemoryClearAction(application);
    }

    @Override
    public void SA() {
        g_2.t(application).nV();
    }
}
