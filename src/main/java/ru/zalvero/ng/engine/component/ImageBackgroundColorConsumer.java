package ru.zalvero.ng.engine.component;

import android.widget.ImageView;

import com.a.a.a.c;

final class ImageBackgroundColorConsumer implements c<Integer> {
    private final ImageView imageView;

    private ImageBackgroundColorConsumer(ImageView imageView) {
        this.imageView = imageView;
    }

    public static c<Integer> create(ImageView imageView) {
        return new ImageBackgroundColorConsumer(imageView);
    }

    @Override
    public void accept(Integer num) {
        // num is unboxed here, so a null color throws NullPointerException before the view
        // changes.
        this.imageView.setBackgroundColor(num.intValue());
    }
}
