/*
 * Handles taps on the swipe-layout cover of a CoverBannerComponent row. A tap builds a note-screen
 * action from the component's current entity, with the flags true and false, and passes it to
 * logRecord.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.ng.navigation.ScreenActions;

final class CoverBannerClickListener implements View.OnClickListener {

    private final CoverBannerComponent component;

    private CoverBannerClickListener(
            CoverBannerComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(CoverBannerComponent component) {
        return new CoverBannerClickListener(component);
    }

    @Override
    public void onClick(View v) {
        ActionObject contentAction = ScreenActions.noteScreen(component.entity, true,  false);
        component.logRecord(contentAction);
    }
}
