/*
 * Loads the event that follows the current fire event and shows both events. createView inflates
 * the layout, marks it visible and subscribes to getNextEvent with three callbacks.
 * EventLoadObserver calls addEventViews once a next event id arrives, ErrorObserver shows a
 * snackbar, and CompletionObserver clears the visible flag. addEventViews fills four frame layouts
 * with child components built from note entities. It uses the context and binding that createView
 * stored, so it works only after createView has run.
 */
package ru.zalvero.ng.engine.component.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.databinding.ComponentFireNextEventChooseBinding;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.entity.NearestEventComponent;
import ru.zalvero.ng.engine.manager.FireEventManager;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;

/**
 * Component to choose the next event after a fire event
 */
public class EventComponent extends BaseComponent {

    /**
     * Package-private so that CompletionObserver can reach it; null until createView assigns it.
     */
    ComponentFireNextEventChooseBinding binding;
    /**
     * Saved so that the views added later by the load callback are inflated with the same context.
     */
    private Context context;

    public EventComponent(ComponentObject componentObject, BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override public View createView(Context context, ViewGroup parent) {
        binding = ComponentFireNextEventChooseBinding.inflate(LayoutInflater.from(context), parent, false);
        this.context = context;
        // Read once here and passed to EventLoadObserver, which hands it back as fireEventId to
        // addEventViews.
        final int eventId = FireEventManager.getFireEventId();
        binding.setVisible(true);
        // The binding and context are assigned above, so they are already in place whenever the
        // load callback adds views.
        ZalveroApiManager.getNextEvent(eventId).subscribe(
            new ApiSubscriber(
                EventLoadObserver.create(this, eventId),
                ErrorObserver.getInstance(),
                CompletionObserver.create(this)
            )
        );

        return binding.getRoot();
    }

    /**
     * Called from EventLoadObserver. The next event gets the preview and accept/reject views, and
     * the fire event gets the preview and marks views.
     */
    final void addEventViews(int fireEventId, int nextEventId) {
        addAcceptRejectButtons(NoteDataManager.findNote("event", nextEventId));
        addMarksViews(NoteDataManager.findNote("event", fireEventId));
    }

    private void addAcceptRejectButtons(EntityObject event) {
        final ViewComponentObject nextEventViewObject = new ViewComponentObject(event);
        // The previews in both methods get the same two parameters, so the next and previous
        // previews are set up alike.
        nextEventViewObject.putParam("IS_ON_AIR_VISIBLE", true);
        nextEventViewObject.putParam("IS_CLICKABLE", false);
        final NearestEventComponent onAirEventComponent = new NearestEventComponent(nextEventViewObject, this);
        addComponentTo(binding.nextEventComponentLayout, onAirEventComponent);

        // A second view object wraps the same entity with a set type, so this child is configured
        // apart from the preview above.
        final ViewComponentObject eventViewObject = new ViewComponentObject(event);
        eventViewObject.setType("fire_event_accept_reject");
        final EventHeaderComponent acceptRejectComponent =
            new EventHeaderComponent(eventViewObject, this);
        addComponentTo(binding.chooseEventComponentLayout, acceptRejectComponent);
    }

    private void addMarksViews(EntityObject event) {
        final ViewComponentObject nextEventViewObject = new ViewComponentObject(event);
        nextEventViewObject.putParam("IS_ON_AIR_VISIBLE", true);
        nextEventViewObject.putParam("IS_CLICKABLE", false);
        final NearestEventComponent onAirEventComponent = new NearestEventComponent(nextEventViewObject, this);
        addComponentTo(binding.previousEventComponentLayout, onAirEventComponent);


        final ViewComponentObject eventViewObject = new ViewComponentObject(event);
        eventViewObject.setType("fire_event_marks_amount");
        // Stores false under IS_CURRENT_EVENT for the fire event before the marks component is
        // built and its view created.
        PreferenceStore.getInstance().setValue(event, "IS_CURRENT_EVENT", false);
        final EventMarksComponent eventMarksComponent =
            new EventMarksComponent(eventViewObject, this);
        addComponentTo(binding.previousEventMarksComponentLayout, eventMarksComponent);
    }

    private void addComponentTo(FrameLayout layout, BaseComponent component) {
        // Builds the child's view with the context saved by createView and attaches it inside the
        // given frame.
        layout.addView(component.createView(context, layout));
    }
}
