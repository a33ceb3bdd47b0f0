package ru.zalvero.ng.functions;

import com.a.a.a.i;

import ru.zalvero.database.model.DataItemHolder;

/**
 * Holds no state, so it is shared; it keeps a DataItemHolder only if EntityParser.isValidItem
 * accepts it.
 */
final class ValidEntityFilter implements i {
    private static final ValidEntityFilter INSTANCE = new ValidEntityFilter();

    private ValidEntityFilter() {}

    public static i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        return EntityParser.isValidItem((DataItemHolder) o);
    }
}
