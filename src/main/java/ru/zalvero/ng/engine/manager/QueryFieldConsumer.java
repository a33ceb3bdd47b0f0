/*
 * Consumer that adds one equalTo condition on a fixed field to a shared RealmQuery for each
 * Integer it accepts; applyEach inserts the or calls between them.
 */
package ru.zalvero.ng.engine.manager;

import com.annimon.stream.function.Consumer;

import io.realm.RealmQuery;

final class QueryFieldConsumer implements Consumer {

    private final RealmQuery realmList;

    private final String fieldName;

    private QueryFieldConsumer(RealmQuery realmList, String fieldName) {
        this.realmList = realmList;
        this.fieldName = fieldName;
    }

    public static Consumer of(RealmQuery realmList, String fieldName) {
        return new QueryFieldConsumer(realmList, fieldName);
    }

    @Override
    public void accept(Object item) {
        realmList.equalTo(fieldName, (Integer) item);
    }

}
