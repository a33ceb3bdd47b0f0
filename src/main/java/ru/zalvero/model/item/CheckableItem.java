/*
 * An IndexedItem that also carries a checked flag, fixed at construction because the class has no
 * setter.
 */
package ru.zalvero.model.item;

/**
 * Checkable indexed item
 */
public class CheckableItem extends IndexedItem {
    /**
     * Checked
     */
    private boolean checked;

    public CheckableItem(final int index, final boolean checked) {
        super(index);
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
