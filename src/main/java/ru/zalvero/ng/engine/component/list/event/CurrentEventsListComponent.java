/*
 * Shows the list of current events, reloading it from the API when the view is created, on resume
 * and on each application TickEvent. Every load first unsubscribes the previous request, so only
 * the latest subscription is kept. EventsNextObserver either fills the list or reveals the no-data
 * binding, and ErrorObserver reports failures. onPause cancels the pending request.
 */
package ru.zalvero.ng.engine.component.list.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.app.databinding.ComponentCurrentEventsListNoDataBinding;

import ru.zalvero.ZalveroApplication;
import java.util.List;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.DCCollectionComponent;
import ru.zalvero.ng.engine.manager.FireEventManager;
import ru.zalvero.util.CommonUtils;

public class CurrentEventsListComponent extends ListComponent {
	private rx.Subscription subscription;
	/**
	 * Package-private so that EventsNextObserver can toggle its visibility. It is null until
	 * createView runs.
	 */
	ComponentCurrentEventsListNoDataBinding binding;

	public CurrentEventsListComponent(ComponentObject componentObject, BaseComponent parentComponent) {
		super(componentObject, parentComponent);
	}

	@Override
	public View createView(final Context context, ViewGroup parentView) {
		// The status is set to LOADING before the view is built and the first request starts.
		setDataStatus(DCCollectionComponent.DataStatus.LOADING);

		final View view = super.createView(context, parentView);

		// The cast requires the base view's root to be a RelativeLayout.
		RelativeLayout layout = (RelativeLayout) view;
		// Inflated without attaching, then added explicitly, so the no-data view becomes a child
		// of the list layout.
		binding = ComponentCurrentEventsListNoDataBinding.inflate(
				LayoutInflater.from(context),
				layout,
				false);

		layout.addView(binding.getRoot());

		loadEvents();

		return view;
	}

	// Cancels any pending request and fetches the current events again
	private void loadEvents() {
		CommonUtils.unsubscribeQuietly(subscription);
		subscription = ZalveroApiManager.apiFor(FireEventManager.getFireEventId())
				.subscribe(new ApiSubscriber(
						EventsNextObserver.create(this),
						ErrorObserver.create(this)));
	}

	/**
	 * The loaded events are shown as a completed load.
	 */
	void addItems(List<EntityObject> list) {
		onLoaded(list);
	}

	@Override
	public void onResume() {
		super.onResume();
		// When resume follows createView, this second load cancels the first one's subscription.
		loadEvents();
	}

	@Override
	public void onPause() {
		CommonUtils.unsubscribeQuietly(subscription);
		// Nulling the field after unsubscribing leaves nothing to cancel on the next load.
		subscription = null;
		super.onPause();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateFire(ZalveroApplication.TickEvent message) {
		loadEvents();
	}
}
