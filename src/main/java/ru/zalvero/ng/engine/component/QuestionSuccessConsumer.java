/*
 * Success callback for sending a question. It casts the result to DiscussionResponse, stores the
 * created discussion's last message id, opens the messages screen and closes the question screen.
 */
package ru.zalvero.ng.engine.component;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.model.server.DiscussionResponse;
import ru.zalvero.ng.navigation.ScreenActions;

import android.app.Activity;

final class QuestionSuccessConsumer implements ApiSubscriber.ApiNextListener {

    private final QuestionComponent component;

    private QuestionSuccessConsumer(final QuestionComponent component) {
        this.component = component;
    }

    public static ApiSubscriber.ApiNextListener create(final QuestionComponent component) {
        return new QuestionSuccessConsumer(component);
    }

    /**
     * If the response has no discussion, nothing happens and the question screen stays open.
     */
    public void onNext(final Object o) {
        final DiscussionResponse discussionResponse = (DiscussionResponse)o;
        final DiscussionResponse.Discussion discussion = discussionResponse.discussion;
        if (discussion != null) {
            final PreferenceStore preferenceStore = PreferenceStore.getInstance();
            String attribute = "discussion";
            final int id = discussion.id;
            String key = "discussionLastMessageId";
            int value = discussion.message.id;
            // Stored under the "discussion" type with the discussion id as key. For example,
            // discussion 7 with message 15 stores 15 as "discussionLastMessageId" for id 7.
            preferenceStore.putTypedPreference(attribute, id, key, value);

            // The activity is fetched before logRecord runs, so the screen finished is the one
            // that was current at that moment, whatever logRecord does afterwards.
            Activity activity = ActivityStackManager.getCurrentScreen();
            this.component.logRecord(ScreenActions.messagesScreen());
            activity.finish();
        }
    }
}
