package ru.zalvero.ng.navigation;

import ru.zalvero.database.object.SortObject;

/**
 * The factory for sort object
 */
public class SortKeyFactory {

    /**
     * Sorts by the "surName" key, with a "name" key sort nested as its internal sort.
     */
    public static SortObject sortBySurname() {
        SortObject rootSortObject = new SortObject();
        SortObject nestedSortObject = new SortObject();

        rootSortObject.setType("key");
        rootSortObject.putParam("key", "surName");
        rootSortObject.putParam("type", "key");

        nestedSortObject.setType("key");
        nestedSortObject.putParam("key", "name");
        nestedSortObject.putParam("type", "key");

        rootSortObject.setInternalSort(nestedSortObject);

        return rootSortObject;
    }

    /**
     * A single-level sort on "dateStart" with no nested sort.
     */
    public static SortObject sortByDateStart() {
        SortObject sortObject = new SortObject();
        sortObject.setType("key");
        sortObject.putParam("key", "dateStart");
        sortObject.putParam("type", "key");

        return sortObject;
    }

    public static SortObject sortByKey(String key) {
        SortObject sortObject = new SortObject();
        sortObject.setType("key");
        sortObject.putParam("key", key);

        return sortObject;
    }
}
