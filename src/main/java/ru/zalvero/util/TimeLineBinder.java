package ru.zalvero.util;

/**
 * The name the generated bindings use for DataBinders.TimeLineBinder; its static binders are inherited.
 */
public abstract class TimeLineBinder extends DataBinders.TimeLineBinder {
}
