/*
 * Touch handler for a description's scroll view: it collapses an expanded description when the
 * user drags down while the view is scrolled to the top. It reads expanded and touchStartY from
 * the component; only TextTouchListener sets touchStartY, on ACTION_DOWN.
 */
package ru.zalvero.ng.engine.component.gallery.item;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

final class ScrollTouchListener implements View.OnTouchListener {
    private final ExpandableTextComponent component;
    private final ScrollView scrollView;
    private final TextView textView;
    private final ImageView imageView;

    private ScrollTouchListener(ExpandableTextComponent component, ScrollView scrollView, TextView textView, ImageView imageView) {
        this.component = component;
        this.scrollView = scrollView;
        this.textView = textView;
        this.imageView = imageView;
    }

    public static View.OnTouchListener create(ExpandableTextComponent component, ScrollView scrollView, TextView textView, ImageView imageView) {
        return new ScrollTouchListener(component, scrollView, textView, imageView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (component.expanded) {
                    // A drag down gives a negative start-minus-current value; for example, a start
                    // at 50 and a current position of 170 give -120, which is past -100, so the
                    // text collapses and the event is consumed.
                    if (scrollView.getScrollY() == 0 && component.touchStartY - event.getY() < -100.0f) {
                        component.toggle(textView, imageView);
                        return true;
                    }
                }
        }
        // Returning false leaves every other event to the scroll view, so normal scrolling still
        // works.
        return false;
    }
}
