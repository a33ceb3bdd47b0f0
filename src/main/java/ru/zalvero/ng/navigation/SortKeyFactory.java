/*
 * Builds DCSortObject sort descriptions by key. Each one has the type "key" and a "key" param
 * naming the field. sortBySurname chains a second sort by name through setInternalSort,
 * sortByDateStart sorts on one field, and sortByKey takes any field name.
 */
package ru.zalvero.ng.navigation;

import ru.zalvero.database.object.DCSortObject;

/**
 * The factory for sort object
 */
public class SortKeyFactory {

    /**
     * Sorts by surName, and name is attached as the internal sort, so people who share a surname
     * are ordered by first name.
     */
    public static DCSortObject sortBySurname() {
        DCSortObject rootSortObject = new DCSortObject();
        DCSortObject nestedSortObject = new DCSortObject();

        rootSortObject.setType("key");
        rootSortObject.putParam("key", "surName");
        rootSortObject.putParam("type", "key");

        nestedSortObject.setType("key");
        nestedSortObject.putParam("key", "name");
        nestedSortObject.putParam("type", "key");

        rootSortObject.setInternalSort(nestedSortObject);

        return rootSortObject;
    }

    public static DCSortObject sortByDateStart() {
        DCSortObject sortObject = new DCSortObject();
        sortObject.setType("key");
        sortObject.putParam("key", "dateStart");
        sortObject.putParam("type", "key");

        return sortObject;
    }

    /**
     * Sets the "key" param but not the "type" param that the other two methods add.
     */
    public static DCSortObject sortByKey(String key) {
        DCSortObject sortObject = new DCSortObject();
        sortObject.setType("key");
        sortObject.putParam("key", key);

        return sortObject;
    }
}
