package ru.zalvero.ng.navigation;

import ru.zalvero.ng.model.KeyValue;

/**
 * Events that filter list entries send.
 */
public class FilterActions {

    public static KeyValue checkFilter(int id, boolean isChecked) {
        return EventFactory.filterChecked(id, isChecked);
    }
}
