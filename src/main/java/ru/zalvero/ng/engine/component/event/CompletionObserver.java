/*
 * Completion callback for the next-event request made by EventComponent: when the request
 * completes, it sets the owner's binding to not visible, which reverses the setVisible(true) call
 * made in createView.
 */
package ru.zalvero.ng.engine.component.event;

import ru.zalvero.network.ApiSubscriber;

final class CompletionObserver implements ApiSubscriber.ApiCompletionListener {

    private final EventComponent owner;

    private CompletionObserver(EventComponent owner) {
        this.owner = owner;
    }

    public static ApiSubscriber.ApiCompletionListener create(EventComponent owner) {
        return new CompletionObserver(owner);
    }

    @Override public void onCompleted() {
        owner.binding.setVisible(false);
    }

}
