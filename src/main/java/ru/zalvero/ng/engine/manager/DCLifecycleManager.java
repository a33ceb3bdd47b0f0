/*
 * Drives app start-up against the server: fetchInstance loads the instance off the main thread and
 * passes the Response to handleResponse or the error to handleFailure, and each clears the
 * requesting flag afterwards. A body with data goes through applyInstance, which updates
 * SettingsManager, parses entities and saves the Etag before running a follow-up action. A failure
 * starts a server sync when NoteDataManager has cached data, or else leads to an error dialog;
 * dispatchError builds it, and handleDialogClick fetches again. Static helpers take the manager
 * explicitly so callback objects can call them, and enqueued actions wait in a deque until
 * flushPendingEvents runs.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.zalvero.optimization.R;
import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.api.LifecycleErrorListener;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.actions.InitialActions;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ng.gcm.RegistrationIntentService;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.ui.activity.LaunchScreenActivity;
import ru.zalvero.util.CommonUtils;

import rx.Observable;

public class DCLifecycleManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DCLifecycleManager instance;

    /**
     * Built with this manager so it can call back into it; getResult reads and clears its stored
     * pending push.
     */
    PushProcessor pushProcessor = new PushProcessor(this);
    /**
     * fetchInstance sets its requesting flag to true, and the static handleResponse and
     * handleFailure wrappers set it back to false.
     */
    UpdateInfoManager progressTracker = new UpdateInfoManager();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    private final com.badoo.mobile.util.WeakHandler mainHandler = new com.badoo.mobile.util.WeakHandler(Looper.getMainLooper());
    /**
     * add appends at the tail and poll takes from the head, so flushPendingEvents runs actions in
     * the order they were queued.
     */
    private final Deque<ActionObject> pendingEvents = new ArrayDeque<>();

    private DCLifecycleManager() {
    }

    public static DCLifecycleManager getInstance() {
        if (instance == null) {
            instance = new DCLifecycleManager();
        }
        return instance;
    }

    /**
     * Flushes all temporarily stored actions in a deque
     */
    public static void flushPendingEvents() {
        final DCLifecycleManager instance = getInstance();
        // Each action is removed before it is handled, so an action that queues another has it run
        // in this same loop; an empty deque returns at once.
        while (!instance.pendingEvents.isEmpty()) {
            ActionHandler.handleAction(instance.pendingEvents.poll());
        }
    }

    public PushProcessor getPushProcessor() {
        return pushProcessor;
    }

    public void initStorage(Context context) {
        ActivityStackManager.startLaunchScreen(context);
    }

    public void syncWithServer(final Context context) {
        // defer calls its factory only when subscribed, so the push work happens at the subscribe
        // below, not here.
        final rx.Completable pushCompletable = rx.Completable.defer(ManagerResultCallable.of(this));
        // onErrorComplete turns any upstream error into completion, so the completion action still
        // runs when push handling fails.
        pushCompletable.onErrorComplete().subscribe(ContextAction.of(context), ThrowableLogger.instance());
    }

    static rx.Completable getResult(DCLifecycleManager manager) {
        if (SettingsManager.getInstance().isInitialActionPending()) {
            // The initial action is only queued here; it runs later, when flushPendingEvents
            // drains the deque.
            manager.enqueueEvent(InitialActions.create());
        }
        PushProcessor.PushStorage pendingPush = manager.pushProcessor.getStorage();
        rx.Completable result;
        if (pendingPush.hasPendingPush()) {
            PushProcessor.PushInfo info = CommonUtils.gson.fromJson(pendingPush.getPendingPush(), PushProcessor.PushInfo.class);
            // The push is cleared after parsing so it is handled only once; if gson throws, the
            // clear is skipped and the push stays stored.
            pendingPush.clear();
            result = manager.pushProcessor.handlePushInfo(info);
        } else {
            // With no pending push the result completes at once.
            result = rx.Completable.complete();
        }
        return result;
    }

    static void handleCompleted(Context context) {
        DCScreenComponentObject startScreen = SettingsManager.getInstance().getStartScreen();
        if (startScreen != null) {
            ActivityStackManager.getInstance().openScreen(startScreen, context);
        }
    }

    public void handlePush(Context context, String title, String message) {
        pushProcessor.receivePush(context, title, message);
    }

    public void beginLaunch(final Activity activity) {
        fetchInstance(activity);
    }

    /**
     * Check the availability of play services
     */
    final boolean isPlayServicesAvailable(Activity activity) {
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        final int resultCode = availability.isGooglePlayServicesAvailable(activity);
        // Any code other than SUCCESS returns false; the resolution dialog is shown only for
        // user-resolvable errors, so other errors return false without any UI.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (availability.isUserResolvableError(resultCode)) {
                final Dialog dialog = availability.getErrorDialog(activity, resultCode, 9000);
                dialog.show();
            }
            return false;
        }
        return true;
    }

    final void fetchInstance(final Activity activity) {
        // Stays true until the response or failure has been handled by the static wrappers below.
        progressTracker.setRequesting(true);
        Observable server = Observable.just(1);
        // A single dummy item starts the chain on the computation scheduler, the flatMap turns it
        // into the request Observable, and the result is observed on the main thread so dialogs
        // can be shown and services started.
        server.subscribeOn(rx.schedulers.Schedulers.computation())
                .flatMap(IntegerMapFunction.instance())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ResponseAction.of(this, activity), ThrowableAction.of(this, activity));
    }

    /**
     * The item value is unused; loadInstance is subscribed on the io scheduler, so network work
     * leaves the computation thread.
     */
    static Observable resolveInstance(Integer ignored) {
        return ZalveroApiManager.getInstance().loadInstance().subscribeOn(rx.schedulers.Schedulers.io());
    }

    static void handleResponse(DCLifecycleManager manager, Activity activity, Response<DCInstance> response) {
        manager.handleResponse(activity, response);
        // The flag is cleared only after the response has been processed.
        manager.progressTracker.setRequesting(false);
    }

    static void handleFailure(DCLifecycleManager manager, Activity activity, Throwable t) {
        manager.handleFailure(activity, t);
        manager.progressTracker.setRequesting(false);
    }

    private void handleResponse(final Activity activity, final Response<DCInstance> response) {
        if (response.isSuccessful()) {
            final DCInstance dcInstance = response.body();
            // A body and its data are both needed; a null body or null data takes the else branch.
            if (dcInstance != null && dcInstance.data != null) {
                Observable server = Observable.just(1);
                // doOnNext runs its callback before the subscriber's action for the same item, so
                // the response is applied before the next step.
                server.subscribeOn(rx.schedulers.Schedulers.computation())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(LifecycleResponseCallback.create(this, response, activity))
                        .subscribe(ManagerIntAction.of(this, activity), ThrowableLogAction.instance());
            } else {
                if (new ServerException(ErrorType.SERVER_ERROR).getExceptionType().equals(ErrorType.OFFLINE)) {
                    mainHandler.post(ActivityTaskRunnable.of(this, activity));
                } else {
                    // Push registration starts only when Play Services is available.
                    if (isPlayServicesAvailable(activity)) {
                        final Intent registerService = new Intent(activity, RegistrationIntentService.class);
                        activity.startService(registerService);
                    }
                    // Stored data starts a server sync; otherwise cleanup is posted to
                    // mainHandler, which is bound to the main looper.
                    if (NoteDataManager.hasCachedData()) {
                        syncWithServer(activity);
                    } else {
                        mainHandler.post(ActivityCleanupRunnable.of(this, activity));
                    }
                }
            }
        } else {
            // Example: a non-2xx reply becomes a RuntimeException whose cause is an HttpException,
            // so the UnknownHostException check fails and the type is SERVER_ERROR.
            handleFailure(activity, new RuntimeException(new HttpException(response)));
        }
    }

    static void runActivityTask(DCLifecycleManager manager, Activity activity) {
        manager.showError(activity, ErrorType.OFFLINE);
    }

    static void cleanupActivity(DCLifecycleManager manager, Activity activity) {
        manager.showError(activity, ErrorType.SERVER_ERROR);
    }

    static void applyResponse(DCLifecycleManager manager, Response<DCInstance> response, Activity activity, Integer ignored) {
        // The runnable built for this activity becomes the follow-up that applyInstance runs after
        // entity parsing.
        manager.applyInstance(response, ActivityRunnable.of(manager, activity));
    }

    static void handleStatus(DCLifecycleManager manager, Activity activity, Integer ignored) {
        // This is the same registration check as the empty-body path, here run for an instance
        // that has data.
        if (manager.isPlayServicesAvailable(activity)) {
            activity.startService(new Intent(activity, RegistrationIntentService.class));
        }
    }

    public void applyInstance(Response<DCInstance> response, Runnable action) {
        final DCInstance instance = response.body();
        // A null body does nothing, so action never runs.
        if (instance != null) {
            final SettingsManager settings = SettingsManager.getInstance();
            settings.updateSettings(instance.data);
            settings.applyTimeZone();
            progressTracker.applySettingsJson(instance.data);
            // Settings are updated first, so this check reads the update type just applied from
            // instance.data.
            if (settings.getDataUpdateType().equals("default")) {
                DefaultSettings.reset();
            }
            // Parsing is asynchronous; its result list is observed on the main thread, where the
            // Etag is saved and action runs.
            new EntityParser().parseDataAsync(instance.data)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ResponseListAction.of(response, instance, action));
        }
    }

    static void applyResponseList(Response<DCInstance> response, DCInstance instance, Runnable action, List entities) {
        String etag = response.headers().get("Etag");
        // The Etag is keyed by the full request URL; a missing header only skips saving, and
        // ActivityStackManager is still notified and action still runs.
        if (etag != null) {
            ZalveroApiManager.getInstance().saveEtag(response.raw().request().url().toString(), etag);
        }
        ActivityStackManager.getInstance().onInstanceLoaded(instance);
        action.run();
    }

    public void showError(Activity activity, ErrorType errorType) {
        // runOnUiThread makes the dialog work run on the UI thread, whatever thread the caller is
        // on.
        activity.runOnUiThread(ErrorTypeRunnable.of(this, activity, errorType));
    }

    static void dispatchError(DCLifecycleManager manager, Activity activity, ErrorType errorType) {
        // The activity has to implement LifecycleErrorListener, otherwise this cast throws
        // ClassCastException.
        LifecycleErrorListener listener = (LifecycleErrorListener) activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // setCancelable(false) stops the back button and outside taps from closing the dialog,
        // leaving only retry and cancel.
        builder.setTitle(activity.getString(R.string.error)).setMessage(activity.getString(errorType.getNameResId()))
                .setCancelable(false).setPositiveButton(activity.getString(R.string.retry), DialogClickListener.of(manager, listener, activity))
                .setNegativeButton(R.string.cancel, DialogDismissListener.of(activity));
        builder.create().show();
        // The listener hears of the error after the dialog is already showing.
        listener.onError(errorType);
    }

    static void handleDialogClick(DCLifecycleManager manager, LifecycleErrorListener listener, Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.onRequestStarted();
        // Retry refetches the instance, which sets the requesting flag again.
        manager.fetchInstance(activity);
    }

    static void dismissDialog(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cancel closes the dialog and also finishes the activity.
        activity.finish();
    }

    private void handleFailure(final Activity activity, Throwable t) {
        t.printStackTrace();
        ErrorType errorType = ErrorType.SERVER_ERROR;
        // Example: an UnknownHostException, or a throwable whose direct cause is one, gives
        // OFFLINE; deeper nesting or any other throwable gives SERVER_ERROR.
        if (t instanceof UnknownHostException || t.getCause() instanceof UnknownHostException) {
            errorType = ErrorType.OFFLINE;
        }
        // With stored data no error is shown, and a sync starts instead.
        if (NoteDataManager.hasCachedData()) {
            syncWithServer(activity);
        } else {
            // Posted to the main-looper handler, so the error is shown from the UI thread.
            mainHandler.post(ShowErrorRunnable.of(this, activity, errorType));
        }
    }

    public void enqueueEvent(ActionObject actionObject) {
        // Duplicates are kept, and each copy runs on flush.
        pendingEvents.add(actionObject);
    }

    public UpdateInfoManager getProgressTracker() {
        return progressTracker;
    }

    public void showLaunchScreen(Activity activity) {
        displayLaunchScreen(activity);
    }

    private void displayLaunchScreen(Activity activity) {
        // Posts a ProgressEvent of 0.33 on the default EventBus before the stored instance is
        // loaded.
        EventBus.getDefault().post(new LaunchScreenActivity.ProgressEvent(0.33F));
        // The stored instance is wrapped as a successful Response so it takes the same
        // handleResponse path as a server reply; a null stored instance takes the empty-body
        // branch.
        Response<DCInstance> response = Response.success(NoteDataManager.loadTemporaryInstance());
        handleResponse(activity, response);
    }

    public static class ServerException extends Exception {
        private ErrorType mExceptionType;

        public ServerException(ErrorType exceptionType) {
            mExceptionType = exceptionType;
        }

        public ErrorType getExceptionType() {
            return mExceptionType;
        }
    }

    /**
     * Types of errors
     */
    public enum ErrorType {
        /**
         * Each type carries the string resource that dispatchError shows as the dialog message.
         */
        OFFLINE(R.string.error_offline),
        SERVER_ERROR(R.string.error_server_error);

        private int nameId;

        ErrorType(int nameId) {
            this.nameId = nameId;
        }

        public int getNameResId() {
            return nameId;
        }
    }
}
