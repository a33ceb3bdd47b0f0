/*
 * Consumer that lets each accepted QueryFilter add its conditions to one shared RealmQuery, in the
 * order the filters arrive; findNotesByIdsAndFilters feeds its filter list through it.
 */
package ru.zalvero.ng.engine.manager;

import com.annimon.stream.function.Consumer;

import io.realm.RealmQuery;

import ru.zalvero.database.object.filter.QueryFilter;

final class QueryFilterConsumer implements Consumer {

    private final RealmQuery realmList;

    private QueryFilterConsumer(RealmQuery realmList) {
        this.realmList = realmList;
    }

    public static Consumer of(RealmQuery realmList) {
        return new QueryFilterConsumer(realmList);
    }

    @Override
    public void accept(Object item) {
        ((QueryFilter) item).applyQuery(realmList);
    }

}
