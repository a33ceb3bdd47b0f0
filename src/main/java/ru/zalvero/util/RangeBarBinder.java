package ru.zalvero.util;

/**
 * The name the generated bindings use for DataBinders.RangeBarBinder; its static binders are inherited.
 */
public abstract class RangeBarBinder extends DataBinders.RangeBarBinder {
}
