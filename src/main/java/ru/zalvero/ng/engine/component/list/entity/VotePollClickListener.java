/*
 * Handles taps on poll rows. Each tap builds a vote-screen action from the entity's id, its
 * PARAM_SECTION_TYPE string and PARAM_SECTION_ID int, plus the openVote flag fixed at creation,
 * and passes it to the component's logRecord.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.ng.navigation.ScreenActions;

final class VotePollClickListener implements View.OnClickListener {

    private final VotePollComponent component;
    /**
     * Fixed when the listener is created, so a later change to the entity's PARAM_OPEN_VOTE is
     * seen only after a new bind creates a new listener.
     */
    private final boolean openVote;

    private VotePollClickListener(VotePollComponent component, boolean openVote) {
        this.component = component;
        this.openVote = openVote;
    }

    public static View.OnClickListener create(VotePollComponent component, boolean openVote) {
        return new VotePollClickListener(component, openVote);
    }

    @Override
    public void onClick(View v) {
        ActionObject action = ScreenActions.voteScreen(
                component.entity.getId(),
                component.entity.getString("PARAM_SECTION_TYPE"),
                component.entity.getInt("PARAM_SECTION_ID"),
                openVote
        );
        component.logRecord(action);
    }
}
