/*
 * Drives the fire screen for the event whose id FireEventManager stores. createView records that
 * id, may fire at once, and nests a NearestEventComponent card and an EventMarksComponent counter.
 * fire() vibrates, sends the fire request and plays the button animations, re-enabling the button
 * when the click animator ends. While resumed, every TickEvent reruns scheduleStatusCheck, which
 * either leaves after a one-second timer or asks the server whether the event is still active.
 * Children receive resume, pause and destroy from here.
 */
package ru.zalvero.ng.engine.component.event;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.ComponentFireBinding;

import java.util.concurrent.TimeUnit;

import org.zalvero.optimization.R;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.entity.NearestEventComponent;
import ru.zalvero.ng.engine.manager.ActionHandler;
import ru.zalvero.ng.engine.manager.FireEventManager;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.util.CommonUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class EventFireComponent extends BaseComponent {

    private ComponentFireBinding binding;
    private Vibrator vibrator;
    /**
     * Holds only the one-second timer from scheduleStatusCheck; status requests are not stored
     * here.
     */
    private Subscription subscription;
    /**
     * Both children stay null when createView skips them, hence the null checks in the lifecycle
     * methods.
     */
    private NearestEventComponent eventComponent;
    private EventMarksComponent marksComponent;
    private Context context;

    public EventFireComponent(ComponentObject componentData, BaseComponent parent) {
        super(componentData, parent);
    }

    @Override
    public View createView(Context context, ViewGroup container) {
        binding = ComponentFireBinding.inflate(LayoutInflater.from(context), container, false);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Must be set before getHowIsSiisText, which reads this field, and before autoFireOnShow,
        // whose fire() loads an animator with it.
        this.context = context;
        binding.setFireComponent(this);
        binding.setEnabled(SettingsManager.getInstance().isFireStateDisabled());
        binding.setLabel(getHowIsSiisText());

        // Runs before the lookups below, since autoFireOnShow and findNote read the id it may
        // store.
        saveCurrentEventId();
        autoFireOnShow();

        EntityObject eventEntity = NoteDataManager.findNote("event", FireEventManager.getFireEventId());
        addEventComponent(eventEntity);
        addMarksComponent(eventEntity);

        return binding.getRoot();
    }

    public void fire() {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
            vibrator.vibrate(100);
        }
        // Success goes to FireSuccessListener, which posts a marks-amount update; failure shows a
        // server-error snackbar through FireErrorListener.
        FireEventManager.sendFireRequest("fire")
                .subscribe(new ApiSubscriber(FireSuccessListener.getSuccessListener(), FireErrorListener.getErrorListener()));
        // The button stays disabled until the click animator ends and resetFireButton enables it
        // again, so taps in between are ignored.
        binding.actionButton.setEnabled(false);
        binding.fireBtnClickAnimation.playAnimation();
        // The looping background animation is stopped and held on its last frame while the click
        // animation plays; resetFireButton restarts the loop.
        binding.fireBtnBgAnimation.loop(false);
        binding.fireBtnBgAnimation.cancelAnimation();
        binding.fireBtnBgAnimation.setProgress(1.f);
        Animator clickAnimator = AnimatorInflater.loadAnimator(context, R.animator.fire_btn_animator);
        clickAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                resetFireButton();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        clickAnimator.setTarget(binding.actionButton);
        clickAnimator.start();
    }

    /**
     * Called from onAnimationEnd; Android also calls onAnimationEnd after a cancel, so a cancelled
     * animator still re-enables the button.
     */
    private void resetFireButton() {
        binding.fireBtnBgAnimation.loop(true);
        binding.fireBtnBgAnimation.playAnimation();
        binding.actionButton.setEnabled(true);
    }

    private String getHowIsSiisText() {
        // getCurrentEventDay counts from 1: day 1 gives index 0, the first entry of
        // how_is_siis_days, while 0, negatives or values past the array length fall back to the
        // generic how_is_siis text.
        int day = SettingsManager.getInstance().getCurrentEventDay() - 1;
        String[] daysText = context.getResources().getStringArray(R.array.how_is_siis_days);
        if (day >= 0 && day < daysText.length) {
            return context.getString(R.string.how_is_siis_day, daysText[day]);
        } else {
            return context.getString(R.string.how_is_siis);
        }
    }

    private void addEventComponent(EntityObject eventEntity) {
        // Without a stored fire event no card is added; the parameters mark the card as current
        // and on air and make it ignore taps.
        if (eventEntity != null) {
            ViewComponentObject viewComponentObject = new ViewComponentObject(eventEntity);
            viewComponentObject.putParam("isCurrentEvents", true);
            viewComponentObject.putParam("IS_ON_AIR_VISIBLE", true);
            viewComponentObject.putParam("IS_CLICKABLE", false);
            eventComponent = new NearestEventComponent(viewComponentObject, this);
            binding.eventContainer.addView(eventComponent.createView(context, binding.eventContainer));
            eventComponent.setAttached(true);
        }
    }

    private void addMarksComponent(EntityObject eventEntity) {
        // With the fire state disabled, marks are shown for a placeholder event
        if (SettingsManager.getInstance().isFireStateDisabled()) {
            // The placeholder has id 0, so EventMarksComponent requests marks for event 0 even
            // when no fire event is stored.
            eventEntity = new EntityObject();
            eventEntity.setId(0);
            eventEntity.setType("event");
        }
        if (eventEntity != null) {
            ViewComponentObject viewComponentObject = new ViewComponentObject();
            viewComponentObject.setType("fire_event_marks_amount");
            viewComponentObject.setEntity(eventEntity);
            marksComponent = new EventMarksComponent(viewComponentObject, this);
            binding.fireMarksContainer.addView(marksComponent.createView(context, binding.fireMarksContainer));
        }
    }

    private void autoFireOnShow() {
        // forceFireOnShow comes from the component data and defaults to false; fire() runs only if
        // the stored event is found, and before the child components are added.
        if (getData().getBoolean("forceFireOnShow", false)) {
            EntityObject eventEntity = NoteDataManager.findNote("event", FireEventManager.getFireEventId());
            if (eventEntity != null) {
                fire();
            }
        }
    }

    private void saveCurrentEventId() {
        EntityObject eventEntity = getData().getEntity();
        // An id of 0 is treated as no event and leaves any previously stored id in place.
        if (eventEntity != null && eventEntity.getId() != 0) {
            FireEventManager.setFireEventId(eventEntity.getId());
        }
    }

    public void openEventDetails() {
        ActionHandler.handleAction(ScreenActions.promoFireEmailScreen());
    }

    public void openEventList() {
        ActionHandler.handleAction(ScreenActions.promoFireScreen());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (eventComponent != null) {
            eventComponent.onResume();
        }
        if (marksComponent != null) {
            marksComponent.onResume();
        }
        // Registration here is paired with unregistering in onPause, so TickEvents reach
        // onUpdateFire only while the screen is resumed.
        CommonUtils.registerEventBus(this);
        scheduleStatusCheck();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (eventComponent != null) {
            eventComponent.onPause();
        }
        if (marksComponent != null) {
            marksComponent.onPause();
        }
        CommonUtils.unregisterEventBus(this);
    }

    private void scheduleStatusCheck() {
        // Cancelling the previous timer first keeps at most one one-second timer pending.
        CommonUtils.unsubscribeQuietly(subscription);
        // Nothing is checked until FireEventManager reports the fire event complete, and nothing
        // while fire state is disabled.
        if (FireEventManager.isFireEventComplete() && !SettingsManager.getInstance().isFireStateDisabled()) {
            // The event counts as active when an id is stored and its IS_CURRENT_EVENT flag is
            // true; the flag defaults to false, and EventStatusSuccessListener clears it on an
            // INACTIVE status.
            boolean fireEventActive = FireEventManager.hasFireEvent() && PreferenceStore.getInstance()
                    .getFlagOrDefault("event", FireEventManager.getFireEventId(),
                            "IS_CURRENT_EVENT", false);
            // Without a current event, leave the screen after a second; otherwise ask the server for the event status
            if (!fireEventActive) {
                subscription = Observable
                        .timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TimerTickListener.getTickListener());
            } else if (FireEventManager.hasFireEvent()) {
                // EventStatusSuccessListener navigates away on INACTIVE; failures are only logged
                // by EventStatusErrorListener.
                ZalveroApiManager.getEventStatus(FireEventManager.getFireEventId())
                        .subscribe(new ApiSubscriber(EventStatusSuccessListener.getSuccessListener(), EventStatusErrorListener.getErrorListener()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onUpdateFire(ZalveroApplication.TickEvent event) {
        scheduleStatusCheck();
    }

    @Override
    public void onDestroy() {
        // Children are destroyed and the pending timer cancelled so it cannot navigate after the
        // screen is gone.
        super.onDestroy();
        if (eventComponent != null) {
            eventComponent.onDestroy();
        }
        if (marksComponent != null) {
            marksComponent.onDestroy();
        }
        CommonUtils.unsubscribeQuietly(subscription);
    }
}
