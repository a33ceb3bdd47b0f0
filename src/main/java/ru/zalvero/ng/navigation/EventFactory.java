/*
 * Builds the KeyValue events that components send to each other. Each method pairs a fixed string
 * key with a payload, and listeners switch on the key. Some keys are shared: both note methods
 * send "notesIsUpdated", and both title methods send "changeTitle". Some payloads are computed
 * when the event is built: listUpdate reads the settings, filterByDate converts units,
 * filterByTime builds a filter through FilterFactory, and changeTitleById resolves a string
 * resource. The rest wrap their arguments in small model objects or send null.
 */
package ru.zalvero.ng.navigation;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.model.item.CheckableItem;
import ru.zalvero.model.item.ItemInfo;
import ru.zalvero.model.filter.SubstringFilter;
import ru.zalvero.model.item.SelectableItem;
import ru.zalvero.ng.engine.component.list.event.ListComponent.ScrollState2;
import ru.zalvero.ng.engine.component.screen.DCNoteGenerateScreenComponent;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.model.server.AppSettings;
import ru.zalvero.util.CommonUtils;

/**
 * The factory for events sent between components
 */
public class EventFactory {

    public static KeyValue addIconToTopBar(EntityObject object) {
        // The payload is the icon object itself, for example one built by
        // ObjectFactory.createNoteAddIcon.
        return new KeyValue("addIconToTopBar", object);
    }

    public static KeyValue noteUpdated(DCNoteGenerateScreenComponent.DCNoteEventInfo.UpdateType updateType, int noteCount) {
        // Carries the update type and note count.
        return new KeyValue("notesIsUpdated", new DCNoteGenerateScreenComponent.DCNoteEventInfo(updateType, noteCount));
    }

    public static KeyValue noteUpdatedCount(DCNoteGenerateScreenComponent.DCNoteEventInfo.UpdateType updateType, int noteCount, int count) {
        // Same key as noteUpdated, but the info also carries a third count, so listeners tell the
        // two apart only by the payload.
        return new KeyValue("notesIsUpdated", new DCNoteGenerateScreenComponent.DCNoteEventInfo(updateType, noteCount, count));
    }

    public static KeyValue galleryPreviewClick(int position) {
        // The payload is the boxed position of the clicked preview.
        return new KeyValue("GALLERY_PREVIEW_CLICK", position);
    }

    public static KeyValue saveEvent() {
        // Events like this one carry only their key, with a null payload.
        return new KeyValue("save", null);
    }

    public static KeyValue galleryImageChangeActive(int id) {
        return new KeyValue("GALLERY_IMAGE_CHANGE_ACTIVE", id);
    }

    public static KeyValue substringFilterDefault(String query) {
        // Uses flags 0 and a plain substring match, not a regular expression.
        return EventFactory.substringFilter(query, 0, false);
    }

    public static KeyValue discussionUpdated() {
        return new KeyValue("discussionIsUpdated", null);
    }

    public static KeyValue sendQuestionEvent() {
        return new KeyValue("sendQuestionEvent", null);
    }

    public static KeyValue updateIconTitle(String text) {
        return new KeyValue("updateIconTitle", text);
    }

    public static KeyValue listUpdate() {
        // Reads the settings at call time, so the payload is the default menu component id in
        // effect when the event is created.
        final AppSettings screenSettings = SettingsManager.getInstance().getSettings();
        return new KeyValue("listUpdate", screenSettings.getDefaultMenuComponentId());
    }

    public static KeyValue favoritesUpdated(int favoritesUpdated) {
        return new KeyValue("favoritesIsUpdated", favoritesUpdated);
    }

    public static KeyValue updateMarksAmount(){
        // Uses the key-only KeyValue constructor instead of passing null.
        return new KeyValue("UPDATE_MARKS_AMOUNT");
    }

    public static KeyValue applyFilter() {
        return new KeyValue("applyFilter", null);
    }

    public static KeyValue noteClick() {
        return new KeyValue("NOTE_CLICK", null);
    }

    public static KeyValue hideNoteIcon() {
        return new KeyValue("HIDE_NOTE_ICON", null);
    }

    public static KeyValue filterChecked(int id, boolean isChecked) {
        // Checkbox state goes as a CheckableItem, and filterExpanded below sends expansion as a
        // SelectableItem; both are keyed by the filter id.
        return new KeyValue("filterChecked", new CheckableItem(id, isChecked));
    }

    public static KeyValue filterExpanded(int id, boolean isExpanded) {
        return new KeyValue("filterExpanded", new SelectableItem(id, isExpanded));
    }

    public static KeyValue pendingActionComplete(String action) {
        return new KeyValue("pendingActionComplete", action);
    }

    public static KeyValue filterByDate(Long millis) {
        // The payload is in seconds: CommonUtils.millisToSeconds converts the millisecond
        // timestamp before it is sent.
        return new KeyValue("filterEventDate", CommonUtils.millisToSeconds(millis));
    }

    public static KeyValue filterByTime(int startHours, int endHours) {
        // The payload is a CurrentTimeFilter from FilterFactory.timeRangeFilter, holding startTime
        // and endTime in hours.
        return new KeyValue("filterEventTime", FilterFactory.timeRangeFilter(startHours, endHours));
    }

    public static KeyValue scrollEvent(int firstItem, ScrollState2.Point2 ordinateFlag, int visibleItem,
            int totalItem) {
        // Bundles the scroll position, the Point2 flag and the visible and total item counts into
        // one ScrollState2.
        return new KeyValue("onScrollEvent", new ScrollState2(firstItem, ordinateFlag, visibleItem, totalItem));
    }

    public static KeyValue substringFilter(String query, int flags, boolean isRegularExpression) {
        // flags and isRegularExpression go into the SubstringFilter unchanged.
        return new KeyValue("substringFilter", new SubstringFilter(query, flags, isRegularExpression));
    }

    public static KeyValue changeTitle(String title) {
        return new KeyValue("changeTitle", title);
    }

    public static KeyValue changeTitleById(int resStringId) {
        // The string resource is resolved here, so listeners receive the same text payload as from
        // changeTitle(String).
        return new KeyValue("changeTitle", CommonUtils.getString(resStringId));
    }

    public static KeyValue pollVoted() {
        return new KeyValue("pollWasVoted", null);
    }
}
