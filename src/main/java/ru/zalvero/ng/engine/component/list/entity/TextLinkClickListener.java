/*
 * Default click handler for text links: each click passes the component entity's action, read at
 * click time, to logRecord.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

final class TextLinkClickListener implements View.OnClickListener {
    private final TextLinkComponent component;

    private TextLinkClickListener(TextLinkComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(TextLinkComponent component) {
        return new TextLinkClickListener(component);
    }

    @Override
    public void onClick(final View view) {
        component.logRecord(component.entity.getAction());
    }
}
