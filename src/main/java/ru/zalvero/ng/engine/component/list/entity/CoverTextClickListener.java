/*
 * Handles taps on the cover of a CoverTextComponent row. It builds a note-screen action from the
 * component's entity with both flags true, where the other cover listeners pass true and false,
 * and passes it to logRecord.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.ng.navigation.ScreenActions;

final class CoverTextClickListener implements View.OnClickListener {

    private final CoverTextComponent component;

    private CoverTextClickListener(CoverTextComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(CoverTextComponent component) {
        return new CoverTextClickListener(component);
    }

    @Override
    public void onClick(View v) {
        ActionObject contentAction = ScreenActions.noteScreen(component.entity, true, true);
        component.logRecord(contentAction);
    }
}
