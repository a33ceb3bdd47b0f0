package ru.zalvero.util;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Load a glide configuration
 */
public class GlideConfiguration implements com.bumptech.glide.e.a_2 {
    /**
     * Only the builder is configured; nothing is registered on the created instance below.
     */
    @Override
    public void a(Context context, h_2 builder) {
        // Apply options to the builder here.
        builder.a(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void a(Context context, g_2 glide) {
    }
}
