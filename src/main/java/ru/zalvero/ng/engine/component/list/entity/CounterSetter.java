/*
 * Stream consumer that writes each value it receives as the color of the held
 * MeetingListItemBinding. Values must be Integers or the cast fails.
 */
package ru.zalvero.ng.engine.component.list.entity;

import com.app.databinding.MeetingListItemBinding;

final class CounterSetter implements com.annimon.stream.function.Consumer {

    private final MeetingListItemBinding counter;

    private CounterSetter(MeetingListItemBinding counter) {
        this.counter = counter;
    }

    public static com.annimon.stream.function.Consumer create(MeetingListItemBinding counter) {
        return new CounterSetter(counter);
    }

    @Override
    public void accept(Object obj) {
        counter.setColor((Integer) obj);
    }
}
