/*
 * Shows mark counts for one event: refreshMarks requests them from the server, and
 * MarksSuccessListener writes your marks, people and total marks into the binding. Counts refresh
 * on creation, on resume, on an UPDATE_MARKS_AMOUNT KeyValue and on every EvenTickEvent,
 * cancelling the previous request each time.
 */
package ru.zalvero.ng.engine.component.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.ComponentFireEventMarksBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.EventUtils;

import rx.Subscription;

public class EventMarksComponent extends BaseComponent {

    /**
     * Package-private so MarksSuccessListener can set the counts on it.
     */
    ComponentFireEventMarksBinding binding;
    /**
     * Read from component data in createView and dereferenced by refreshMarks, so the data must
     * carry an entity; EventFireComponent passes a placeholder with id 0 when needed.
     */
    private EntityObject event;
    private Subscription subscription;

    public EventMarksComponent(ComponentObject componentData, BaseComponent parent) {
        super(componentData, parent);
    }

    @Override
    public View createView(Context context, ViewGroup container) {
        binding = ComponentFireEventMarksBinding.inflate(LayoutInflater.from(context), container, false);
        event = getData().getEntity();
        refreshMarks();
        // Computed once at creation: active needs progress 100 and IS_CURRENT_EVENT false, and
        // later refreshes leave it unchanged.
        binding.setActive(isEventReady(event));
        // Registration lasts from createView until onDestroy; with no onPause override, counts
        // keep refreshing while paused.
        CommonUtils.registerEventBus(this);
        return binding.getRoot();
    }

    private boolean isEventReady(EntityObject event) {
        return EventUtils.getEventProgress(event) == 100
                && !PreferenceStore.getInstance().getFlagFor(event, "IS_CURRENT_EVENT", false);
    }

    @Override
    @Subscribe
    public void onEvent(KeyValue eventModel) {
        // Other keys are ignored; without a threadMode this runs on the thread that posted the
        // event.
        if ("UPDATE_MARKS_AMOUNT".equals(eventModel.key)) {
            refreshMarks();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onUpdateFire(ZalveroApplication.EvenTickEvent event) {
        refreshMarks();
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshMarks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.unregisterEventBus(this);
        CommonUtils.unsubscribeQuietly(subscription);
    }

    private void refreshMarks() {
        // Cancelling the earlier request keeps a slow older response from overwriting newer
        // counts.
        CommonUtils.unsubscribeQuietly(subscription);
        subscription = ZalveroApiManager
                .getEventMarks(event.getId())
                .subscribe(new ApiSubscriber(MarksSuccessListener.create(this), MarksErrorListener.getErrorListener()));
    }
}
