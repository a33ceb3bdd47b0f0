/*
 * Handles taps for UserInfoComponent. Each tap builds a question-screen action from the
 * component's entity, read at the moment of the tap, and passes it to the component's logRecord.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.ng.navigation.ScreenActions;

final class InfoClickListener implements View.OnClickListener {

    private final UserInfoComponent component;

    private InfoClickListener(UserInfoComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(UserInfoComponent component) {
        return new InfoClickListener(component);
    }

    @Override
    public void onClick(View v) {
        ActionObject questionAction = ScreenActions.questionScreen(component.entity);
        component.logRecord(questionAction);
    }
}
