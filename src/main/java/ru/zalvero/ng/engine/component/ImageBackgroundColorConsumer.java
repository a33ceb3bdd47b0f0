/*
 * Consumer that applies each received color int as the captured ImageView's background. Unboxing
 * the Integer means a null value throws NullPointerException.
 */
package ru.zalvero.ng.engine.component;

import android.widget.ImageView;

import com.annimon.stream.function.Consumer;

final class ImageBackgroundColorConsumer implements Consumer<Integer> {
    private final ImageView imageView;

    private ImageBackgroundColorConsumer(ImageView imageView) {
        this.imageView = imageView;
    }

    public static Consumer<Integer> create(ImageView imageView) {
        return new ImageBackgroundColorConsumer(imageView);
    }

    @Override
    public void accept(Integer num) {
        this.imageView.setBackgroundColor(num.intValue());
    }
}
