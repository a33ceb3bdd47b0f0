package ru.zalvero.model.filter;

import ru.zalvero.model.item.ItemInfo;

/**
 * The search text of a "substringFilter" event: the query, its flags and whether it is a regular
 * expression.
 */
public class SubstringFilter extends ItemInfo {

    public SubstringFilter(final String query, final int flags, final boolean isRegularExpression) {
        super(query, flags, isRegularExpression);
    }
}
