/*
 * Glide module that makes Glide decode images as full ARGB_8888, with alpha, instead of its
 * lower-memory default format.
 */
package ru.zalvero.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Load a glide configuration
 */
public class GlideConfiguration implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Apply options to the builder here.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    /**
     * No custom components are registered, so Glide's default loaders stay in use.
     */
    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
