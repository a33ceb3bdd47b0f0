/*
 * Sorts a note list's loaded objects into four sections (events, users, exhibits, others), each
 * led by a header entity, and keeps the flat list in step with note create, update and delete
 * events by telling the adapter only which rows changed. loadContent fills the four section lists
 * once, while sectionItems is still empty, and joins them in that fixed order. onNotesUpdated then
 * edits one section list, rebuilds sectionItems from all four, and works out the adapter positions
 * from the section sizes. scheduleRefresh adds a descending edit-date sort on its first call only,
 * and the static addItemActions gives each row swipe buttons to edit or delete.
 */
package ru.zalvero.ng.engine.component.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.model.TreeNode;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCSortObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.engine.component.screen.DCNoteGenerateScreenComponent.DCNoteEventInfo;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.navigation.ObjectFactory;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.util.ViewHelper;

public class NoteListComponent extends ListComponent {

    /**
     * Each section list is empty or holds its header at index 0 followed by items. onNotesUpdated
     * depends on this: it inserts at index 1, and a size of 2 means only one item is left.
     */
    List<EntityObject> eventItems;
    List<EntityObject> userItems;
    List<EntityObject> exhibitItems;
    List<EntityObject> otherItems;

    /**
     * The four section lists joined in the order events, users, exhibits, others. While it is
     * empty, loadContent rebuilds everything; once filled, later loads are skipped.
     */
    private List<EntityObject> sectionItems = new ArrayList<>();

    /**
     * Keeps the edit-date sort from being added again on each later scheduleRefresh call.
     */
    private boolean sortApplied = false;
    /**
     * Set in createView and used by loadContent for the progress indicator, so createView has to
     * run before loadContent.
     */
    private View rootView;

    public NoteListComponent(ComponentObject cO, BaseComponent parent) {
        super(cO, parent);
        eventItems = new ArrayList<>();
        userItems = new ArrayList<>();
        exhibitItems = new ArrayList<>();
        otherItems = new ArrayList<>();
        // Puts an add-note icon in the top bar as soon as the component exists; its action opens
        // the note screen with a fresh EntityObject.
        dispatchEvent(EventFactory.addIconToTopBar(createNewNoteItem()));
    }

    private EntityObject createNewNoteItem() {
        EntityObject item = ObjectFactory.createNoteAddIcon();
        item.setAction(ScreenActions.noteScreen(new EntityObject(), false, true));
        return item;
    }

    /**
     * Installs two swipe buttons on the row, edit first and delete second. Both close the swipe
     * layout once their action has run.
     */
    public static void addItemActions(final BaseComponent host,
                                      final ComponentListAdapter.ComponentViewHolder holder,
                                      final EntityObject note) {

        Collection<ComponentListAdapter.ComponentViewHolder.ActionButtonHolder> buttons =
                new ArrayList<>();

        Context ctx = holder.swipeLayout.getContext();
        View.OnClickListener editClick = view -> {
            host.logRecord(ScreenActions.noteScreen(note, false, false));
            holder.swipeLayout.close();
        };
        buttons.add(new ComponentListAdapter.ComponentViewHolder.ActionButtonHolder(ctx,
                R.drawable.note_edit_icon_normal, editClick));

        View.OnClickListener deleteClick = view -> {
            EntityObject parentNote;
            // A row that is itself a note is its own parent; any other row belongs to the note
            // returned by getNote.
            if (note.hasType("note")) {
                parentNote = note;
            } else {
                parentNote = note.getNote();
            }

            note.unlinkEntity(parentNote);
            // Both ids are read before parentNote.delete(), so the DELETE event carries the ids
            // the list still holds.
            int parentId = parentNote.getGeneratedId();
            host.forwardEvent(EventFactory.noteUpdatedCount(DCNoteEventInfo.UpdateType.DELETE,
                    parentId, note.getGeneratedId()));

            parentNote.delete();
            holder.swipeLayout.close();
        };
        buttons.add(new ComponentListAdapter.ComponentViewHolder.ActionButtonHolder(ctx,
                R.drawable.note_remove_icon_normal, deleteClick));
        holder.setActionButtons(buttons);
    }

    @Override
    public View createView(Context ctx, ViewGroup container) {
        View view = super.createView(ctx, container);
        rootView = view;
        return view;
    }

    @Override
    public void scheduleRefresh() {
        if (!sortApplied) {
            DCSortObject sortObject = new DCSortObject();

            sortObject.putParam("descending", true);
            sortObject.setType("key");
            sortObject.putParam("key", "PARAM_EDIT_DATE");
            addSort(sortObject);

            sortApplied = true;
        }

        super.scheduleRefresh();
    }

    @Override
    public void onEvent(KeyValue event) {
        switch (event.key) {
            case "notesIsUpdated":
                onNotesUpdated((DCNoteEventInfo) event.value);
                break;
            case "NOTE_CLICK":
                logRecord(ScreenActions.noteScreenWithParent(
                        new EntityObject(), true));
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    /**
     * The fixed amount of 2 means the plural resource always takes its form for two items. The
     * colours come from the application resources, not from a view context.
     */
    private EntityObject createSectionHeader(Integer res) {

        EntityObject eO = new EntityObject();
        Resources rsrc = ZalveroApplication.getInstance().getResources();

        eO.setType("section_header");
        eO.putParam("plurals", res);
        eO.putParam("amount", 2);
        eO.putParam("backgroundColor", rsrc.getColor(R.color.cn_subcategory_item_delimiter_color));
        eO.putParam("textColor", rsrc.getColor(R.color.regular_color));

        return eO;
    }

    private void onNotesUpdated(DCNoteEventInfo eventInfo) {
        boolean create = eventInfo.updateType == DCNoteEventInfo.UpdateType.CREATE;
        boolean delete = eventInfo.updateType == DCNoteEventInfo.UpdateType.DELETE;
        boolean update = eventInfo.updateType == DCNoteEventInfo.UpdateType.UPDATE;

        // ownerId wins whenever it is non-zero. For example, ownerId 0 and eventId 17 look up item
        // 17.
        int itemId = eventInfo.ownerId != 0 ? eventInfo.ownerId : eventInfo.eventId;

        TreeNode cacheNode = NoteDataManager.findCacheEntryByGeneratedId(itemId);
        EntityObject updatedItem;
        if (cacheNode != null) {
            // A cache miss gives a blank "note", which falls to the default case below and so into
            // the "others" section.
            updatedItem = new EntityObject(cacheNode);
        } else {
            updatedItem = new EntityObject();
            updatedItem.setType("note");
        }

        // Looking for updated item position among sorted
        int pos = 0;
        // If the id is not found, pos ends equal to sectionItems.size().
        for (EntityObject eO : sectionItems) {
            if (eO.getGeneratedId() == itemId) {
                break;
            }
            pos ++;
        }

        int itemSectionStart;
        List<EntityObject> sectionList;
        int headerId;
        // Looking for item's section and it's position in section
        switch (updatedItem.getType()) {
            // itemSectionStart is the flat index of the first item row, just below this section's
            // header. Earlier list sizes already count their own headers: with 4 event rows
            // (header plus 3), the user header sits at 4 and its first item at 5.
            case "event":
                sectionList = eventItems;
                itemSectionStart = 1;
                headerId = R.plurals.note_section_events;
                break;
            case "user":
                sectionList = userItems;
                itemSectionStart = eventItems.size() + 1;
                headerId = R.plurals.note_section_users;
                break;
            case "exhibit":
                sectionList = exhibitItems;
                itemSectionStart = eventItems.size() + userItems.size() + 1;
                headerId = R.plurals.note_section_exhibits;
                break;
            default:
                sectionList = otherItems;
                itemSectionStart = eventItems.size() + userItems.size() + exhibitItems.size() + 1;
                headerId = R.plurals.note_section_others;
                break;
        }

        int startPosition = 0;
        // Ends equal to sectionList.size() when the item is absent from its section.
        for (EntityObject eO : sectionList) {
            if (eO.getGeneratedId() == itemId) {
                break;
            }
            startPosition ++;
        }

        // A delete or update of an item missing from its section is ignored; creates always
        // proceed.
        if (startPosition < sectionList.size() || create) {
            int affectedCount;
            if (create) {
                // A create in an empty section inserts two rows, header and item; otherwise one.
                // The new item always goes to the top of its section, matching the descending
                // edit-date sort.
                affectedCount = sectionList.isEmpty() ? 2 : 1;

                if (sectionList.isEmpty()) {
                    sectionList.add(createSectionHeader(headerId));
                }

                sectionList.add(1, updatedItem);
            } else if (delete) {
                // A size of 2 means header plus this item, so the whole section, header included,
                // is removed as two rows.
                affectedCount = sectionList.size() == 2 ? 2 : 1;
                if (sectionList.size() == 2) {
                    sectionList.clear();
                } else {
                    sectionList.remove(startPosition);
                }
            } else {
                affectedCount = 1;

                // An update moves the item to the top of its section, because its edit date is now
                // the newest.
                EntityObject eO = sectionList.remove(startPosition);
                sectionList.add(1, eO);
            }

            // Each extra affected row shifts the start back by 1. itemSectionStart 4 with
            // affectedCount 2 gives 4 - 1 = 3; with affectedCount 1 it stays 4.
            int itemsStart = itemSectionStart - (affectedCount - 1);
            // For removals the start is counted from the item's old flat position. Deleting the
            // only user at pos 5 gives affectedCount 2 and itemsEnd 4, so rows 4 and 5 (header and
            // item) are removed.
            int itemsEnd = pos - (affectedCount - 1);

            // The list is rebuilt from the section lists in the same order loadContent uses, so
            // the indexes computed above stay valid.
            sectionItems.clear();
            sectionItems.addAll(eventItems);
            sectionItems.addAll(userItems);
            sectionItems.addAll(exhibitItems);
            sectionItems.addAll(otherItems);

            Stream.of(sectionItems)
                    .forEach(new Consumer<EntityObject>() {
                        @Override
                        public void accept(EntityObject i) {
                            i.getGeneratedId();
                        }
                    });

            // The adapter's items are replaced before the notifications below, so the positions
            // refer to the new list.
            setData(sectionItems);
            setItems(getDisplayItems());
            ComponentListAdapter adapter = getAdapter();

            if (create) {
                adapter.notifyItemRangeInserted(itemsStart, affectedCount);
                adapter.notifyItemRangeChanged(itemsStart, adapter.getItemCount());
            } else if (delete) {
                adapter.notifyItemRangeRemoved(itemsEnd, affectedCount);
                adapter.notifyItemRangeChanged(itemsEnd, adapter.getItemCount());
            } else if (update) {
                // For an update the row is marked changed at its old position and then moved to
                // the top of its section.
                adapter.notifyItemChanged(pos);
                adapter.notifyItemMoved(pos, itemsStart);
            }

        }
    }

    @Override
    public void loadContent() {
        // The base load runs first, so getLoadedObjects below sees its result.
        super.loadContent();

        if (sectionItems.isEmpty()) {
            ViewHelper.showProgressWithColor(rootView, ViewHelper.whiteColor);

            eventItems.clear();
            userItems.clear();
            exhibitItems.clear();
            otherItems.clear();

            Stream.of(super.getLoadedObjects())
                    .forEach(new Consumer<EntityObject>() {
                        @Override
                        public void accept(EntityObject eO) {

                            // Each object joins only the first section whose type it contains,
                            // checked in the order event, user, exhibit. Typed sections store the
                            // first linked entity of that type, not the note itself.
                            if (eO.containsType("event")) {
                                if (eventItems.isEmpty()) {
                                    eventItems.add(
                                            createSectionHeader(R.plurals.note_section_events)
                                    );
                                }
                                // get(0) relies on containsType("event") meaning at least one
                                // linked event entity exists.
                                eventItems.add(eO.getOtherEntitiesOfType("event").get(0));
                            } else if (eO.containsType("user")) {
                                if (userItems.isEmpty()) {
                                    userItems.add(
                                            createSectionHeader(R.plurals.note_section_users)
                                    );
                                }
                                userItems.add(eO.getOtherEntitiesOfType("user").get(0));
                            } else if (eO.containsType("exhibit")) {
                                if (exhibitItems.isEmpty()) {
                                    exhibitItems.add(
                                            createSectionHeader(R.plurals.note_section_exhibits)
                                    );
                                }
                                exhibitItems.add(eO.getOtherEntitiesOfType("exhibit").get(0));
                            } else {
                                if (otherItems.isEmpty()) {
                                    otherItems.add(
                                            createSectionHeader(R.plurals.note_section_others)
                                    );
                                }
                                // Objects with none of the three types are stored as they are.
                                otherItems.add(eO);
                            }
                        }
                    });

            sectionItems.addAll(eventItems);
            sectionItems.addAll(userItems);
            sectionItems.addAll(exhibitItems);
            sectionItems.addAll(otherItems);

            setData(sectionItems);

            Stream.of(sectionItems)
                    .peek(new Consumer<EntityObject>() {
                        @Override
                        public void accept(EntityObject i) {
                            i.getType();
                        }
                    })
                    .forEach(new Consumer<EntityObject>() {
                        @Override
                        public void accept(EntityObject i) {
                            i.getGeneratedId();
                        }
                    });

            ViewHelper.hideProgress(rootView);
            // Progress is hidden and the list refreshed only after setData, so the first draw
            // already shows the sections.
            refreshData();
        }
    }

}
