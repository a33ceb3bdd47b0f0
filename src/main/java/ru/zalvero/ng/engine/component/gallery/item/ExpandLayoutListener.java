/*
 * Runs once after a slide's description has been laid out, to find out whether the two-line
 * collapsed view cuts the text. bindText registers it through
 * ViewHelper.addGlobalLayoutListenerOnce. When it fires with a layout, it has the component
 * measure the collapsed and expanded heights. It then shows the arrow and installs touch handling
 * when the text is cut, and hides the arrow otherwise.
 */
package ru.zalvero.ng.engine.component.gallery.item;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

final class ExpandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TextView textView;
    private final CharSequence text;
    private final ImageView imageView;
    private final ExpandableTextComponent component;

    private ExpandLayoutListener(ExpandableTextComponent component, TextView textView, CharSequence text, ImageView imageView) {
        this.component = component;
        this.textView = textView;
        this.text = text;
        this.imageView = imageView;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(final ExpandableTextComponent component,
                                                                 final TextView textView,
                                                                 final CharSequence text,
                                                                 final ImageView imageView) {
        return new ExpandLayoutListener(component, textView, text, imageView);
    }

    @Override
    public void onGlobalLayout() {
        final Layout layout = textView.getLayout();
        if (layout != null) {
            component.measureCollapsed(textView);
            // If the laid-out text differs from the bound text, the text is taken as cut, so
            // expanding would show more.
            boolean removed = !TextUtils.equals(layout.getText(), text);
            if (removed) {
                imageView.setVisibility(View.VISIBLE);
                // Touch and click toggling are installed only on this path, so a text that fits in
                // two lines never gets swipe or tap handling.
                component.setupTouch(component.binding.description, component.binding.arrow, component.binding.descriptionScroll);
            }
            else {
                imageView.setVisibility(View.GONE);
            }
        }
        else {
            // With no layout yet, the arrow stays hidden and no heights are measured.
            imageView.setVisibility(View.GONE);
        }
    }
}
