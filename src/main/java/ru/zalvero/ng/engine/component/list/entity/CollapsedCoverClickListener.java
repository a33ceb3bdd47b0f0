/*
 * Handles taps on the swipe-layout cover of a CollapsedCoverComponent row. A tap builds a
 * note-screen action from the component's entity, with the flags true and false, and hands it to
 * the component's logRecord.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.ng.navigation.ScreenActions;

final class CollapsedCoverClickListener implements View.OnClickListener {

    private final CollapsedCoverComponent component;

    private CollapsedCoverClickListener(
            CollapsedCoverComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(CollapsedCoverComponent component) {
        return new CollapsedCoverClickListener(component);
    }

    @Override
    public void onClick(View v) {
        // The entity is read from the component when the tap happens, not when the listener is
        // created.
        ActionObject contentAction = ScreenActions.noteScreen(component.entity, true, false);
        component.logRecord(contentAction);
    }
}
