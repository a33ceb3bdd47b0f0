/*
 * Adapts a stream Consumer to a section binding: each accepted value is cast to Integer and set as
 * the binding's icon color. A value of any other type fails with ClassCastException.
 */
package ru.zalvero.ng.engine.component.list.entity;

import com.app.databinding.ComponentListSectionBinding;

final class CounterConsumer implements com.annimon.stream.function.Consumer {
    private final ComponentListSectionBinding target;

    private CounterConsumer(final ComponentListSectionBinding target) {
        this.target = target;
    }

    public static com.annimon.stream.function.Consumer create(final ComponentListSectionBinding target) {
        return new CounterConsumer(target);
    }

    @Override
    public void accept(final Object countObject) {
        target.setIconColor((Integer) countObject);
    }
}
