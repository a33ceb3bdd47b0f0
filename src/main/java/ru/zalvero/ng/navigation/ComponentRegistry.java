package ru.zalvero.ng.navigation;

/**
 * The registry of per-entity-type component factories, as the engine's ComponentFactory names it
 * (createComponent).
 */
public class ComponentRegistry extends ComponentFactory {
}
