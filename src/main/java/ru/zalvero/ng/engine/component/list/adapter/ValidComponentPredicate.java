/*
 * Predicate that keeps only non-null components; setItems uses it to drop nulls before storing
 * items. It holds no state, so one instance is shared.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import com.annimon.stream.function.Predicate;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.util.CommonUtils;

final class ValidComponentPredicate implements Predicate {
    private static final ValidComponentPredicate instance = new ValidComponentPredicate();

    private ValidComponentPredicate() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        return CommonUtils.isNotNull((BaseComponent) obj);
    }
}
