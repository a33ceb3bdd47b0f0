package ru.zalvero;

import com.bumptech.glide.g_2;

/**
 * Scheduled once by migrateIfNeeded when the stored build version differs. Keeps the application
 * to pass to g_2.t.
 */
final class GlideMemoryTrimAction implements rx.b.a_2 {
    private final ZalveroApplication application;

    private GlideMemoryTrimAction(final ZalveroApplication application) {
        this.application = application;
    }

    public static rx.b.a_2 create(final ZalveroApplication application) {
        return new GlideMemoryTrimAction(application);
    }

    @Override
    public void SA() {
        g_2.t(application).nW();
    }
}
