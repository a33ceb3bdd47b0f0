/*
 * Gives range bars one shared label formatter that holds no state, so callers on any thread get
 * the same result as ZalveroRangeBar.formatLabel.
 */
package ru.zalvero.ui.widget.rangebar;

/**
 * Stateless singleton that, like LabelFormatterDefault, passes values to
 * ZalveroRangeBar.formatLabel.
 */
final class LabelFormatterPlain implements ZalveroRangeBar.LabelFormatter {
    /**
     * The instance is created once when the class loads, and the private constructor keeps it
     * unique.
     */
    private static final LabelFormatterPlain INSTANCE = new LabelFormatterPlain();

    private LabelFormatterPlain() {

    }

    public static ZalveroRangeBar.LabelFormatter getInstance() {
        return INSTANCE;
    }

    @Override
    public String format(String value) {
        return ZalveroRangeBar.formatLabel(value);
    }
}
