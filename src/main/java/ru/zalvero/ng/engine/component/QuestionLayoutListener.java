/*
 * Global-layout listener that focuses the question theme field. QuestionComponent registers it
 * when the name field is already filled.
 */
package ru.zalvero.ng.engine.component;

import android.view.ViewTreeObserver;

final class QuestionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final QuestionComponent component;

    private QuestionLayoutListener(final QuestionComponent component) {
        this.component = component;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(final QuestionComponent component) {
        return new QuestionLayoutListener(component);
    }

    /**
     * Reads holder from the component, so it must run after createView has set the holder.
     */
    public void onGlobalLayout() {
        this.component.holder.themeEdit.requestFocus();
    }

}
