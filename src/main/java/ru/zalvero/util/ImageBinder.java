package ru.zalvero.util;

import android.widget.ImageView;

/**
 * The name the generated bindings use for DataBinders.ImageBinder; its static binders are
 * inherited.
 */
public abstract class ImageBinder extends DataBinders.ImageBinder {

    /**
     * The bindings' names for setImageResourceTinted: the drawable resource shown in the tint.
     */
    public static void bindImage(ImageView imageView, int resId, int tintColor) {
        setImageResourceTinted(imageView, resId, tintColor);
    }

    public static void setDrawableTint(ImageView imageView, int resId, int tintColor) {
        setImageResourceTinted(imageView, resId, tintColor);
    }
}
