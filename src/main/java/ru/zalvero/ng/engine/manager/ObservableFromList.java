/*
 * Stateless flatMap step that turns a List into an Observable emitting each element in list order,
 * then completing.
 */
package ru.zalvero.ng.engine.manager;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class ObservableFromList implements Func1 {

    private static final ObservableFromList INSTANCE = new ObservableFromList();

    private ObservableFromList() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        return Observable.from((List) list);
    }

}
