/*
 * Consumer that writes each received color int into the captured ImageView's background. A null
 * Integer throws NullPointerException on unboxing.
 */
package ru.zalvero.ng.engine.component;

import android.widget.ImageView;

import com.annimon.stream.function.Consumer;

final class ImageBackgroundColorSetter implements Consumer<Integer> {
    private final ImageView imageView;

    private ImageBackgroundColorSetter(ImageView imageView) {
        this.imageView = imageView;
    }

    public static Consumer<Integer> create(ImageView imageView) {
        return new ImageBackgroundColorSetter(imageView);
    }

    @Override
    public void accept(Integer num) {
        this.imageView.setBackgroundColor(num.intValue());
    }
}
