/*
 * Function mapping each Integer input to a value of the captured SparseArray by position.
 */
package ru.zalvero.ng.functions;

import android.util.SparseArray;

final class SparseArrayMapper implements com.annimon.stream.function.Function {
    private final SparseArray array;

    private SparseArrayMapper(SparseArray array) {
        this.array = array;
    }

    public static com.annimon.stream.function.Function of(SparseArray array) {
        return new SparseArrayMapper(array);
    }

    @Override
    public Object apply(Object input) {
        // valueAt takes an index in 0..size()-1, not a key: with keys 10 and 20 stored, input 1
        // returns the value under key 20.
        return array.valueAt((Integer) input);
    }
}
