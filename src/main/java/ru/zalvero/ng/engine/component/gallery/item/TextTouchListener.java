/*
 * Swipe handler on a description's text and arrow. A drag up of more than 100 px expands a
 * collapsed text, and a drag down of more than 100 px collapses an expanded one when its scroll
 * view is at the top. On ACTION_DOWN it stores the start point in the component's touchStartY,
 * which both this listener and ScrollTouchListener compare against.
 */
package ru.zalvero.ng.engine.component.gallery.item;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

final class TextTouchListener implements View.OnTouchListener {
    private final TextView textView;
    private final ImageView imageView;
    private final ExpandableTextComponent component;
    private final ScrollView scrollView;

    private TextTouchListener(ExpandableTextComponent component, TextView textView, ImageView imageView, ScrollView scrollView) {
        this.component = component;
        this.textView = textView;
        this.imageView = imageView;
        this.scrollView = scrollView;
    }

    public static View.OnTouchListener create(ExpandableTextComponent component, TextView textView, ImageView imageView, ScrollView scrollView) {
        return new TextTouchListener(component, textView, imageView, scrollView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                component.touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!component.expanded) {
                    // For example, a press at 300 moved to 180 gives 300 - 180 = 120, which is
                    // more than 100, so the text expands; this branch does not consume the event.
                    if (component.touchStartY - event.getY() > 100.0f) {
                        component.toggle(textView, imageView);
                    }
                }
                else if (scrollView.getScrollY() == 0 && component.touchStartY - event.getY() < -100.0f) {
                    component.toggle(textView, imageView);
                    return true;
                }
        }
        // Returning false lets the views keep their own handling, including the arrow's click
        // listener.
        return false;
    }
}
