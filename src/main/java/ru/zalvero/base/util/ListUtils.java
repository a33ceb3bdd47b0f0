package ru.zalvero.base.util;

import ru.zalvero.base.adapter.IterableUtils;

/**
 * IterableUtils's list helpers (mapToList, forEachItem, ...), under the name the data managers use.
 */
public class ListUtils extends IterableUtils {
}
