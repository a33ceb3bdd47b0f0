/*
 * Runnable that holds one DCScreenComponentObject from creation until run is called, then passes
 * it to ScreenActivity.applyHamburgerTemplate.
 */
package ru.zalvero.ui.activity;

import ru.zalvero.database.object.DCScreenComponentObject;

final class EventRunnable implements Runnable {

    private final DCScreenComponentObject event;

    private EventRunnable(DCScreenComponentObject event) {
        this.event = event;
    }

    public static Runnable create(DCScreenComponentObject event) {
        return new EventRunnable(event);
    }

    @Override
    public void run() {
        ScreenActivity.applyHamburgerTemplate(event);
    }
}
