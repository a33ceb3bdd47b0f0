/*
 * Gives range bars a shared label formatter that adds no logic of its own to
 * ZalveroRangeBar.formatLabel.
 */
package ru.zalvero.ui.widget.rangebar;

/**
 * Stateless singleton; every value is passed to ZalveroRangeBar.formatLabel.
 */
final class LabelFormatterDefault implements ZalveroRangeBar.LabelFormatter {
    /**
     * The instance is built eagerly at class load, and the private constructor prevents any other
     * instance.
     */
    private static final LabelFormatterDefault INSTANCE = new LabelFormatterDefault();

    private LabelFormatterDefault() {

    }

    public static ZalveroRangeBar.LabelFormatter getInstance() {
        return INSTANCE;
    }

    @Override
    public String format(String value) {
        return ZalveroRangeBar.formatLabel(value);
    }
}
