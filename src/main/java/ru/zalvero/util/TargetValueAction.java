/*
 * Rx action that passes each emitted value to ImageRequest.setTargetValue for the Glide target
 * captured when the action was created.
 */
package ru.zalvero.util;

final class TargetValueAction implements rx.functions.Action1 {
    private final com.bumptech.glide.request.target.Target target;

    private TargetValueAction(com.bumptech.glide.request.target.Target target) {
        this.target = target;
    }

    public static rx.functions.Action1 create(com.bumptech.glide.request.target.Target target) {
        return new TargetValueAction(target);
    }

    @Override
    public void call(Object value) {
        ImageRequest.setTargetValue(target, value);
    }
}
