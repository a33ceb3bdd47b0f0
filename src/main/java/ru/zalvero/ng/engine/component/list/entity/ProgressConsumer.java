/*
 * Stream Consumer over a section binding: each accepted value must be an Integer and is passed to
 * setIconColor, the same setter CounterConsumer calls.
 */
package ru.zalvero.ng.engine.component.list.entity;

import com.app.databinding.ComponentListSectionBinding;

final class ProgressConsumer implements com.annimon.stream.function.Consumer {
    private final ComponentListSectionBinding target;

    private ProgressConsumer(final ComponentListSectionBinding target) {
        this.target = target;
    }

    public static com.annimon.stream.function.Consumer create(final ComponentListSectionBinding target) {
        return new ProgressConsumer(target);
    }

    @Override
    public void accept(final Object progress) {
        target.setIconColor((Integer) progress);
    }
}
