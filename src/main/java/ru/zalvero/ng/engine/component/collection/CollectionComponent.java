/*
 * Inflates a gallery layout and hosts child components inside it; events later reach those
 * children through EventComponentConsumer. The components list is the state shared by the two
 * paths: createView refills and trims it, and logRecord walks it, so an event that arrives before
 * createView reaches no child.
 */
package ru.zalvero.ng.engine.component.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.ComponentGalleryBinding;

import java.util.ArrayList;
import java.util.List;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.DCCollectionComponent;
import ru.zalvero.ng.model.KeyValue;

/**
 * Builds a view only for the first child, and forwards the events to it alone.
 */
public class CollectionComponent extends DCCollectionComponent {

    /**
     * Holds the children kept by the last createView call; it is empty until that call.
     */
    private List<BaseComponent> components = new ArrayList<>();

    public CollectionComponent(ComponentObject componentObject, BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override public View createView(Context context, ViewGroup parent) {
        final ComponentGalleryBinding binding = ComponentGalleryBinding.inflate(LayoutInflater.from(context), parent, false);
        // Clearing first stops repeated createView calls from piling up children from earlier
        // builds.
        components.clear();
        components.addAll(getChildComponents());
        if (!components.isEmpty()) {
            binding.galleryLayout.addView(
                components.get(0).createView(context, binding.galleryLayout));
            // The list is trimmed only after the first child's view is added, leaving at most one
            // entry; with three children, indices 1 and 2 are removed and index 0 stays.
            components.subList(1, components.size()).clear();
        }

        return binding.getRoot();
    }

    @Override public void onEvent(KeyValue keyValue) {
        logRecord(keyValue);
    }

    public void logRecord(KeyValue keyValue) {
        // Each remaining child receives the same KeyValue through its own onEvent.
        IterableUtils.forEachItem(components, EventComponentConsumer.of(keyValue));
    }

}
