package ru.zalvero.base.util;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;

import java.util.List;

/**
 * List helpers over Annimon Stream functions.
 */
public class ListUtils {

    /**
     * A new list with the mapper's result for each item, in the same order.
     */
    public static <T, R> List<R> mapToList(Iterable<? extends T> items, Function<? super T, ? extends R> mapper) {
        return Stream.of(items).map(mapper).collect(Collectors.<R>toList());
    }

    public static <T> void forEachItem(Iterable<? extends T> items, Consumer<? super T> consumer) {
        Stream.of(items).forEach(consumer);
    }
}
