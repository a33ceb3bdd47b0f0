/*
 * Click handler that passes the component entity's action to logRecord; the action is read at
 * click time, so one assigned during binding is the one used.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

final class FillerTextClickListener implements View.OnClickListener {
    private final FillerTextComponent component;

    private FillerTextClickListener(FillerTextComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(FillerTextComponent component) {
        return new FillerTextClickListener(component);
    }

    @Override
    public void onClick(final View view) {
        component.logRecord(component.entity.getAction());
    }
}
