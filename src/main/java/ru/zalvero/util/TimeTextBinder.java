package ru.zalvero.util;

/**
 * The name the generated bindings use for DataBinders.TimeTextBinder; its static binders are inherited.
 */
public abstract class TimeTextBinder extends DataBinders.TimeTextBinder {
}
