/*
 * Reacts to each tick of the application's 30-second interval by posting event-bus events and
 * periodically retrying TrueTime initialization.
 */
package ru.zalvero;

final class TickAction implements rx.functions.Action1 {
    private final ZalveroApplication application;

    private TickAction(final ZalveroApplication application) {
        this.application = application;
    }

    public static rx.functions.Action1 create(final ZalveroApplication application) {
        return new TickAction(application);
    }

    @Override
    public void call(final Object args) {
        final Long tick = (Long) args;

        final org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        eventBus.post(new ZalveroApplication.TickEvent());

        if (0 == tick % 2) {
            eventBus.post(new ZalveroApplication.EvenTickEvent());
        }

        // Interval ticks count up from 0, so tick 0 already triggers this; at 30-second spacing it
        // recurs every 4 minutes (8 × 30 s).
        if(0 == tick % 8) {
            application.initTrueTime();
        }
    }
}
