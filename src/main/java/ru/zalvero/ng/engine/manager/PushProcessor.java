/*
 * Turns incoming push messages into a system notification and, once a stored push is acted on,
 * into screen events queued on the DCLifecycleManager. receivePush moves the work to the
 * computation scheduler. processIncomingPush then parses the JSON snippet: objects with a "type"
 * field are parsed through the handlers map and get their own action intents, and anything else is
 * read as a legacy component or entity payload. Both paths first run the text through placeholder
 * substitution, which can drop the notification or resolve it asynchronously. handlePushInfo and
 * handleClickPayload handle the tap side, and the static handlers map and lazily created
 * PushStorage are shared by all instances.
 */
package ru.zalvero.ng.engine.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.list.DiscussionListComponent;
import ru.zalvero.ng.functions.ObjectParser;
import ru.zalvero.ng.model.server.EventListResponse;
import ru.zalvero.ng.model.server.ThreadListResponse;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ui.activity.StartTransparentActivity;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.EventUtils;
import ru.zalvero.util.PreferencesHelper;

import rx.Observable;

public class PushProcessor {

    /**
     * Keyed by the string value of the JSON "type" field; resolveMessage falls back to a plain
     * Gson parse into the base class for any key not present here.
     */
    private static final Map<String, com.annimon.stream.function.Function<com.google.gson.JsonObject, PushMessageNg>> handlers = new HashMap<>();
    /**
     * Created on the first getStorage call and then shared by every PushProcessor instance.
     */
    private static PushStorage pushStorage;

    // parsers for push messages, keyed by their "type" field
    static {
        handlers.put("action", SinglePushMapper.getInstance());
        handlers.put("actions", ActionsPushMapper.getInstance());
        handlers.put("none", PushMessageMapper.getInstance());
    }

    /**
     * Receives every screen event this class produces, through dispatchEvent.
     */
    private DCLifecycleManager lifecycleManager;

    public PushProcessor(DCLifecycleManager lifecycleManager) {
        this.lifecycleManager = lifecycleManager;
    }

    /**
     * Fills only the fields declared on the base class, so only the push type is read.
     */
    static PushMessageNg parsePushMessage(com.google.gson.JsonObject json) {
        return CommonUtils.gson.fromJson(json, PushMessageNg.class);
    }

    static ActionsPush parseActionsPush(com.google.gson.JsonObject json) {
        return CommonUtils.gson.fromJson(json, ActionsPush.class);
    }

    static SingleActionPush parseSinglePush(com.google.gson.JsonObject json) {
        return CommonUtils.gson.fromJson(json, SingleActionPush.class);
    }

    /**
     * Only OLD reads oldPushInfo; any other version, including a null one, is treated as the new
     * format and routed to handleClickPayload with actionJson.
     */
    public rx.Completable handlePushInfo(final PushInfo pushInfo) {
        if (pushInfo.pushVersion == PushInfo.PushVersion.OLD) {
            return handleOldPushInfo(pushInfo.oldPushInfo);
        } else {
            return handleClickPayload(pushInfo.actionJson);
        }
    }

    /**
     * COMPONENT pushes open the node screen at once. ENTITY pushes need a non-empty name and a
     * non-zero id, or they complete without doing anything. Ordinary entity types are opened from
     * locally stored notes, and only "discussion" and "news" go to fetchEntityPush.
     */
    public rx.Completable handleOldPushInfo(final PushInfo.OldPushInfo oldPushInfo) {
        if (oldPushInfo.oldPushType == PushInfo.OldPushInfo.OldPushType.COMPONENT) {
            dispatchEvent(ScreenActions.nextNodeScreen(NoteDataManager.findItemById(oldPushInfo.componentId)));
            return rx.Completable.complete();
        } else {
            final String entity_type = oldPushInfo.entityName;
            final int entity_id = oldPushInfo.entityId;
            if (!TextUtils.isEmpty(entity_type) && entity_id != 0) {
                if (isEntityType(entity_type)) {
                    final EntityObject note = NoteDataManager.findNote(entity_type, entity_id);
                    // A note missing from local storage is skipped silently, and the completable
                    // still completes.
                    if (note != null) {
                        dispatchEvent(ScreenActions.entityScreen(note, note.getString("name"), "content"));
                    }
                    return rx.Completable.complete();
                } else {
                    // Reached only for "discussion" and "news", the two types isEntityType
                    // rejects.
                    return fetchEntityPush(entity_id, entity_type);
                }
            } else {
                return rx.Completable.complete();
            }
        }
    }

    /**
     * Screen changes are queued on the lifecycle manager rather than shown directly; every screen
     * event in this class goes through here.
     */
    final void dispatchEvent(final ActionObject event) {
        this.lifecycleManager.enqueueEvent(event);
    }

    /**
     * Because the literals are the receivers of equals, a null type is not equal to either string
     * and counts as an entity type.
     */
    final boolean isEntityType(final String entity_type) {
        return !"discussion".equals(entity_type) && !"news".equals(entity_type);
    }

    /**
     * defer builds the real work only when the completable is subscribed, and subscribeOn runs
     * that build on the computation scheduler.
     */
    private rx.Completable fetchEntityPush(final int entity_id, final String entity_type) {
        return rx.Completable.defer(PushMessageCallable.create(this, entity_type, entity_id)).subscribeOn(
                rx.schedulers.Schedulers.computation()
        );
    }

    /**
     * "discussion" fetches the thread list from the server, "news" loads content notes, and any
     * other type completes at once with no event.
     */
    static rx.Completable loadPushEntity(final PushProcessor processor, final String entity_type, final int entity_id) {
        switch (entity_type) {
            case "discussion":
                // Errors are swallowed both before the results are mapped and after the whole
                // chain, so a failed fetch just completes with no screen opened. Items are handled
                // on the Android main thread.
                return ZalveroApiManager.fetchThreads().onErrorResumeNext(Observable.empty()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .map(ResponseBodyMapper.getInstance()).filter(FilterListMapper.getInstance())
                        .doOnNext(ListItemConsumer.create(processor, entity_id)).onErrorResumeNext(Observable.empty()).toCompletable();
            case "news":
                return processor.loadEntity(entity_type, entity_id);
            default:
                return rx.Completable.complete();
        }
    }

    static Boolean hasError(final ThreadListResponse response) {
        return response.error != null;
    }

    /**
     * Opens only the first thread whose id equals entity_id; if none matches, nothing is
     * dispatched.
     */
    static void showDiscussion(final PushProcessor processor, final int entity_id, final ThreadListResponse response) {
        com.annimon.stream.Stream.of(response.items).filter(ListItemFilter.create(entity_id)).findFirst()
                .ifPresent(FilterAppliedConsumer.create(processor));
    }

    static boolean matchesId(final int entity_id, final ThreadListResponse.ThreadItem discussion) {
        return discussion.id == entity_id;
    }

    static void openDiscussion(final PushProcessor processor, final ThreadListResponse.ThreadItem discussion) {
        processor.dispatchEvent(ScreenActions.discussionChat(DiscussionListComponent.discussionEntity(discussion)));
    }

    /**
     * Notes are fetched on the computation scheduler and handed to the list consumer on the main
     * thread.
     */
    final rx.Completable loadEntity(final String entity_type, final int entity_id) {
        return NoteDataManager.fetchContentNotes(entity_type, entity_id).subscribeOn(
                rx.schedulers.Schedulers.computation()
        ).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(PushListConsumer.create(this)).toCompletable();
    }

    /**
     * Only the first entity is opened, titled with the news_title string resource; an empty list
     * dispatches nothing.
     */
    static void openNews(final PushProcessor processor, final List list) {
        if (!list.isEmpty()) {
            processor.dispatchEvent(ScreenActions.entityScreen((EntityObject) list.get(0),
                    ZalveroApplication.getInstance().getString(R.string.news_title), "content"));
        }
    }

    /**
     * A null or unparsable snippet is logged and treated the same as JSON without "type". That
     * case takes the legacy component path, and JSON with "type" takes the typed path.
     */
    final void processIncomingPush(final Context context, final String text, String jsonSnippet) {
        timber.log.Timber.e("Message from push: %s", text);
        timber.log.Timber.e("Json from push: %s", jsonSnippet);
        com.google.gson.JsonObject json = null;
        try {
            json = CommonUtils.gson.fromJson(jsonSnippet, com.google.gson.JsonObject.class);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        if (json != null && json.has("type")) {
            showJsonPush(context, json, text);
        } else {
            showTextWithPlaceholders(text, PushStringConsumer.create(this, jsonSnippet, context));
        }
    }

    /**
     * The snippet is parsed a second time, as ComponentPayload. A non-zero component id wins over
     * entity info. A payload whose component has id 0 and no entity posts no notification. Only a
     * missing payload or a missing component falls back to the default intent.
     */
    static void showComponentPush(final PushProcessor processor, final String jsonSnippet, final Context context, final String text) {
        ComponentPayload payload = null;
        try {
            payload = CommonUtils.gson.fromJson(jsonSnippet, ComponentPayload.class);
        } catch (Exception e) {
            // not a component payload, the default intent is used below
        }
        if (payload != null && payload.component != null) {
            final ComponentPayload.ComponentInfo component = payload.component;
            final ComponentPayload.ComponentInfo.EntityInfo entity = component.entity;
            if (component.id != 0) {
                processor.showPendingPush(context, processor.componentIntent(context, component.id), text);
            } else if (entity != null) {
                if (processor.isEntityType(entity.type)) {
                    final EntityObject note = NoteDataManager.findNote(entity.type, entity.id);
                    // A note missing locally is fetched first, and the notification is posted from
                    // the result list on the main thread; fetch errors are only logged.
                    if (note == null) {
                        NoteDataManager.fetchContentNotes(entity.type, entity.id).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(PushMessageListConsumer.create(processor, context, text), ThrowableLogAction.instance());
                    } else {
                        processor.showPendingPush(context, processor.entityIntent(context, note), text);
                    }
                } else {
                    // For "discussion" and "news" a bare EntityObject carrying only id and type is
                    // enough, because the tap intent carries only those two values.
                    final EntityObject note = new EntityObject();
                    note.setId(entity.id);
                    note.setType(entity.type);
                    processor.showPendingPush(context, processor.entityIntent(context, note), text);
                }
            }
        } else {
            processor.showPendingPush(context, processor.defaultIntent(context), text);
        }
    }

    /**
     * Uses only the first entity; an empty result posts no notification.
     */
    static void showEntityListPush(final PushProcessor processor, final Context context, final String text, final List list) {
        if (!list.isEmpty()) {
            processor.showPendingPush(context, processor.entityIntent(context, (EntityObject) list.get(0)), text);
        }
    }

    private void showPendingPush(final Context context, final PendingIntent intent, final String title) {
        final android.support.v4.app.NotificationCompat.Builder notification = buildNotification(context, title, intent);
        final Notification built = notification.build();
        postNotification(context, built);
    }

    /**
     * cancelAll followed by notify with the fixed id 0 means each new push replaces whatever this
     * app was showing before.
     */
    private void postNotification(final Context context, final Notification built) {
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        manager.notify(0, built);
    }

    /**
     * The application name is always the content title, and the push text goes into the content
     * text. It is set only when non-empty, with BigTextStyle so long text can expand.
     */
    private android.support.v4.app.NotificationCompat.Builder buildNotification(final Context context, final String title, final PendingIntent intent) {
        final Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final String name = context.getString(R.string.application_name);
        final android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)).setContentTitle(name).setAutoCancel(true).setSound(sound).setContentIntent(intent);
        if (!CommonUtils.isEmpty(title)) {
            builder.setContentText(title).setStyle((new android.support.v4.app.NotificationCompat.BigTextStyle()).bigText(title));
        }
        return builder;
    }

    /**
     * The request code is random in [0, 100000), for example 0.123456 gives 12345, so
     * PendingIntents whose intents differ only in extras are unlikely to collapse into one. A null
     * json produces the plain start intent, and otherwise the object is serialized back to a
     * string for the activity.
     */
    private PendingIntent createActivityIntent(Context context, int index, com.google.gson.JsonObject json) {
        final int reCode = (int) (Math.random() * 100000d);
        return json == null ? PendingIntent.getActivity(context, reCode, StartTransparentActivity.createIntent(context, null), Intent.FLAG_ACTIVITY_NEW_TASK) : PendingIntent.getActivity(context, reCode, StartTransparentActivity.createIntent(context, CommonUtils.gson.toJson(json)), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * The tap intent carries process_push plus the entity type and id as extras, so
     * StartTransparentActivity can resolve the entity itself.
     */
    final PendingIntent entityIntent(final Context context, final EntityObject note) {
        return PendingIntent.getActivity(context, 0, (new Intent(context, StartTransparentActivity.class)).putExtra("process_push", true).putExtra("entity_name", note.getType()).putExtra("entity_id", note.getId()), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Falls back to the plain start intent when the component id is not found locally, so the tap
     * never points at an unknown component.
     */
    final PendingIntent componentIntent(final Context context, final long componentId) {
        return NoteDataManager.findItemById(componentId) != null ? PendingIntent.getActivity(context, 0, (new Intent(context, StartTransparentActivity.class)).putExtra("process_push", true).putExtra("component_id_extra", componentId), Intent.FLAG_ACTIVITY_NEW_TASK) : PendingIntent.getActivity(context, 0, StartTransparentActivity.createIntent(context, null), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    final PendingIntent defaultIntent(final Context context) {
        return PendingIntent.getActivity(context, 0, StartTransparentActivity.createIntent(context, null), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Observable.just(1) only acts as a trigger for running processIncomingPush on the computation
     * scheduler. The emitted value is discarded, and errors are logged rather than thrown to the
     * caller.
     */
    public void receivePush(final Context context, final String text, final String jsonSnippet) {
        Observable.just(1).subscribeOn(rx.schedulers.Schedulers.computation()).doOnNext(PushIntegerConsumer.create(this, context, text, jsonSnippet))
                .subscribe(rx.functions.Actions.empty(), ThrowableLogAction.instance());
    }

    /**
     * The trailing Integer is the trigger value from receivePush and is not used.
     */
    static void onPushScheduled(final PushProcessor processor, final Context context, final String text, final String jsonSnippet, final Integer ignored) {
        processor.processIncomingPush(context, text, jsonSnippet);
    }

    /**
     * A "message" field in the JSON replaces the text passed in. The push type is resolved before
     * placeholders are substituted.
     */
    private void showJsonPush(final Context context, final com.google.gson.JsonObject json, final String text) {
        final PushMessageNg messageNg = resolveMessage(json);
        showTextWithPlaceholders(json.has("message") ? json.get("message").getAsString() : text, PushMessageConsumer.create(this, messageNg, context));
    }

    /**
     * Subclasses are checked before the type field. A base-class message whose type is anything
     * other than NONE posts no notification.
     */
    static void showMessagePush(final PushProcessor processor, final PushMessageNg messageNg, final Context context, final String text) {
        if (messageNg instanceof SingleActionPush) {
            processor.showPendingPush(context, processor.createActivityIntent(context, 0, ((SingleActionPush) messageNg).data), text);
        } else if (messageNg instanceof ActionsPush) {
            processor.showActionsPush(context, text, (ActionsPush) messageNg);
        } else if (messageNg.pushType == PushMessageNg.PushType.NONE) {
            processor.showPendingPush(context, processor.createActivityIntent(context, 0, null), text);
        }
    }

    private void showActionsPush(final Context context, final String text, final ActionsPush actionsPush) {
        // Starts with no content intent; only a present main_action supplies one.
        final android.support.v4.app.NotificationCompat.Builder notification = buildNotification(context, text, (PendingIntent) null);
        final ActionsPush.ActionsPayload data = actionsPush.payload;
        final SingleActionPush mainAction = data.mainAction;
        if (mainAction != null) {
            notification.setContentIntent(mainAction.pushType == PushMessageNg.PushType.ACTION ? actionIntent(context, 0, mainAction.data) : actionIntent(context, 0, mainAction.data));
        }
        // indexed pairs each action with its position, which the consumer receives as an IntPair.
        com.annimon.stream.Stream.of(data.actions).indexed().forEach(NotificationConsumer.create(this, notification, context));
        postNotification(context, notification.build());
    }

    /**
     * The position passed on is one more than the list index, so the first button gets 1. Entries
     * without data add no button, and every button uses icon 0.
     */
    static void showNotificationPayload(final PushProcessor processor, final android.support.v4.app.NotificationCompat.Builder notification, final Context context, final com.annimon.stream.IntPair optional) {
        final NotificationPayload payload = (NotificationPayload) optional.getSecond();
        final SingleActionPush data = payload.data;
        if (data != null) {
            if (data.pushType == PushMessageNg.PushType.NONE) {
                notification.addAction(0, payload.text, processor.createActivityIntent(context, optional.getFirst() + 1, null));
            } else {
                notification.addAction(0, payload.text, processor.actionIntent(context, optional.getFirst() + 1, data.data));
            }
        }
    }

    final PendingIntent actionIntent(final Context context, final int actionIndex, final com.google.gson.JsonObject actionData) {
        return createActivityIntent(context, actionIndex, actionData);
    }

    /**
     * Text with neither placeholder is passed on unchanged. When a placeholder is present, nothing
     * is delivered without a fire event. #{currentPlace} wins over #{nextEvent} and is resolved
     * from the local event note; a missing note or empty place means the consumer is never called.
     * Only one placeholder is replaced per call, so text containing both keeps #{nextEvent}.
     */
    private void showTextWithPlaceholders(final String text, final com.annimon.stream.function.Consumer<String> consumer) {
        if (!text.contains("#{currentPlace}") && !text.contains("#{nextEvent}")) {
            consumer.accept(text);
        } else if (FireEventManager.hasFireEvent()) {
            if (text.contains("#{currentPlace}")) {
                final EntityObject onFireEvent = NoteDataManager.findNote("event", FireEventManager.getFireEventId());
                if (onFireEvent != null) {
                    final String place = EventUtils.getPlaceName(onFireEvent);
                    if (!CommonUtils.isEmpty(place)) {
                        consumer.accept(text.replace("#{currentPlace}", place));
                    }
                }
            } else {
                // #{nextEvent} needs a server call; the consumer runs later from the response, or
                // never if the request fails.
                ZalveroApiManager.getNextEvent(FireEventManager.getFireEventId())
                        .subscribe(new ApiSubscriber(PushObserver.create(consumer, text), PushRequestListener.getInstance()));
            }
        }
    }

    /**
     * Delivers text only when nextEventId is positive and that event exists locally. An event with
     * an empty name gets a fixed fallback text instead of its name.
     */
    static void replaceNextEvent(final com.annimon.stream.function.Consumer consumer, final String text, final EventListResponse response) {
        if (response.nextEventId > 0) {
            final EntityObject event = NoteDataManager.findNote("event", response.nextEventId);
            if (event != null) {
                final String name = event.getString("name");
                if (!CommonUtils.isEmpty(name)) {
                    consumer.accept(text.replace("#{nextEvent}", name));
                } else {
                    consumer.accept(text.replace("#{nextEvent}",
                            "\u0411\u043e\u043b\u044c\u0448\u043e\u0439 \u0437\u0430\u043b"));
                }
            }
        }
    }

    // errors while loading the next event are ignored
    static void ignoreError(final ApiSubscriber.ApiError error) {}

    /**
     * Callers check that "type" exists before calling. An unknown type yields a base
     * PushMessageNg, which showMessagePush ignores unless its type is NONE.
     */
    private PushMessageNg resolveMessage(final com.google.gson.JsonObject json) {
        final com.annimon.stream.function.Function<com.google.gson.JsonObject, PushMessageNg> ng = handlers.get(json.get("type").getAsString());
        return ng != null ? ng.apply(json) : CommonUtils.gson.fromJson(json, PushMessageNg.class);
    }

    /**
     * A null json completes with no event. Parse failures are logged together with the raw JSON
     * and swallowed, so the completable always completes.
     */
    public rx.Completable handleClickPayload(final String json) {
        if (json != null) {
            try {
                dispatchEvent(ObjectParser.parseActionObject(CommonUtils.gson.fromJson(json, com.google.gson.JsonObject.class)));
            } catch (Exception e) {
                timber.log.Timber.e("Json after click: %s", json);
                timber.log.Timber.e(e);
            }
        }
        return rx.Completable.complete();
    }

    public PushStorage getStorage() {
        if (pushStorage == null) {
            pushStorage = new PushStorage();
        }
        return pushStorage;
    }

    /**
     * Gson-serializable description of what to open when a push is acted on. The factories always
     * set pushVersion together with the fields that version reads.
     */
    public static class PushInfo {
        @com.google.gson.annotations.SerializedName("oldPushInfo")
        public OldPushInfo oldPushInfo;

        @com.google.gson.annotations.SerializedName("actionJson")
        public String actionJson;

        @com.google.gson.annotations.SerializedName("pushVersion")
        public PushVersion pushVersion;

        public static PushInfo fromActionJson(final String actionJson) {
            final PushInfo pushInfo = new PushInfo();
            pushInfo.pushVersion = PushVersion.NEW;
            pushInfo.actionJson = actionJson;
            return pushInfo;
        }

        public static PushInfo fromComponentId(final long componentId) {
            final PushInfo pushInfo = new PushInfo();
            pushInfo.pushVersion = PushVersion.OLD;
            pushInfo.oldPushInfo = OldPushInfo.fromComponentId(componentId);
            return pushInfo;
        }

        public static PushInfo fromEntity(final String entityName, final int entityId) {
            final PushInfo pushInfo = new PushInfo();
            pushInfo.pushVersion = PushVersion.OLD;
            pushInfo.oldPushInfo = OldPushInfo.fromEntity(entityName, entityId);
            return pushInfo;
        }

        public enum PushVersion {
            @com.google.gson.annotations.SerializedName("old") OLD,
            @com.google.gson.annotations.SerializedName("new") NEW
        }

        /**
         * COMPONENT uses only componentId; ENTITY uses only entityName and entityId.
         */
        public static class OldPushInfo {
            @com.google.gson.annotations.SerializedName("oldPushType")
            public OldPushType oldPushType;

            @com.google.gson.annotations.SerializedName("componentId")
            public long componentId;

            @com.google.gson.annotations.SerializedName("entityName")
            public String entityName;

            @com.google.gson.annotations.SerializedName("entityId")
            public int entityId;

            public static OldPushInfo fromComponentId(final long componentId) {
                final OldPushInfo oldPushInfo = new OldPushInfo();
                oldPushInfo.oldPushType = OldPushType.COMPONENT;
                oldPushInfo.componentId = componentId;
                return oldPushInfo;
            }

            public static OldPushInfo fromEntity(final String entityName, final int entityId) {
                final OldPushInfo oldPushInfo = new OldPushInfo();
                oldPushInfo.oldPushType = OldPushType.ENTITY;
                oldPushInfo.entityName = entityName;
                oldPushInfo.entityId = entityId;
                return oldPushInfo;
            }

            public enum OldPushType {
                COMPONENT,
                ENTITY
            }
        }
    }

    /**
     * Holds at most one pending push string, under a single key in its own private preferences
     * file.
     */
    public static class PushStorage extends PreferencesHelper {
        public PushStorage() {
            super(ZalveroApplication.getInstance().getSharedPreferences("PushStorage", Context.MODE_PRIVATE));
        }

        /**
         * Checks whether the key exists, not its value, so even a saved empty string counts as
         * pending.
         */
        public boolean hasPendingPush() {
            return getPreferences().getAll().containsKey("PREF_PENDING_PUSH");
        }

        /**
         * Clears the whole file, which is only the pending push key as far as this class writes.
         */
        public void clear() {
            getPreferences().edit().clear().apply();
        }

        public String getPendingPush() {
            // Returns "{}" when nothing is stored, so callers can always parse the result as a
            // JSON object.
            return getPreferences().getString("PREF_PENDING_PUSH", "{}");
        }

        public void savePushInfo(final String push) {
            getPreferences().edit().putString("PREF_PENDING_PUSH", push).apply();
        }
    }

    /**
     * Legacy payload shape: a "component" object holding either a non-zero "id" or an "entity"
     * object with "type" and "id".
     */
    public static class ComponentPayload {
        @com.google.gson.annotations.SerializedName("component")
        public ComponentInfo component;

        public static class ComponentInfo {
            @com.google.gson.annotations.SerializedName("id")
            public int id;

            @com.google.gson.annotations.SerializedName("entity")
            public EntityInfo entity;

            public static class EntityInfo {
                @com.google.gson.annotations.SerializedName("type")
                public String type;

                @com.google.gson.annotations.SerializedName("id")
                public int id;
            }
        }
    }

    /**
     * data stays a raw JsonObject and is serialized back into the activity intent unchanged.
     */
    static class SingleActionPush extends PushMessageNg {
        @com.google.gson.annotations.SerializedName("data")
        public com.google.gson.JsonObject data;

        private SingleActionPush() {}
    }

    /**
     * Read from "data": an optional main_action that becomes the tap intent, and a list of actions
     * that become buttons.
     */
    static class ActionsPush extends PushMessageNg {
        @com.google.gson.annotations.SerializedName("data")
        ActionsPayload payload;

        private ActionsPush() {}

        private class ActionsPayload {
            @com.google.gson.annotations.SerializedName("main_action")
            SingleActionPush mainAction;
            @com.google.gson.annotations.SerializedName("actions")
            List<NotificationPayload> actions;
        }
    }

    /**
     * One notification button: its label and the single action it triggers.
     */
    private static class NotificationPayload {
        @com.google.gson.annotations.SerializedName("text")
        public String text;

        @com.google.gson.annotations.SerializedName("data")
        public SingleActionPush data;
    }

    /**
     * Base push type; the JSON strings "action", "actions" and "none" map to the enum constants
     * below.
     */
    public static class PushMessageNg {
        @com.google.gson.annotations.SerializedName("type")
        public PushType pushType;

        public enum PushType {
            @com.google.gson.annotations.SerializedName("action")
            ACTION,
            @com.google.gson.annotations.SerializedName("actions")
            ACTIONS,
            @com.google.gson.annotations.SerializedName("none")
            NONE
        }
    }
}
