/*
 * Completion callback for a question send. It re-enables the form inputs on the UI queue and
 * clears the component's sending flag so that the next "sendQuestionEvent" is accepted.
 */
package ru.zalvero.ng.engine.component;

import ru.zalvero.network.ApiSubscriber;

final class QuestionCompletionListener implements ApiSubscriber.ApiCompletionListener {

    private final QuestionComponent component;

    private QuestionCompletionListener(final QuestionComponent component) {
        this.component = component;
    }

    public static ApiSubscriber.ApiCompletionListener create(final QuestionComponent component) {
        return new QuestionCompletionListener(component);
    }

    /**
     * The input refresh is posted to the container view and runs later, but the sending flag is
     * cleared immediately.
     */
    public void onCompleted() {
        this.component.holder.container.post(QuestionRefreshTask.create(this.component));
        this.component.sending = false;
    }
}
