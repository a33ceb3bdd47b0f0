/*
 * Runnable that defers service.parseObject(json) until run is called. The constructor only stores
 * both references, so nothing is parsed when of is called, and each run parses again.
 */
package ru.zalvero.ng.functions;

final class JsonRunnable implements Runnable {
    private final EntityParser service;
    private final com.google.gson.JsonObject json;

    private JsonRunnable(EntityParser service, com.google.gson.JsonObject json) {
        this.service = service;
        this.json = json;
    }

    public static Runnable of(EntityParser entityParser, com.google.gson.JsonObject m) {
        return new JsonRunnable(entityParser, m);
    }

    @Override
    public void run() {
        service.parseObject(json);
    }
}
