package ru.zalvero.model.item;

/**
 * Selectable indexed item
 */
public class SelectableItem extends IndexedItem {

    /**
     * Flag to say do mark item as select or not
     */
    private boolean selected;

    /**
     * The id is passed on as the index. Selection is fixed once built.
     */
    public SelectableItem(final int id, final boolean selected) {
        super(id);
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
