/*
 * Handles taps on the swipe-layout cover of a CoverCompactComponent row. A tap builds a
 * note-screen action from the component's entity, with the flags true and false, and hands it to
 * the component's logRecord.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.ng.navigation.ScreenActions;

final class CoverCompactClickListener implements View.OnClickListener {

    private final CoverCompactComponent component;

    private CoverCompactClickListener(
            CoverCompactComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(CoverCompactComponent component) {
        return new CoverCompactClickListener(component);
    }

    @Override
    public void onClick(View v) {
        ActionObject contentAction = ScreenActions.noteScreen(component.entity, true,  false);
        component.logRecord(contentAction);
    }
}
