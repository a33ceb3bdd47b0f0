package ru.zalvero.ng.engine.component.list.adapter;

import com.a.a.a.c;

/**
 * Passes the captured selected flag, with each ListEntryRef received, to
 * ComponentListHost.applySelection.
 */
final class SelectionConsumer implements c {
    private final boolean selected;

    private SelectionConsumer(boolean z) {
        this.selected = z;
    }

    public static c ofSelected(boolean z) {
        return new SelectionConsumer(z);
    }

    @Override
    public void accept(Object obj) {
        ComponentListHost.applySelection(this.selected, (ComponentListHost.ListEntryRef) obj);
    }
}
