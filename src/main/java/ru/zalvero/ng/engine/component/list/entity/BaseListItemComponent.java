/*
 * Abstract base for list rows that show one entity inside a swipe layout supplied by the list
 * adapter. bindItem turns swipe and a single note action button on or off from the note-mode
 * setting, and sets the row background from the entity's collapsed flag. Subclasses supply the
 * content view and say whether they support swipe, and the ones shown call super.bindItem and then
 * dispatchEvent to wire row clicks. createView lets a component stand alone outside a list: it
 * wraps the content in its own swipe layout, marks itself standalone and binds through the same
 * path. The last bound holder is kept so that notes events and onResume can refresh the note
 * button later.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.EntityComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.engine.component.screen.DCNoteGenerateScreenComponent;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ui.widget.SwipeLayout;
import ru.zalvero.util.DrawableUtils;

public abstract class BaseListItemComponent extends EntityComponent {
    /**
     * Set true by bindItem and false by detachItem; only isAttached reads it.
     */
    protected boolean mIsAttached = false;
    protected SwipeLayout  swipeLayout;

    private int                              position;
    /**
     * Last holder passed to bindItem; until a bind happens it is null, and onEvent and onResume
     * skip the note refresh.
     */
    private ComponentListAdapter.ComponentViewHolder viewHolder;

    public BaseListItemComponent (ComponentObject data, BaseComponent parentComponent)
    {
        super(data, parentComponent);
    }

    public void bindItem(android.content.Context context, EntityObject  entity,
                         ComponentListAdapter.ComponentViewHolder holder) {
        mIsAttached = true;
        this.entity = entity;
        swipeLayout = holder.swipeLayout;
        viewHolder = holder;

        if (SettingsManager.getInstance().isNoteModeEnabled()) {
            // createView puts IS_STANDALONE as true before its own bindItem call, so a standalone
            // row never swipes, even in note mode.
            boolean isStandAlone = getData().getBoolean("IS_STANDALONE", false) ;
            swipeLayout.setSwipeEnabled(!isStandAlone && supportsSwipe());
            // The note button is refreshed in note mode even when swipe ends up disabled.
            refreshNoteButton(holder, entity);
        } else {
            // hide swipe menu
            swipeLayout.setSwipeEnabled(false);
        }

        // Menu entities skip background setup and keep whatever background the holder already had.
        if (!entity.hasType("menu")) {
            int whiteColor = context.getResources().getColor(android.R.color.white);
            boolean collapsed = this.entity.getBoolean("collapsed");
            // Collapsed rows get plain white; other rows get white with the theme's cell selector
            // color as a pressed-state background.
            if(collapsed)
            {
                holder.contentContainer.setBackgroundColor(whiteColor);
            }
            else
            {
                DrawableUtils.setBackgroundStates(
                        whiteColor,
                        ThemeManager.getColor(ThemeManager.ColorType.TABLE_VIEW_CELL_SELECTOR_COLOR),
                        holder.contentContainer
                );
            }
        }
    }

    public abstract View createContentView(android.content.Context context, ViewGroup parent);

    @Override
    public View createView(android.content.Context context, ViewGroup parent)
    {
        // Create layout for template
        SwipeLayout closeLayout = (SwipeLayout) ComponentListAdapter.inflateItemLayout(
                1,
                LayoutInflater.from(context),
                parent);
        getData().putParam("IS_STANDALONE", true);
        closeLayout.setSwipeEnabled(false);

        // Fill item layout with content view
        View itemView = createContentView(context, closeLayout);
        // The content view gets the id R.id.content before the view holder is built from this
        // layout.
        itemView.setId(R.id.content);
        closeLayout.addView(itemView);

        ComponentListAdapter.ComponentViewHolder myNoteHolder = new ComponentListAdapter.ComponentViewHolder(closeLayout);
        // Binds the component's own data entity, not an entity taken from a list.
        bindItem(context, getData().getEntity(),myNoteHolder);

        return closeLayout;
    }

    public boolean isAttached() {
        return mIsAttached;
    }

    protected abstract boolean supportsSwipe ();

    public void detachItem (ComponentListAdapter.ComponentViewHolder holder)
    {
        mIsAttached = false;
    }

    protected ActionObject buildMenuEntry() {
        // A collapsed entity gives a null action, and that null is what the click listeners pass
        // to logRecord.
        return entity.getBoolean("collapsed") ? null : ScreenActions.fullscreenForEntity(entity);
    }

    protected void bindCoverClick(ComponentListAdapter.ComponentViewHolder holder) {
        // In note mode with swipe support, the listener goes on the swipe layout's cover;
        // otherwise it is a plain click listener on the whole layout. buildMenuEntry is called at
        // click time, so it reflects the entity's state at that moment.
        if( SettingsManager.getInstance().isNoteModeEnabled() && supportsSwipe()) {
            holder.swipeLayout.setOnCoverClickListener((v)-> logRecord(buildMenuEntry()));
        } else {
            holder.swipeLayout.setOnClickListener((v)-> logRecord(buildMenuEntry()));
        }
    }

    protected void dispatchEvent(ComponentListAdapter.ComponentViewHolder holder) {
        bindCoverClick(holder);
    }

    protected void bindViewHolder(ComponentListAdapter.ComponentViewHolder holder) {
        bindCoverClick(holder);
    }

    public SwipeLayout getSwipeLayout() {
        return swipeLayout;
    }

    @Override
    public void onEvent(KeyValue keyValue)
    {
        switch (keyValue.key)
        {
            case "notesIsUpdated":
            {
                if(SettingsManager.getInstance().isNoteModeEnabled() && viewHolder != null) {
                    DCNoteGenerateScreenComponent.DCNoteEventInfo eventInfo =
                            (DCNoteGenerateScreenComponent.DCNoteEventInfo) keyValue.value;
                    // Only the row whose entity's generated id matches the event's owner id
                    // refreshes. The value is cast to DCNoteEventInfo, so any other value type
                    // sent under this key throws ClassCastException.
                    if (eventInfo.ownerId == this.entity.getGeneratedId()) {
                        refreshNoteButton(viewHolder, this.entity);
                    }
                }
            } break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Only rows that support swipe and have been bound reload their entity and rebuild the
        // note button here.
        if ( supportsSwipe() && viewHolder != null)
        {
            refreshEntity();
            refreshNoteButton(viewHolder, entity);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected void refreshNoteButton(ComponentListAdapter.ComponentViewHolder holder, EntityObject entity) {
        // hasNote is captured at refresh time: it picks the view or add icon and is passed to the
        // note screen action. The tap also closes the swipe menu.
        boolean hasNote = entity.getNote() != null;
        View.OnClickListener listener = v -> {
            logRecord(ScreenActions.noteScreen(entity, hasNote, false));
            holder.swipeLayout.close();
        };

        final int imageResId = hasNote ? R.drawable.note_view_icon_normal : R.drawable.note_add_icon_normal;
        // Each call replaces the action buttons with a one-element list.
        holder.setActionButtons(Collections.singletonList(
                new ComponentListAdapter.ComponentViewHolder.ActionButtonHolder(
                        holder.swipeLayout.getContext(),
                        imageResId,
                        listener)
                ));
    }
}
