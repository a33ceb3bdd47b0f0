/*
 * Event choice row of the fire flow: selecting it stores the event's id in FireEventManager and
 * replaces the screen with the fire screen for that event, while the history action replaces it
 * with the current-events list.
 */
package ru.zalvero.ng.engine.component.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.ComponentFireEventChooseBinding;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.manager.ActionHandler;
import ru.zalvero.ng.engine.manager.FireEventManager;
import ru.zalvero.ng.navigation.ScreenActions;

public class EventHeaderComponent extends BaseComponent {

    public EventHeaderComponent(ComponentObject componentData, BaseComponent parent) {
        super(componentData, parent);
    }

    @Override
    public View createView(Context context, ViewGroup container) {
        ComponentFireEventChooseBinding binding = ComponentFireEventChooseBinding.inflate(LayoutInflater.from(context));
        binding.setEvent(this);
        return binding.getRoot();
    }

    public void onEventSelected() {
        EntityObject eventEntity = getData().getEntity();
        // The id is stored before navigating because EventFireComponent reads
        // FireEventManager.getFireEventId when it builds its view; the component data must carry
        // an entity here.
        FireEventManager.setFireEventId(eventEntity.getId());
        ActionHandler.handleAction(ScreenActions.replaceWithFire(eventEntity));
    }

    public void openEventHistory() {
        ActionHandler.handleAction(ScreenActions.replaceWithCurrentEvents());
    }
}
