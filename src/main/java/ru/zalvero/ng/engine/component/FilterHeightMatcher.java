package ru.zalvero.ng.engine.component;

import com.a.a.a.i;

/**
 * The key is fixed at creation; each FilterHeight is tested by FilterHeight.matchesKey, with the
 * key passed first.
 */
final class FilterHeightMatcher implements i<FilterBlockComponent.FilterListInfo.FilterHeight> {
    private final String key;

    private FilterHeightMatcher(String key) {
        this.key = key;
    }

    public static i<FilterBlockComponent.FilterListInfo.FilterHeight> create(String key) {
        return new FilterHeightMatcher(key);
    }

    @Override
    public boolean test(FilterBlockComponent.FilterListInfo.FilterHeight filterHeight) {
        return FilterBlockComponent.FilterListInfo.FilterHeight.matchesKey(this.key, filterHeight);
    }
}
