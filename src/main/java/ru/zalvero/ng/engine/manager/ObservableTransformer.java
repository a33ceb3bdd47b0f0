/*
 * Rx transformer that turns a stream of DCInstance responses into one list of EntityObject values,
 * parsing each instance's data with the key held in fieldName.
 */
package ru.zalvero.ng.engine.manager;

import ru.zalvero.ng.model.server.DCInstance;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

final class ObservableTransformer implements Observable.Transformer {

    private final Scheduler scheduler;

    private final String fieldName;

    private ObservableTransformer(Scheduler scheduler, String fieldName) {
        this.scheduler = scheduler;
        this.fieldName = fieldName;
    }

    public static Observable.Transformer of(Scheduler scheduler,
                                            String fieldName) {
        return new ObservableTransformer(scheduler, fieldName);
    }

    @Override
    public Object call(Object item) {
        // Order matters: the filter drops lists before flatMap flattens them, observeOn moves the
        // rest to the Android main thread, and toList emits once, only after the source completes,
        // so an endless source never emits.
        return ((Observable<DCInstance>) item)
                .subscribeOn(scheduler)
                .map(InstanceItemsFunction.of(fieldName))
                .filter(ListMapper.getInstance())
                .flatMap(ObservableFromList.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .map(ObjectListMapper.getInstance());
    }

}
