package ru.zalvero.util;

/**
 * The name the generated bindings use for DataBinders.ViewBinder; its static binders are inherited.
 */
public abstract class ViewBinder extends DataBinders.ViewBinder {
}
