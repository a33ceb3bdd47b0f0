package ru.zalvero.util;

/**
 * The name the generated bindings use for DataBinders.TextWatcherBinder; its static binders are inherited.
 */
public abstract class TextWatcherBinder extends DataBinders.TextWatcherBinder {
}
