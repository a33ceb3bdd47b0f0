package ru.zalvero.util;

/**
 * The name the generated bindings use for DataBinders.TextBinder; its static binders are inherited.
 */
public abstract class TextBinder extends DataBinders.TextBinder {
}
