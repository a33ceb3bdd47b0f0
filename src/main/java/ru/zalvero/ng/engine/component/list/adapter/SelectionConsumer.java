/*
 * Consumer that applies one fixed selected flag to every list entry reference it receives, through
 * ComponentListHost.applySelection.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import com.annimon.stream.function.Consumer;

final class SelectionConsumer implements Consumer {
    private final boolean selected;

    private SelectionConsumer(boolean z) {
        this.selected = z;
    }

    public static Consumer ofSelected(boolean z) {
        return new SelectionConsumer(z);
    }

    @Override
    public void accept(Object obj) {
        ComponentListHost.applySelection(this.selected, (ComponentListHost.ListEntryRef) obj);
    }
}
