package ru.zalvero.ng.functions;

final class JsonRunnable implements Runnable {
    private final EntityParser service;
    private final com.google.gson.m json;

    private JsonRunnable(EntityParser service, com.google.gson.m json) {
        this.service = service;
        this.json = json;
    }

    public static Runnable of(EntityParser entityParser, com.google.gson.m m) {
        return new JsonRunnable(entityParser, m);
    }

    @Override
    public void run() {
        // Each run parses the object captured at creation again, and nothing records that it
        // already ran.
        service.parseObject(json);
    }
}
