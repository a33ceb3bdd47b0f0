package ru.zalvero.util;

/**
 * Sends every emitted value unchanged to ImageRequest.setTargetRawValue for the captured target.
 */
final class TargetRawValueAction implements rx.b.b {
    private final com.bumptech.glide.request.b.j target;

    private TargetRawValueAction(com.bumptech.glide.request.b.j target) {
        this.target = target;
    }

    public static rx.b.b create(com.bumptech.glide.request.b.j target) {
        return new TargetRawValueAction(target);
    }

    @Override
    public void call(Object value) {
        ImageRequest.setTargetRawValue(target, value);
    }
}
