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
import ru.zalvero.ng.engine.component.list.ListItemFactory;
import ru.zalvero.ng.functions.ObjectParser;
import ru.zalvero.ng.model.server.DiscussionsResponse;
import ru.zalvero.ng.model.server.NextEventResponse;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.network.ApiSubscriber;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ui.activity.StartTransparentActivity;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.EventUtils;
import ru.zalvero.util.PreferencesHelper;

import rx.c_2;

/**
 * Turns incoming push payloads into posted notifications, and notification clicks into screen
 * events queued on the lifecycle manager.
 */
public class PushProcessor {

    /**
     * Message parsers keyed by the JSON "type" value. A type with no entry falls back to parsing
     * the base PushMessageNg in resolveMessage. The map is static, so every instance shares it.
     */
    private static final Map<String, com.a.a.a.d<com.google.gson.m, PushMessageNg>> handlers = new HashMap<>();
    /**
     * Created on the first getStorage call and shared through this static field by all instances.
     */
    private static PushStorage pushStorage;

    // parsers for push messages, keyed by their "type" field
    static {
        handlers.put("action", PushXMapper.getInstance());
        handlers.put("actions", PushWMapper.getInstance());
        handlers.put("none", PushVMapper.getInstance());
    }

    private DCLifecycleManager lifecycleManager;

    public PushProcessor(DCLifecycleManager lifecycleManager) {
        this.lifecycleManager = lifecycleManager;
    }

    static PushMessageNg parsePushMessage(com.google.gson.m json) {
        return CommonUtils.gson.a(json, PushMessageNg.class);
    }

    static ActionsPush parseActionsPush(com.google.gson.m json) {
        return CommonUtils.gson.a(json, ActionsPush.class);
    }

    static SingleActionPush parseSinglePush(com.google.gson.m json) {
        return CommonUtils.gson.a(json, SingleActionPush.class);
    }

    /**
     * OLD pushes carry a component or entity reference; every other version is treated as click
     * action JSON.
     */
    public rx.a_2 handlePushInfo(final PushInfo pushInfo) {
        if (pushInfo.pushVersion == PushInfo.PushVersion.OLD) {
            return handleOldPushInfo(pushInfo.oldPushInfo);
        } else {
            return handleClickPayload(pushInfo.actionJson);
        }
    }

    /**
     * A component push opens its node screen at once. An entity push needs both a non-empty name
     * and a non-zero id, otherwise nothing is dispatched. Discussion and news entities are fetched
     * rather than looked up locally.
     */
    public rx.a_2 handleOldPushInfo(final PushInfo.OldPushInfo oldPushInfo) {
        if (oldPushInfo.oldPushType == PushInfo.OldPushInfo.OldPushType.COMPONENT) {
            dispatchEvent(ScreenActions.nextNodeScreen(NoteDataManager.findItemById(oldPushInfo.componentId)));
            return rx.a_2.abg();
        } else {
            final String entity_type = oldPushInfo.entityName;
            final int entity_id = oldPushInfo.entityId;
            if (!TextUtils.isEmpty(entity_type) && entity_id != 0) {
                if (isEntityType(entity_type)) {
                    final EntityObject note = NoteDataManager.findNote(entity_type, entity_id);
                    // An entity missing from local notes dispatches nothing, but the same empty
                    // result is still returned.
                    if (note != null) {
                        dispatchEvent(ScreenActions.entityScreen(note, note.getString("name"), "content"));
                    }
                    return rx.a_2.abg();
                } else {
                    return fetchEntityPush(entity_id, entity_type);
                }
            } else {
                return rx.a_2.abg();
            }
        }
    }

    final void dispatchEvent(final ActionObject event) {
        this.lifecycleManager.enqueueEvent(event);
    }

    /**
     * True for every type except "discussion" and "news", which are loaded from the server instead
     * of the local note store.
     */
    final boolean isEntityType(final String entity_type) {
        return !"discussion".equals(entity_type) && !"news".equals(entity_type);
    }

    private rx.a_2 fetchEntityPush(final int entity_id, final String entity_type) {
        return rx.a_2.a(PushMessageCallable.create(this, entity_type, entity_id)).a(
                rx.f.a_2.acY()
        );
    }

    /**
     * A discussion push reloads the whole discussion list and opens the entry whose id matches. A
     * news push goes through loadEntity. Any other type completes without dispatching.
     */
    static rx.a_2 loadPushEntity(final PushProcessor processor, final String entity_type, final int entity_id) {
        switch (entity_type) {
            case "discussion":
                return ZalveroApiManager.getDiscussions().f(c_2.abr()).b(rx.a.b.a_2.abG())
                        .e(DiscussionResponseFilter.getInstance()).c(DiscussionResponseMapper.getInstance())
                        .b(DiscussionConsumer.create(processor, entity_id)).f(c_2.abr()).abq();
            case "news":
                return processor.loadEntity(entity_type, entity_id);
            default:
                return rx.a_2.abg();
        }
    }

    /**
     * A non-null error field marks a failed discussions response.
     */
    static Boolean hasError(final DiscussionsResponse response) {
        return response.error != null;
    }

    /**
     * Narrows the response's discussions to those whose id equals entity_id before opening one.
     */
    static void showDiscussion(final PushProcessor processor, final int entity_id, final DiscussionsResponse response) {
        com.a.a.m.a(response.discussions).b(DiscussionIdFilter.create(entity_id)).np()
                .a(DiscussionScreenConsumer.create(processor));
    }

    static boolean matchesId(final int entity_id, final DiscussionsResponse.Discussion discussion) {
        return discussion.id == entity_id;
    }

    static void openDiscussion(final PushProcessor processor, final DiscussionsResponse.Discussion discussion) {
        processor.dispatchEvent(ScreenActions.listItemScreen(ListItemFactory.create(discussion)));
    }

    final rx.a_2 loadEntity(final String entity_type, final int entity_id) {
        return NoteDataManager.fetchContentNotes(entity_type, entity_id).c(
                rx.f.a_2.acY()
        ).b(rx.a.b.a_2.abG()).b(PushListConsumer.create(this)).abq();
    }

    /**
     * Opens only the first loaded entity, titled with the news string. An empty list dispatches
     * nothing.
     */
    static void openNews(final PushProcessor processor, final List list) {
        if (!list.isEmpty()) {
            processor.dispatchEvent(ScreenActions.entityScreen((EntityObject) list.get(0),
                    ZalveroApplication.getInstance().getString(R.string.news_title), "content"));
        }
    }

    /**
     * JSON with a "type" field takes the typed route. Unparsable JSON, or JSON without "type",
     * falls back to component, entity or default handling of the raw snippet. Parse failures are
     * logged, not rethrown.
     */
    final void processIncomingPush(final Context context, final String text, String jsonSnippet) {
        a.a.a_2.e("Message from push: %s", text);
        a.a.a_2.e("Json from push: %s", jsonSnippet);
        com.google.gson.m json = null;
        try {
            json = CommonUtils.gson.a(jsonSnippet, com.google.gson.m.class);
        } catch (Exception e) {
            a.a.a_2.H(e);
        }
        if (json != null && json.has("type")) {
            showJsonPush(context, json, text);
        } else {
            showTextWithPlaceholders(text, PushStringConsumer.create(this, jsonSnippet, context));
        }
    }

    /**
     * Target priority: a component id first, then an entity, then the default launch intent when
     * the snippet has no component. A component with id 0 and no entity posts nothing.
     */
    static void showComponentPush(final PushProcessor processor, final String jsonSnippet, final Context context, final String text) {
        ComponentPayload payload = null;
        try {
            payload = CommonUtils.gson.a(jsonSnippet, ComponentPayload.class);
        } catch (Exception e) {
            // not a component payload, the default intent is used below
        }
        if (payload != null && payload.component != null) {
            final ComponentPayload.ComponentInfo component = payload.component;
            final ComponentPayload.ComponentInfo.EntityInfo entity = component.entity;
            // The int field is 0 when the JSON omits it, so 0 is read as "no component id".
            if (component.id != 0) {
                processor.showPendingPush(context, processor.componentIntent(context, component.id), text);
            } else if (entity != null) {
                if (processor.isEntityType(entity.type)) {
                    final EntityObject note = NoteDataManager.findNote(entity.type, entity.id);
                    // A note that is not stored locally is fetched, and the notification is posted
                    // only after the list arrives. Load errors go to PushErrorAction.
                    if (note == null) {
                        NoteDataManager.fetchContentNotes(entity.type, entity.id).b(rx.a.b.a_2.abG())
                                .a(EntityListPushConsumer.create(processor, context, text), PushErrorAction.getInstance());
                    } else {
                        processor.showPendingPush(context, processor.entityIntent(context, note), text);
                    }
                } else {
                    // Discussion and news entities are not looked up locally. An EntityObject
                    // holding only id and type is enough to build the click intent.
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
     * Posts only for the first entity. An empty list posts no notification.
     */
    static void showEntityListPush(final PushProcessor processor, final Context context, final String text, final List list) {
        if (!list.isEmpty()) {
            processor.showPendingPush(context, processor.entityIntent(context, (EntityObject) list.get(0)), text);
        }
    }

    private void showPendingPush(final Context context, final PendingIntent intent, final String title) {
        final android.support.v4.app.af.d notification = buildNotification(context, title, intent);
        final Notification built = notification.build();
        postNotification(context, built);
    }

    /**
     * cancelAll followed by a fixed id of 0 keeps at most one push notification from this app on
     * screen; the newest replaces every earlier one.
     */
    private void postNotification(final Context context, final Notification built) {
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        manager.notify(0, built);
    }

    /**
     * The title is applied only when non-empty. A null intent is allowed here, because
     * showActionsPush sets the click target later.
     */
    private android.support.v4.app.af.d buildNotification(final Context context, final String title, final PendingIntent intent) {
        final Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final String name = context.getString(R.string.application_name);
        final android.support.v4.app.af.d builder = new android.support.v4.app.af.d(context);
        builder.aM(R.mipmap.ic_launcher).a(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)).f(name).z(true).a(sound).a(intent);
        if (!CommonUtils.isEmpty(title)) {
            builder.g(title).a((new android.support.v4.app.af.c()).e(title));
        }
        return builder;
    }

    private PendingIntent createActivityIntent(Context context, int index, com.google.gson.m json) {
        // A random request code keeps PendingIntents apart. Android treats PendingIntents with the
        // same request code and an equal intent as one, ignoring extras, so a shared code could
        // hand a later notification an earlier payload.
        final int reCode = (int) (Math.random() * 100000d);
        // A null json launches with no payload; otherwise the JSON is serialized to a string for
        // the launch intent.
        return json == null ? PendingIntent.getActivity(context, reCode, StartTransparentActivity.createIntent(context, null), Intent.FLAG_ACTIVITY_NEW_TASK) : PendingIntent.getActivity(context, reCode, StartTransparentActivity.createIntent(context, CommonUtils.gson.b(json)), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    final PendingIntent entityIntent(final Context context, final EntityObject note) {
        return PendingIntent.getActivity(context, 0, (new Intent(context, StartTransparentActivity.class)).putExtra("process_push", true).putExtra("entity_name", note.getType()).putExtra("entity_id", note.getId()), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    final PendingIntent componentIntent(final Context context, final long componentId) {
        // An unknown component id falls back to the plain launch intent.
        return NoteDataManager.findItemById(componentId) != null ? PendingIntent.getActivity(context, 0, (new Intent(context, StartTransparentActivity.class)).putExtra("process_push", true).putExtra("component_id_extra", componentId), Intent.FLAG_ACTIVITY_NEW_TASK) : PendingIntent.getActivity(context, 0, StartTransparentActivity.createIntent(context, null), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    final PendingIntent defaultIntent(final Context context) {
        return PendingIntent.getActivity(context, 0, StartTransparentActivity.createIntent(context, null), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * The emitted 1 is only a trigger; onPushScheduled ignores it and runs processIncomingPush.
     */
    public void receivePush(final Context context, final String text, final String jsonSnippet) {
        c_2.bO(1).c(rx.f.a_2.acY()).b(PushIntegerConsumer.create(this, context, text, jsonSnippet)).abw();
    }

    static void onPushScheduled(final PushProcessor processor, final Context context, final String text, final String jsonSnippet, final Integer ignored) {
        processor.processIncomingPush(context, text, jsonSnippet);
    }

    /**
     * The body comes from the JSON "message" field when present, otherwise from the push text.
     */
    private void showJsonPush(final Context context, final com.google.gson.m json, final String text) {
        final PushMessageNg messageNg = resolveMessage(json);
        showTextWithPlaceholders(json.has("message") ? json.aX("message").Cy() : text, PushMessageConsumer.create(this, messageNg, context));
    }

    /**
     * Single action: opens with its data. Multiple actions: builds a notification with buttons.
     * NONE: plain launch. Any other message, including an unknown type, posts nothing.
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

    /**
     * The main-action click target is attached only when main_action is present. Each entry of
     * actions is handed to NotificationConsumer before posting.
     */
    private void showActionsPush(final Context context, final String text, final ActionsPush actionsPush) {
        final android.support.v4.app.af.d notification = buildNotification(context, text, (PendingIntent) null);
        final ActionsPush.ActionsPayload data = actionsPush.payload;
        final SingleActionPush mainAction = data.mainAction;
        if (mainAction != null) {
            notification.a(mainAction.pushType == PushMessageNg.PushType.ACTION ? actionIntent(context, 0, mainAction.data) : actionIntent(context, 0, mainAction.data));
        }
        com.a.a.m.a(data.actions).nl().c(NotificationConsumer.create(this, notification, context));
        postNotification(context, notification.build());
    }

    static void showNotificationPayload(final PushProcessor processor, final android.support.v4.app.af.d notification, final Context context, final com.a.a.d_2 optional) {
        final NotificationPayload payload = (NotificationPayload) optional.nb();
        final SingleActionPush data = payload.data;
        // An action entry without data adds no button.
        if (data != null) {
            if (data.pushType == PushMessageNg.PushType.NONE) {
                notification.a(0, payload.text, processor.createActivityIntent(context, optional.na() + 1, null));
            } else {
                notification.a(0, payload.text, processor.actionIntent(context, optional.na() + 1, data.data));
            }
        }
    }

    final PendingIntent actionIntent(final Context context, final int actionIndex, final com.google.gson.m actionData) {
        return createActivityIntent(context, actionIndex, actionData);
    }

    /**
     * Text without placeholders passes through unchanged. Otherwise the consumer is called only if
     * a fire event exists and the value resolves, so an unresolved placeholder silently drops the
     * push. "#{currentPlace}" wins: text with both placeholders only gets the place replaced.
     */
    private void showTextWithPlaceholders(final String text, final com.a.a.a.c<String> consumer) {
        if (!text.contains("#{currentPlace}") && !text.contains("#{nextEvent}")) {
            consumer.accept(text);
        } else if (FireEventManager.hasFireEvent()) {
            if (text.contains("#{currentPlace}")) {
                final EntityObject onFireEvent = NoteDataManager.findNote("event", FireEventManager.getFireEventId());
                if (onFireEvent != null) {
                    final String place = EventUtils.getPlaceName(onFireEvent);
                    // An empty place name drops the push rather than showing the raw placeholder.
                    if (!CommonUtils.isEmpty(place)) {
                        consumer.accept(text.replace("#{currentPlace}", place));
                    }
                }
            } else {
                // The next event comes from the server. Errors are ignored, so a failed request
                // posts nothing.
                ZalveroApiManager.getNextEvent(FireEventManager.getFireEventId())
                        .b(new ApiSubscriber(NextEventConsumer.create(consumer, text), IgnoreErrorAction.getInstance()));
            }
        }
    }

    /**
     * A non-positive nextEventId, or an event missing from local notes, leaves the consumer
     * uncalled. An empty event name is replaced with the fixed fallback text.
     */
    static void replaceNextEvent(final com.a.a.a.c consumer, final String text, final NextEventResponse response) {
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
     * An unmapped type falls back to plain PushMessageNg; showMessagePush then acts on it only if
     * its type is NONE.
     */
    private PushMessageNg resolveMessage(final com.google.gson.m json) {
        final com.a.a.a.d<com.google.gson.m, PushMessageNg> ng = handlers.get(json.aX("type").Cy());
        return ng != null ? ng.apply(json) : CommonUtils.gson.a(json, PushMessageNg.class);
    }

    /**
     * A null json does nothing. Parse or dispatch failures are logged together with the raw json.
     * The same empty result is returned either way.
     */
    public rx.a_2 handleClickPayload(final String json) {
        if (json != null) {
            try {
                dispatchEvent(ObjectParser.parseActionObject(CommonUtils.gson.a(json, com.google.gson.m.class)));
            } catch (Exception e) {
                a.a.a_2.e("Json after click: %s", json);
                a.a.a_2.H(e);
            }
        }
        return rx.a_2.abg();
    }

    public PushStorage getStorage() {
        if (pushStorage == null) {
            pushStorage = new PushStorage();
        }
        return pushStorage;
    }

    /**
     * Serialized form of a notification click. NEW uses actionJson; OLD uses oldPushInfo.
     */
    public static class PushInfo {
        @com.google.gson.a.c("oldPushInfo")
        public OldPushInfo oldPushInfo;

        @com.google.gson.a.c("actionJson")
        public String actionJson;

        @com.google.gson.a.c("pushVersion")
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
            @com.google.gson.a.c("old") OLD,
            @com.google.gson.a.c("new") NEW
        }

        public static class OldPushInfo {
            @com.google.gson.a.c("oldPushType")
            public OldPushType oldPushType;

            @com.google.gson.a.c("componentId")
            public long componentId;

            @com.google.gson.a.c("entityName")
            public String entityName;

            @com.google.gson.a.c("entityId")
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

    public static class PushStorage extends PreferencesHelper {
        public PushStorage() {
            super(ZalveroApplication.getInstance().getSharedPreferences("PushStorage", Context.MODE_PRIVATE));
        }

        /**
         * Checks only that the key is present, so even an empty stored string counts as pending.
         */
        public boolean hasPendingPush() {
            return getSharedPrefs().getAll().containsKey("PREF_PENDING_PUSH");
        }

        /**
         * Clears the whole "PushStorage" preferences file, not just the pending push.
         */
        public void clear() {
            getSharedPrefs().edit().clear().apply();
        }

        public String getPendingPush() {
            // Returns "{}" when nothing is pending.
            return getSharedPrefs().getString("PREF_PENDING_PUSH", "{}");
        }

        public void setPendingPush(final String push) {
            getSharedPrefs().edit().putString("PREF_PENDING_PUSH", push).apply();
        }
    }

    /**
     * Parsed from the raw push snippet in showComponentPush.
     */
    public static class ComponentPayload {
        @com.google.gson.a.c("component")
        public ComponentInfo component;

        public static class ComponentInfo {
            @com.google.gson.a.c("id")
            public int id;

            @com.google.gson.a.c("entity")
            public EntityInfo entity;

            public static class EntityInfo {
                @com.google.gson.a.c("type")
                public String type;

                @com.google.gson.a.c("id")
                public int id;
            }
        }
    }

    static class SingleActionPush extends PushMessageNg {
        @com.google.gson.a.c("data")
        public com.google.gson.m data;

        private SingleActionPush() {}
    }

    static class ActionsPush extends PushMessageNg {
        @com.google.gson.a.c("data")
        ActionsPayload payload;

        private ActionsPush() {}

        private class ActionsPayload {
            @com.google.gson.a.c("main_action")
            SingleActionPush mainAction;
            @com.google.gson.a.c("actions")
            List<NotificationPayload> actions;
        }
    }

    private static class NotificationPayload {
        @com.google.gson.a.c("text")
        public String text;

        @com.google.gson.a.c("data")
        public SingleActionPush data;
    }

    /**
     * Base type of all parsed messages. Gson leaves pushType null for a "type" value outside the
     * enum.
     */
    public static class PushMessageNg {
        @com.google.gson.a.c("type")
        public PushType pushType;

        public enum PushType {
            @com.google.gson.a.c("action")
            ACTION,
            @com.google.gson.a.c("actions")
            ACTIONS,
            @com.google.gson.a.c("none")
            NONE
        }
    }
}
