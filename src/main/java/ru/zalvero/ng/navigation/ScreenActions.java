/*
 * Builds the ActionObject values the app navigates with. Most actions carry a navigation type of
 * next, replace or modal, all produced by screenWithType. They also carry a
 * DCScreenComponentObject describing the screen to show, assembled from blocks, filters and sorts,
 * often through ContentFactory. Some actions carry only a type and no screen, such as save,
 * sendQuestion and the promo fire actions. noteScreen returns null when note mode is off, and
 * closestEventsScreen returns null for entities that are not events.
 */
package ru.zalvero.ng.navigation;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.TimeZone;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.DCRegion;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.DCSortObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.database.object.filter.FilterObject;
import ru.zalvero.database.object.filter.FilterType;
import ru.zalvero.database.object.filter.RelationshipFilter;
import ru.zalvero.ng.engine.component.DCCollectionComponent;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.RealmUtils;

public class ScreenActions {
    /**
     * Same as fullscreenForEntityNamed with a null name, so the screen's name param is null.
     */
    public static ActionObject fullscreenForEntity(EntityObject entity) {
        return fullscreenForEntityNamed(entity, null);
    }

    public static ActionObject fullscreenForEntityNamed(EntityObject entity, String name) {
        return entityScreen(entity, name, "content_fullscreen");
    }

    /**
     * The screen is built with templateName, takes its type from the entity and its title from the
     * entity's name, and is opened as a next action. name is stored separately and may differ from
     * the title.
     */
    public static ActionObject entityScreen(EntityObject entity,
                                            String name,
                                            String templateName) {
        DCScreenComponentObject screenComponentObject = new DCScreenComponentObject(templateName);
        screenComponentObject.setType(entity.getType());
        screenComponentObject.setEntity(entity);
        screenComponentObject.putParam("title", entity.getString("name"));
        screenComponentObject.putParam("name", name);
        return nextNodeScreen(screenComponentObject);
    }

    public static ActionObject replaceWithFire(EntityObject entity) {
        return replaceNodeScreen(ContentFactory.fireContent(entity));
    }

    /**
     * Opens the fire screen modally with no entity, so that screen has neither an entity nor a
     * title.
     */
    public static ActionObject fireModalEmpty() {
        return fireModal(null);
    }

    public static ActionObject fireModal(EntityObject entity) {
        return modalNodeScreen(ContentFactory.fireContent(entity));
    }

    /**
     * Replaces the current screen instead of pushing a new one, like the other replaceWith
     * methods.
     */
    public static ActionObject replaceWithCurrentEvents() {
        return replaceNodeScreen(ContentFactory.currentEventsContent());
    }

    public static ActionObject replaceWithNextEventChoose() {
        return replaceNodeScreen(ContentFactory.nextEventChooseContent());
    }

    /**
     * Returns null when note mode is disabled in settings; otherwise it builds a note screen for
     * the entity. Mode is 0 for primary mode and 1 otherwise, so primaryMode false stores mode 1.
     */
    public static ActionObject noteScreen(EntityObject entity, boolean primaryMode, boolean other) {
        ActionObject result = null;
        if (SettingsManager.getInstance().isNoteModeEnabled()) {
            DCScreenComponentObject screenComponentObject = new DCScreenComponentObject(entity);
            // An entity that is not itself a note gets its generated id stored as noteParentId,
            // which links the new note to it.
            if (!entity.hasType("note")) {
                screenComponentObject.putParam("noteParentId", entity.getGeneratedId());
            }
            screenComponentObject.putParam("mode", primaryMode ? 0 : 1);
            screenComponentObject.putParam("noteIsOther", other);
            screenComponentObject.setTemplate(NoteDataManager.findItemByName("content"));
            screenComponentObject.setType("note");
            result = nextNodeScreen(screenComponentObject);
        }
        return result;
    }

    /**
     * @return null if isNoteModeEnabled() is false
     */
    public static ActionObject noteScreenWithParent(EntityObject entity, boolean other) {
        // An entity that already has a note opens in primary mode (mode 0), and one without a note
        // opens in mode 1.
        boolean modeEdit = entity.getNote() != null;
        return noteScreen(entity, modeEdit, other);
    }

    /**
     * Only delegates to discussionChat.
     */
    public static ActionObject discussionScreen(EntityObject entity) {
        return discussionChat(entity);
    }

    public static ActionObject discussionChat(EntityObject entity) {
        ActionObject navigation = nextTypeScreen();
        DCScreenComponentObject screenComponentObject = new DCScreenComponentObject("content");
        // The discussion user name serves as both the title and the name of the chat screen.
        String discussionUserName = entity.getString("discussionUserName");
        screenComponentObject.putParam("title", discussionUserName);
        screenComponentObject.putParam("name", discussionUserName);
        navigation.setComponent(screenComponentObject);
        DCRegion instance = new DCRegion("content");
        screenComponentObject.addRegion(instance);
        ViewComponentObject viewComponentObject = new ViewComponentObject();
        // The chat block holds the entity both in its entity list and as its own entity.
        viewComponentObject.addEntity(entity);
        viewComponentObject.setEntity(entity);
        viewComponentObject.setType("chat");
        instance.addViewComponent(viewComponentObject);
        return navigation;
    }

    /**
     * Builds a relationship filter with the entity's id passed as a string identifier and its type
     * as entityType.
     */
    public static FilterObject entityFilter(EntityObject entity) {
        FilterObject filterObject = new RelationshipFilter();
        filterObject.setIdentifiersFromString(String.valueOf(entity.getId()));
        filterObject.putParam("entityType", entity.getType());
        return filterObject;
    }

    /**
     * Builds an action with only a type and no screen; the top bar's menu button uses it with
     * openMenu.
     */
    public static ActionObject screenOfType(String type) {
        ActionObject actionObject = new ActionObject();
        actionObject.setType(type);
        return actionObject;
    }

    /**
     * Overwrites any filters already on the action with a single relationship filter for the
     * entity and returns the same action.
     */
    public static ActionObject addEntityFilter(ActionObject screen, EntityObject forEntity) {
        screen.setFilters(Collections.singletonList(entityFilter(forEntity)));
        return screen;
    }

    /**
     * Opens, as a next action, the screen whose id is stored in the current settings.
     */
    public static ActionObject userScreen() {
        ActionObject result = nextTypeScreen();
        result.setComponent(NoteDataManager.findItemById(SettingsManager.getInstance().getSettings().getScreenId()));
        return result;
    }

    public static ActionObject saveScreen() {
        ActionObject actionObject = new ActionObject();
        actionObject.setType("save");
        return actionObject;
    }

    /**
     * The action is built by ContentValue inside RealmUtils.getInTransaction, not directly here.
     */
    public static ActionObject lazyFullscreenScreen(EntityObject entity) {
        return (ActionObject) RealmUtils.getInTransaction(ContentValue.forEntity(entity));
    }

    /**
     * Package-private so that ContentValue can build its next action the same way.
     */
    static ActionObject nextTypeScreen() {
        return screenWithType("next");
    }

    private static ActionObject modalTypeScreen() {
        return screenWithType("modal");
    }

    private static ActionObject replaceTypeScreen() {
        return screenWithType("replace");
    }

    /**
     * Every navigation action here gets its type string from this method: next, modal or replace.
     */
    private static ActionObject screenWithType(String type) {
        ActionObject result = new ActionObject();
        result.setType(type);
        return result;
    }

    /**
     * The screen content is built from the entity itself and shown with the content_fullscreen
     * template as a question screen.
     */
    public static ActionObject questionScreen(EntityObject entity) {
        ActionObject screen = nextTypeScreen();
        DCScreenComponentObject content = new DCScreenComponentObject(entity);
        content.setTemplate(NoteDataManager.findItemByName("content_fullscreen"));
        content.setType("question");
        screen.setComponent(content);
        return screen;
    }

    public static ActionObject sendQuestionScreen() {
        ActionObject result = new ActionObject();
        result.setType("sendQuestion");
        return result;
    }

    /**
     * A next action showing a discussion list, titled from the messages_title string resource.
     */
    public static ActionObject messagesScreen() {
        ActionObject actionObject = nextTypeScreen();
        DCScreenComponentObject screenComponentObject = new DCScreenComponentObject("content");
        actionObject.setComponent(screenComponentObject);
        ViewComponentObject viewComponentObject = new ViewComponentObject();
        viewComponentObject.setType("list_discussion");
        screenComponentObject.putParam("name", ZalveroApplication.getInstance().getString(R.string.messages_title));
        screenComponentObject.addComponent("content", viewComponentObject);
        return actionObject;
    }

    /**
     * Creates a new vote entity only to build the screen content. The poll id, the edit flag and
     * the section are passed as params, with edit stored under PARAM_OPEN_VOTE.
     */
    public static ActionObject voteScreen(long pollId, String sectionType, int sectionId, boolean edit) {
        ActionObject actionObject = nextTypeScreen();
        EntityObject entity = new EntityObject();
        entity.setType("vote");
        DCScreenComponentObject content = new DCScreenComponentObject(entity);
        content.setTemplate(NoteDataManager.findItemByName("content"));
        content.setType("vote");
        content.putParam("pollId", pollId);
        content.putParam("PARAM_OPEN_VOTE", edit);
        content.putParam("PARAM_SECTION_TYPE", sectionType);
        content.putParam("PARAM_SECTION_ID", sectionId);
        actionObject.setComponent(content);
        return actionObject;
    }

    public static ActionObject pollScreen(String sectionType, long sectionId) {
        ActionObject actionObject = nextTypeScreen();
        actionObject.setComponent(pollContent(sectionType, sectionId));
        return actionObject;
    }

    /**
     * Has the same content as pollScreen; only the navigation type differs, so this replaces the
     * current screen instead of pushing a new one.
     */
    public static ActionObject replacePollScreen(String sectionType, long sectionId) {
        ActionObject actionObject = replaceTypeScreen();
        actionObject.setComponent(pollContent(sectionType, sectionId));
        return actionObject;
    }

    /**
     * Content shared by both poll screens: a list_poll block carrying the section as params, under
     * a name taken from the polls_title resource.
     */
    private static DCScreenComponentObject pollContent(String sectionType, long sectionId) {
        DCScreenComponentObject screenComponentObject = new DCScreenComponentObject("content");
        ViewComponentObject viewComponentObject = new ViewComponentObject();
        viewComponentObject.setType("list_poll");
        viewComponentObject.putParam("PARAM_SECTION_ID", sectionId);
        viewComponentObject.putParam("PARAM_SECTION_TYPE", sectionType);
        screenComponentObject.putParam("name", ZalveroApplication.getInstance().getString(R.string.polls_title));
        screenComponentObject.addComponent("content", viewComponentObject);
        return screenComponentObject;
    }

    /**
     * Builds a content_date screen that lists the entities with the given ids in a block of
     * blockType.
     */
    public static ActionObject contentDateScreen(String blockType,
                                                 String name,
                                                 String entityType,
                                                 Collection<Integer> entitiesId) {
        DCScreenComponentObject screenComponentObject = new DCScreenComponentObject("content_date");
        screenComponentObject.putParam("name", name);
        ViewComponentObject contentComponentObject = new ViewComponentObject();
        contentComponentObject.setType(blockType);
        contentComponentObject.addFilter(new FilterObject.Builder()
                .setType(FilterType.CONTENT)
                .setEntityType(entityType)
                .addIdentifiers(entitiesId)
                .build());
        screenComponentObject.addComponent("content", contentComponentObject);
        // Only event lists are sorted by start date and get a date region, whose date changer is
        // built from the events loaded by id. For any other entity type the screen has a content
        // region only.
        if ("event".equals(entityType)) {
            contentComponentObject.setSort(SortKeyFactory.sortByDateStart());
            screenComponentObject.addComponent("date", ContentFactory.eventDatesBlock(NoteDataManager.findNotesByIds(entityType, entitiesId)));
        }
        ActionObject result = nextTypeScreen();
        result.setComponent(screenComponentObject);
        return result;
    }

    /**
     * Like contentDateScreen, but the entities are given directly instead of being filtered by id.
     */
    public static ActionObject contentDateEntitiesScreen(String blockType,
                                                         String name,
                                                         Collection<EntityObject> entities) {
        DCScreenComponentObject screenComponentObject = new DCScreenComponentObject("content_date");
        screenComponentObject.putParam("name", name);
        ViewComponentObject contentComponentObject = new ViewComponentObject();
        contentComponentObject.setType(blockType);
        contentComponentObject.setEntities(entities);
        screenComponentObject.addComponent("content", contentComponentObject);
        // The list type is resolved from the entities themselves; only an event list gets the date
        // changer.
        if ("event".equals(DCCollectionComponent.resolveListType(entities))) {
            screenComponentObject.addComponent("date", ContentFactory.eventDatesBlock(entities));
        }
        ActionObject result = nextTypeScreen();
        result.setComponent(screenComponentObject);
        return result;
    }

    /**
     * Shows the current user's entities of entityType through a CONTENT filter narrowed by a MINE
     * subfilter, sorted by start date.
     */
    public static ActionObject myContentDateScreen(String blockType, String name, String entityType) {
        DCScreenComponentObject screenComponentObject = new DCScreenComponentObject("content_date");
        screenComponentObject.putParam("name", name);
        ViewComponentObject contentComponentObject = new ViewComponentObject();
        contentComponentObject.setType(blockType);
        contentComponentObject.setSort(SortKeyFactory.sortByDateStart());
        FilterObject subFilter = new FilterObject.Builder()
                .setType(FilterType.MINE)
                .build();
        FilterObject contentFilter = new FilterObject.Builder()
                .setType(FilterType.CONTENT)
                .setEntityType(entityType)
                .addSubFilter(subFilter)
                .build();
        contentComponentObject.addFilter(contentFilter);
        screenComponentObject.addComponent("content", contentComponentObject);

        if ("event".equals(entityType)) {
            ViewComponentObject dateComponentObject = new ViewComponentObject();
            dateComponentObject.setType("date_changer");
            // For events the date changer gets the same filter object as the list instead of a
            // list of explicit dates.
            dateComponentObject.addFilter(contentFilter);
            screenComponentObject.addComponent("date", dateComponentObject);
        }
        ActionObject result = nextTypeScreen();
        result.setComponent(screenComponentObject);
        return result;
    }

    /**
     * pending is passed unchanged to the authorizationByEmail block.
     */
    public static ActionObject authorizationScreen(boolean pending) {
        ActionObject result = nextTypeScreen();
        DCScreenComponentObject screenComponentObject = new DCScreenComponentObject("content");
        result.setComponent(screenComponentObject);
        ViewComponentObject viewComponentObject = new ViewComponentObject();
        viewComponentObject.setType("authorizationByEmail");
        viewComponentObject.putParam("pending", pending);
        screenComponentObject.putParam("name", ZalveroApplication.getInstance().getString(R.string.authorization_title));
        screenComponentObject.addComponent("content", viewComponentObject);
        return result;
    }

    /**
     * Alias of sectionEventScreen.
     */
    public static ActionObject eventListScreen(int sectionId, String headerName) {
        return sectionEventScreen(sectionId, headerName);
    }

    public static ActionObject sectionEventScreen(int sectionId, String headerName) {
        ActionObject result = nextTypeScreen();
        // Selects entities related to the section with this id. As a subfilter, it narrows the
        // event content filter to that section's events.
        FilterObject children = new FilterObject.Builder()
                .setType(FilterType.RELATIONSHIP)
                .addIdentifiers(Collections.singletonList(sectionId))
                .putValue("entityType", "section")
                .build();
        DCScreenComponentObject eventsScreen = ContentFactory.dateListScreen(new FilterObject.Builder()
                .setEntityType("event")
                .setType(FilterType.CONTENT)
                .addSubFilter(children)
                .build());
        eventsScreen.putParam("name", headerName);
        result.setComponent(eventsScreen);
        return result;
    }

    /**
     * Returns null for entities not of type event. Otherwise it opens a content_date screen of
     * events sorted by start date, whose date changer starts at this event's date.
     */
    public static ActionObject closestEventsScreen(EntityObject entity) {
        ActionObject screen = null;
        if (entity.hasType("event")) {
            screen = nextTypeScreen();
            // Both calendars use the device's default time zone, so the pin hours below depend on
            // it.
            TimeZone timeZone = TimeZone.getDefault();
            Calendar calendarStart = Calendar.getInstance(timeZone);
            calendarStart.setTime(entity.getDate("dateStart"));
            Calendar calendarEnd = Calendar.getInstance(timeZone);
            calendarEnd.setTime(entity.getDate("dateEnd"));

            // The visible window runs from the start hour to two hours past the end hour; for an
            // event from 10:30 to 13:15 the pins are 10 and 15.
            int leftPinValueVisible = calendarStart.get(Calendar.HOUR_OF_DAY);
            int rightPinValueVisible = calendarEnd.get(Calendar.HOUR_OF_DAY) + 2;
            // The timeline itself spans the fixed hours 9 to 21 with a step of 4, whatever the
            // event's times.
            FilterObject timeFilter = new FilterObject.Builder()
                    .setType(FilterType.CURRENT_TIME)
                    .putValue("left_pin_value_visible", leftPinValueVisible)
                    .putValue("right_pin_value_visible", rightPinValueVisible)
                    .putValue("startTime", 9)
                    .putValue("endTime", 21)
                    .putValue("timeStep", 4)
                    .build();
            FilterObject eventFilter = new FilterObject.Builder()
                    .setType(FilterType.CONTENT)
                    .setEntityType("event")
                    .addSubFilter(timeFilter)
                    .build();
            DCSortObject sort = SortKeyFactory.sortByDateStart();

            ContentFactory.ScreenBuilder builder = new ContentFactory.BuilderFactory().screenBuilder("content_date");
            // The date param holds the event start in seconds, converted from the calendar's
            // milliseconds.
            ViewComponentObject dateChanger = new ContentFactory.BuilderFactory().listBuilder("date_changer")
                    .withEntityType("event")
                    .withParam("date", CommonUtils.millisToSeconds(calendarStart.getTimeInMillis()))
                    .build();
            ViewComponentObject list = new ContentFactory.BuilderFactory().listBuilder("list")
                    .withFilter(eventFilter)
                    .withOrder(sort)
                    .build();
            // Blocks are added to date first and then to content, so the built screen lists its
            // regions in that order.
            DCScreenComponentObject closestEventScreen = builder.setNameResource(R.string.closest_events)
                    .addBlock(dateChanger, "date")
                    .addBlock(list, "content")
                    .build();
            screen.setComponent(closestEventScreen);
        }
        return screen;
    }

    /**
     * Shows a full-screen banner as a modal screen: one block in the content region of a screen
     * built from content_fullscreen.
     */
    public static ActionObject fullscreenBannerScreen() {
        ViewComponentObject banner = new ContentFactory.BuilderFactory()
                .blockBuilder("full_screen_banner")
                .build();
        DCScreenComponentObject component = new ContentFactory.BuilderFactory()
                .screenBuilder("content_fullscreen")
                .addBlock(banner, "content")
                .build();
        return modalNodeScreen(component);
    }

    /**
     * replaceNodeScreen, nextNodeScreen and modalNodeScreen wrap a ready screen in an action of
     * the matching navigation type.
     */
    public static ActionObject replaceNodeScreen(DCScreenComponentObject screenComponent) {
        ActionObject screen = replaceTypeScreen();
        screen.setComponent(screenComponent);
        return screen;
    }

    public static ActionObject nextNodeScreen(DCScreenComponentObject screenComponent) {
        ActionObject screen = nextTypeScreen();
        screen.setComponent(screenComponent);
        return screen;
    }

    public static ActionObject modalNodeScreen(DCScreenComponentObject screenComponent) {
        ActionObject screen = modalTypeScreen();
        screen.setComponent(screenComponent);
        return screen;
    }

    /**
     * The two promo fire actions carry only their type and no screen.
     */
    public static ActionObject promoFireScreen() {
        ActionObject screen = new ActionObject();
        screen.setType("promo_fire");
        return screen;
    }

    public static ActionObject promoFireEmailScreen() {
        ActionObject screen = new ActionObject();
        screen.setType("promo_fire_email");
        return screen;
    }
}
