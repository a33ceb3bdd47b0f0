/*
 * Rx filter step shared by all callers: it casts the value to a List and keeps it only when
 * CommonUtils.isNotNull returns true.
 */
package ru.zalvero.ng.engine.manager;

import java.util.List;

import ru.zalvero.util.CommonUtils;

import rx.functions.Func1;

final class ListMapper implements Func1 {

    private static final ListMapper INSTANCE = new ListMapper();

    private ListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        return CommonUtils.isNotNull((List) list);
    }

}
