/*
 * Holds an integer index set once at construction; the subclasses add per-item flags.
 */
package ru.zalvero.model.item;

/**
 * Item with an index
 */
public class IndexedItem {
    private int index;

    public IndexedItem(final int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
