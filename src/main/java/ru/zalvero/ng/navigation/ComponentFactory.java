/*
 * Maps an object type string to a component factory built from the object and its screen
 * component. Callers pass the type, the data object and the owning BaseComponent, and they get
 * either a factory from the engine's factory package or null. The class has the same simple name
 * as the engine's ComponentFactory, so every engine type here is written fully qualified.
 */
package ru.zalvero.ng.navigation;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;

/**
 * Factory for create component factory.
 */
public class ComponentFactory {

    /**
     * Create a component factory with object type.
     * @param type object type.
     * @param entityObject the object.
     * @param screenComponent screen component.
     * @return the component factory, or null for an unknown type.
     */
    public static ru.zalvero.ng.engine.component.factory.ComponentFactory createComponent(String type, ComponentObject entityObject, BaseComponent screenComponent) {
        // Each case calls the chosen factory's constructor with the same two arguments; for
        // example "term" yields an InfoComponentFactory for entityObject.
        ru.zalvero.ng.engine.component.factory.ComponentFactory componentFactory;
        // A switch on a String calls type.hashCode(), so a null type throws NullPointerException.
        // Matching is exact and case-sensitive, so "User" falls to default.
        switch (type) {
            case "user":
                componentFactory = new ru.zalvero.ng.engine.component.factory.ListItemFactory(entityObject, screenComponent);
                break;
            case "assetImage":
                componentFactory = new ru.zalvero.ng.engine.component.factory.GalleryComponentFactory(entityObject, screenComponent);
                break;
            case "assetGallery":
                componentFactory = new ru.zalvero.ng.engine.component.factory.ListComponentFactory(entityObject, screenComponent);
                break;
            case "term":
                componentFactory = new ru.zalvero.ng.engine.component.factory.InfoComponentFactory(entityObject, screenComponent);
                break;
            case "exhibit":
                componentFactory = new ru.zalvero.ng.engine.component.factory.LinkComponentFactory(entityObject, screenComponent);
                break;
            case "meeting":
                componentFactory = new ru.zalvero.ng.engine.component.factory.ScreenComponentFactory(entityObject, screenComponent);
                break;
            case "event":
                componentFactory = new ru.zalvero.ng.engine.component.factory.DefaultComponentFactory(entityObject, screenComponent);
                break;
            default:
                // An unknown type gives null, so callers must check the result before they use it.
                componentFactory = null;
        }
        return componentFactory;
    }
}
