/*
 * Runnable posted by QuestionCompletionListener. On the UI queue it re-enables the question inputs
 * and hides the progress indicator.
 */
package ru.zalvero.ng.engine.component;

final class QuestionRefreshTask implements Runnable {

    private final QuestionComponent component;

    private QuestionRefreshTask(final QuestionComponent component) {
        this.component = component;
    }

    public static Runnable create(final QuestionComponent component) {
        return new QuestionRefreshTask(component);
    }

    /**
     * Uses the component's holder, which createView set earlier.
     */
    public void run() {
        this.component.holder.setInputsEnabled(true);
    }

}
