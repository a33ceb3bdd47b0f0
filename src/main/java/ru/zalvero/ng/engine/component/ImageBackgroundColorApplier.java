/*
 * Consumer that sets the captured ImageView's background to the received color int. The Integer is
 * unboxed, so a null value throws NullPointerException.
 */
package ru.zalvero.ng.engine.component;

import android.widget.ImageView;

import com.annimon.stream.function.Consumer;

final class ImageBackgroundColorApplier implements Consumer<Integer> {
    private final ImageView imageView;

    private ImageBackgroundColorApplier(ImageView imageView) {
        this.imageView = imageView;
    }

    public static Consumer<Integer> create(ImageView imageView) {
        return new ImageBackgroundColorApplier(imageView);
    }

    @Override
    public void accept(Integer num) {
        this.imageView.setBackgroundColor(num.intValue());
    }
}
