package ru.zalvero.model.item;

/**
 * Information about entity
 */
public class ItemInfo {

    /**
     * Entity name
     */
    private String name;

    /**
     * Entity count
     */
    private int count;

    /**
     * Is this entity enable or not
     */
    private boolean enabled;

    /**
     * All three values are fixed here and only read afterwards. The name is stored as given, null
     * included.
     */
    public ItemInfo(final String name, final int count, final boolean enabled) {
        this.name = name;
        this.count = count;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
