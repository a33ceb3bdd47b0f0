package ru.zalvero.ng.engine.component;

import android.widget.ImageView;

import com.a.a.a.c;

final class ImageBackgroundColorApplier implements c<Integer> {
    private final ImageView imageView;

    private ImageBackgroundColorApplier(ImageView imageView) {
        this.imageView = imageView;
    }

    public static c<Integer> create(ImageView imageView) {
        return new ImageBackgroundColorApplier(imageView);
    }

    @Override
    public void accept(Integer num) {
        // Same as ImageBackgroundColorConsumer: a null Integer fails on unboxing with
        // NullPointerException.
        this.imageView.setBackgroundColor(num.intValue());
    }
}
