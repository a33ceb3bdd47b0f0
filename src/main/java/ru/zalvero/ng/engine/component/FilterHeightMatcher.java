/*
 * Predicate over FilterHeight entries that delegates to FilterHeight.matchesKey with the key
 * captured at creation, so it can be handed to stream operations that take a Predicate.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Predicate;

final class FilterHeightMatcher implements Predicate<FilterBlockComponent.FilterListInfo.FilterHeight> {
    private final String key;

    private FilterHeightMatcher(String key) {
        this.key = key;
    }

    public static Predicate<FilterBlockComponent.FilterListInfo.FilterHeight> create(String key) {
        return new FilterHeightMatcher(key);
    }

    @Override
    public boolean test(FilterBlockComponent.FilterListInfo.FilterHeight filterHeight) {
        return FilterBlockComponent.FilterListInfo.FilterHeight.matchesKey(this.key, filterHeight);
    }
}
