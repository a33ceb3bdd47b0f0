package ru.zalvero.ng.functions;

import android.util.SparseArray;

final class SparseArrayMapper implements com.a.a.a.d {
    private final SparseArray array;

    private SparseArrayMapper(SparseArray array) {
        this.array = array;
    }

    public static com.a.a.a.d of(SparseArray array) {
        return new SparseArrayMapper(array);
    }

    @Override
    public Object apply(Object input) {
        // The input is a position, not a key: with keys 10 and 20, input 1 gives the value for key
        // 20.
        return array.valueAt((Integer) input);
    }
}
