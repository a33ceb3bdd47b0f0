/*
 * A stateless shared Predicate that keeps only elements for which CommonUtils.isNotNull returns
 * true after a cast to DCRegion, filtering a region stream before its regions are used.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import ru.zalvero.database.object.DCRegion;
import ru.zalvero.util.CommonUtils;

/**
 * Valid Object Predicate
 */

final class ValidObjectPredicate implements com.annimon.stream.function.Predicate {

    private static final ValidObjectPredicate INSTANCE = new ValidObjectPredicate();

    private ValidObjectPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object dcRegion) {
        return CommonUtils.isNotNull((DCRegion) dcRegion);
    }
}
