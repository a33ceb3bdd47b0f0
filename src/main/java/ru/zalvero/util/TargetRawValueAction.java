/*
 * Rx action that hands each emitted value, without conversion, to ImageRequest.setTargetRawValue
 * for the Glide target captured at creation.
 */
package ru.zalvero.util;

final class TargetRawValueAction implements rx.functions.Action1 {
    private final com.bumptech.glide.request.target.Target target;

    private TargetRawValueAction(com.bumptech.glide.request.target.Target target) {
        this.target = target;
    }

    public static rx.functions.Action1 create(com.bumptech.glide.request.target.Target target) {
        return new TargetRawValueAction(target);
    }

    @Override
    public void call(Object value) {
        ImageRequest.setTargetRawValue(target, value);
    }
}
