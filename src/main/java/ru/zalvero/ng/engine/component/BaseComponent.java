/*
 * Base of a tree of UI components, each holding its ComponentObject data and a parent link.
 * dispatchEvent and finish climb parent links to the root, and dispatchEvent ends in the root's
 * onEvent; forwardEvent climbs too but does nothing at the root. The lifecycle hooks are empty for
 * subclasses to override, and a component's view is built once by createView and then cached by
 * getOrCreateView.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.manager.ActionHandler;
import ru.zalvero.ng.model.KeyValue;

public abstract class BaseComponent {

	public ComponentObject data;
	protected BaseComponent parent;

    protected Collection<KeyValue> pendingEvents = new ArrayList<>();

	protected View view;
	
	public BaseComponent() {}
	public BaseComponent(ComponentObject data, BaseComponent parent) {
		this.data = data;
		this.parent = parent;
	}

	public View createView(Context context, ViewGroup vg) {
		return new View(context);
	}

	public void logRecord(ActionObject action) {
		ActionHandler.handleAction(action);
	}

	public void invalidate() {
	}

	public ComponentObject getData() {
		return data;
	}

	public BaseComponent getParent() {
		return parent;
	}

	/**
	 * A child's own onEvent is never reached through this path; only the component with no parent
	 * receives the event.
	 */
	public void dispatchEvent(KeyValue event) {
		if (parent != null) {
			parent.dispatchEvent(event);
		} else {
			onEvent(event);
		}
	}

	/**
	 * The no-arg constructor leaves data null, so data must be set before this is called.
	 */
	public String getType() {
		return data.getType();
	}

	public Intent createIntent() {
		return new Intent().putExtra("finishedComponent", getType());
	}

	public void onEvent(KeyValue event) {}

	public void postEvent(KeyValue event) {
		dispatchEvent(event);
	}

	public void forwardEvent(KeyValue event) {
		if (parent != null) {
			parent.forwardEvent(event);
		}
	}

	protected void addPendingEvent(KeyValue event) {
		pendingEvents.add(event);
	}

	public void clearPendingEvents(String key) {
        // Matching events go to this component's own onEvent, in insertion order, before
        // pendingEvents is reassigned from IterableUtils.rejectToList with the same key.
        com.annimon.stream.Stream.of(pendingEvents)
                .filter(EventNameMatcher.create(key))
                .forEach(EventDispatcher.create(this));
		pendingEvents = IterableUtils.rejectToList(pendingEvents, EventNamePredicate.create(key));
	}

	public void onCreate(Bundle b) {}

	public void onDestroy() {}

	public void onStart() {}

	public void onResume() {}

	public void onPause() {}

	public void onStop() {}

	public void onLowMemory() {}

	public void onSaveInstanceState(Bundle b) {}

	public void onActivityResult(int request, int result, Intent data,
								 String requestId) {}

	public View getView() {
		return view;
	}

	/**
	 * Once a view exists, later calls return it and ignore the given context and parent.
	 */
	public View getOrCreateView(Context context, ViewGroup vg) {
		if (view == null) {
			view = createView(context, vg);
		}
		return view;
	}

	public boolean isCacheable() {
		return true;
	}

	protected void finish() {
		if (parent != null) {
			parent.finish();
		}
	}
}
