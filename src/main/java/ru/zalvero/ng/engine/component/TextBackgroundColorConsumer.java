/*
 * Consumer that sets the captured TextView's background to the received color int. Unboxing means
 * a null Integer throws NullPointerException.
 */
package ru.zalvero.ng.engine.component;

import android.widget.TextView;

import com.annimon.stream.function.Consumer;

final class TextBackgroundColorConsumer implements Consumer<Integer> {
    private final TextView textView;

    private TextBackgroundColorConsumer(TextView textView) {
        this.textView = textView;
    }

    public static Consumer<Integer> create(TextView textView) {
        return new TextBackgroundColorConsumer(textView);
    }

    @Override
    public void accept(Integer num) {
        this.textView.setBackgroundColor(num.intValue());
    }
}
