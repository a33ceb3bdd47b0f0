package ru.zalvero.ng.engine.component.list.entity;

import com.app.databinding.MeetingListItemBinding;

final class CounterSetter implements com.a.a.a.c {

    private final MeetingListItemBinding counter;

    private CounterSetter(MeetingListItemBinding counter) {
        this.counter = counter;
    }

    public static com.a.a.a.c create(MeetingListItemBinding counter) {
        return new CounterSetter(counter);
    }

    @Override
    public void accept(Object obj) {
        counter.setColor((Integer) obj);
    }
}
