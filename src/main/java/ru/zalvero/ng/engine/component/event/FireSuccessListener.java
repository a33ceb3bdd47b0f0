/*
 * Shared handler for a successful fire request: it ignores the response and posts a marks-amount
 * update on the default EventBus, which EventMarksComponent acts on when its key is
 * UPDATE_MARKS_AMOUNT.
 */
package ru.zalvero.ng.engine.component.event;

import org.greenrobot.eventbus.EventBus;

import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.ng.navigation.EventFactory;

final class FireSuccessListener implements ApiSubscriber.ApiNextListener {

    private static final FireSuccessListener INSTANCE = new FireSuccessListener();

    private FireSuccessListener() {
    }

    public static ApiSubscriber.ApiNextListener getSuccessListener() {
        return INSTANCE;
    }

    @Override
    public void onNext(Object data) {
        EventBus.getDefault().post(EventFactory.updateMarksAmount());
    }
}
