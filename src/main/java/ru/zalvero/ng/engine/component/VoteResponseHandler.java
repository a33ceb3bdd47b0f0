/*
 * A success callback for sending a vote. It stores a voted flag for the poll in the typed
 * preferences and forwards a poll-voted event. It then logs a vote-screen action for the same poll
 * and section whose component carries showVoteSuccess, and finishes the current screen. The
 * section type and id are read from the vote component's data before the screen is closed.
 */
package ru.zalvero.ng.engine.component;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;

final class VoteResponseHandler implements ApiSubscriber.ApiNextListener {
    private final VoteComponent component;

    private VoteResponseHandler(VoteComponent component) {
        this.component = component;
    }

    public static ApiSubscriber.ApiNextListener create(VoteComponent component) {
        return new VoteResponseHandler(component);
    }

    @Override
    public void onNext(Object response) {
        PreferenceStore.getInstance().putTypedPreference("polls", component.pollId, "voted", true);
        component.forwardEvent(EventFactory.pollVoted());
        int sectionId = this.component.data.getInt("PARAM_SECTION_ID");
        String sectionType = this.component.data.getString("PARAM_SECTION_TYPE");
        ActionObject actionObject = ScreenActions.voteScreen(component.pollId, sectionType, sectionId, false);
        actionObject.getComponent().putParam("showVoteSuccess", true);
        component.logRecord(actionObject);
        ActivityStackManager.getCurrentScreen().finish();
    }
}
