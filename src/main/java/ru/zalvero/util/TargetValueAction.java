package ru.zalvero.util;

/**
 * Sends every emitted value to ImageRequest.setTargetValue for the captured target.
 */
final class TargetValueAction implements rx.b.b {
    private final com.bumptech.glide.request.b.j target;

    private TargetValueAction(com.bumptech.glide.request.b.j target) {
        this.target = target;
    }

    public static rx.b.b create(com.bumptech.glide.request.b.j target) {
        return new TargetValueAction(target);
    }

    @Override
    public void call(Object value) {
        ImageRequest.setTargetValue(target, value);
    }
}
