package ru.zalvero.util;

/**
 * The name the generated bindings use for DataBinders.ImageBinder; its static binders are inherited.
 */
public abstract class ImageBinder extends DataBinders.ImageBinder {
}
