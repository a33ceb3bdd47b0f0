package ru.zalvero.ng.navigation;

/**
 * ContentFactory's builders, under the top-level name the screens use.
 */
public class BuilderFactory extends ContentFactory.BuilderFactory {
}
