/*
 * Gives range bars a shared label formatter whose whole output is that of
 * ZalveroRangeBar.formatLabel.
 */
package ru.zalvero.ui.widget.rangebar;

/**
 * Stateless singleton that, like LabelFormatterDefault, passes values to
 * ZalveroRangeBar.formatLabel.
 */
final class LabelFormatterAlt implements ZalveroRangeBar.LabelFormatter {
    /**
     * The instance is built once at class load, and the private constructor keeps it the only one.
     */
    private static final LabelFormatterAlt INSTANCE = new LabelFormatterAlt();

    private LabelFormatterAlt() {

    }

    public static ZalveroRangeBar.LabelFormatter getInstance() {
        return INSTANCE;
    }

    @Override
    public String format(String value) {
        return ZalveroRangeBar.formatLabel(value);
    }
}
