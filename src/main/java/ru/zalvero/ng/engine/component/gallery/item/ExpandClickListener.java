/*
 * Tap handler for a slide description's arrow. Each click asks the owning ExpandableTextComponent
 * to toggle between collapsed and expanded, animating the text and arrow views it was built with.
 * setupTouch installs it on the arrow only after the text has been found to be cut.
 */
package ru.zalvero.ng.engine.component.gallery.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ExpandClickListener implements View.OnClickListener {
    private final TextView textView;
    private final ImageView imageView;
    private final ExpandableTextComponent component;

    private ExpandClickListener(ExpandableTextComponent component, TextView textView, ImageView imageView) {
        this.component = component;
        this.textView = textView;
        this.imageView = imageView;
    }

    public static View.OnClickListener create(ExpandableTextComponent component, TextView textView, ImageView imageView) {
        return new ExpandClickListener(component, textView, imageView);
    }

    @Override
    public void onClick(View v) {
        component.toggle(textView, imageView);
    }
}
