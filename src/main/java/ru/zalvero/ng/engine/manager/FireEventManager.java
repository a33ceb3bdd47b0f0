/*
 * Tracks the fire feature by keeping the current fire event id and a running fire count in the
 * private FIRE_PREFERENCES file. It sends fire requests stamped with the current time in seconds
 * and shows achievement and onboarding dialogs on the current screen. All public operations are
 * static and read the shared static preferences. The instance exists only so its private
 * constructor can start the step counter when a step sensor is present. Any id of 0 or below,
 * including the default -1, means no fire event is set.
 */
package ru.zalvero.ng.engine.manager;

import android.content.Context;

import org.zalvero.optimization.R;

import retrofit2.Response;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.model.server.DCResponse;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.ui.dialogs.AchievementDialog;
import ru.zalvero.ui.dialogs.OnboardingDialog;
import ru.zalvero.util.EventUtils;
import ru.zalvero.util.PreferencesHelper;

import rx.Observable;

/**
 * The static fields are created when the class loads, so ZalveroApplication.getInstance() must
 * already return the application by then.
 */
public class FireEventManager {
    /**
     * Created on the first getInstance call, and creating it starts step counting.
     */
    private static FireEventManager instance;
    private static FirePreferences firePreferences = new FirePreferences(ZalveroApplication.getInstance());
    private static StepCounter stepCounter = new StepCounter(ZalveroApplication.getInstance());

    public static FireEventManager getInstance() {
        if (instance == null) {
            instance = new FireEventManager();
        }
        return instance;
    }

    private FireEventManager() {
        if (stepCounter.isStepSensorAvailable()) {
            stepCounter.start();
        }
    }

    public static Observable<Response<DCResponse>> sendFireRequest(String sessionId) {
        // Counting and the possible achievement dialog happen before the request is built, so the
        // count rises even if the returned Observable is never subscribed.
        showFireAchievement();
        return ZalveroApiManager.sendFire(sessionId, getFireEventId(), TimeUtils.currentTimeSeconds());
    }

    // Counts the fire and shows an achievement dialog on the 1st, 10th, 30th and 50th one.
    private static void showFireAchievement() {
        // The current screen must be non-null whenever the count reaches a milestone, because its
        // strings and fragment manager are used then.
        ScreenActivity activity = ActivityStackManager.getCurrentScreen();
        android.support.v4.app.DialogFragment fragment = null;
        // The count is incremented before it is read. For example, a stored 9 becomes 10, and the
        // 10th-fire dialog is chosen.
        firePreferences.incrementFireAmount();
        switch (firePreferences.getFireAmount()) {
            case 1:
                fragment = AchievementDialog.createAchievement(R.drawable.fire_achievement_first,
                        activity.getString(R.string.achievement_first_fire_title),
                        activity.getString(R.string.achievement_first_fire_subtitle));
                break;
            case 10:
                fragment = AchievementDialog.createAchievement(R.drawable.fire_achievement_10,
                        activity.getString(R.string.achievement_10_fire_title),
                        activity.getString(R.string.achievement_10_fire_subtitle));
                break;
            case 30:
                fragment = AchievementDialog.createAchievement(R.drawable.fire_achievement_30,
                        activity.getString(R.string.achievement_30_fire_title),
                        activity.getString(R.string.achievement_30_fire_subtitle));
                break;
            case 50:
                fragment = AchievementDialog.createAchievement(R.drawable.fire_achievement_50,
                        activity.getString(R.string.achievement_50_fire_title),
                        activity.getString(R.string.achievement_50_fire_subtitle));
                break;
            // Counts that are not milestones, such as 2 or 51, leave fragment null, so no dialog
            // is shown.
            default:
                break;
        }
        if (fragment != null) {
            fragment.show(activity.getSupportFragmentManager(), "");
        }
    }

    public static void showFireTag(boolean goToEmail) {
        // The dialog is configured for the email path when goToEmail is true and is shown on the
        // current screen under the tag "testTag".
        OnboardingDialog onboardingDialog = OnboardingDialog.createForEmail(goToEmail);
        onboardingDialog.show(ActivityStackManager.getCurrentScreen().getSupportFragmentManager(), "testTag");
    }

    public static void setFireEventId(int id) {
        firePreferences.setFireEventId(id);
    }

    public static int getFireEventId() {
        return firePreferences.getFireEventId();
    }

    /**
     * The result is true when no event id is set, when the note is not found, or when progress is
     * exactly 100. For example, id 5 with progress 60 gives false.
     */
    public static boolean isFireEventComplete() {
        boolean isComplete = true;
        if (hasFireEvent()) {
            EntityObject fireEvent = NoteDataManager.findNote("event", getFireEventId());
            if (fireEvent != null && EventUtils.getEventProgress(fireEvent) != 100) {
                isComplete = false;
            }
        }
        return isComplete;
    }

    public static boolean hasFireEvent() {
        return getFireEventId() > 0;
    }

    /**
     * Preference access for the fire event id, defaulting to -1, and the fire count, defaulting to
     * 0.
     */
    private static class FirePreferences extends PreferencesHelper {
        public FirePreferences(Context context) {
            super(context.getSharedPreferences("FIRE_PREFERENCES", Context.MODE_PRIVATE));
        }

        public int getFireEventId() {
            return getInt("PREF_FIRE_EVENT_ID", -1);
        }

        public void setFireEventId(int id) {
            putValue("PREF_FIRE_EVENT_ID", id);
        }

        public void incrementFireAmount() {
            // A read-then-write of the stored count that starts from 0 when no value exists.
            putValue("PREF_FIRE_AMOUNT", getFireAmount() + 1);
        }

        public int getFireAmount() {
            return getInt("PREF_FIRE_AMOUNT", 0);
        }
    }

    /**
     * Gson-serializable pair whose fields map to the JSON keys session_id and timestamp.
     */
    public static class SessionTimestamp {
        @com.google.gson.annotations.SerializedName("session_id")
        public int sessionId;

        @com.google.gson.annotations.SerializedName("timestamp")
        public long timestamp;

        public SessionTimestamp(int sessionId, long timestamp) {
            this.sessionId = sessionId;
            this.timestamp = timestamp;
        }
    }
}
