package ru.zalvero.api;

import ru.zalvero.ng.model.KeyValue;

/**
 * Single callback that receives one KeyValue result.
 */
public interface ModelCallback {
    void onResult(KeyValue result);
}
