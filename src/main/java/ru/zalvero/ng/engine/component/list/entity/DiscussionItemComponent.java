/*
 * Shows one discussion as a list row. The constructor marks the entity as not collapsed. bindItem
 * fills the data-bound layout, wires a click that logs the discussion-screen action, and sets the
 * unread count. The unread count compares the entity's comma-separated message ids with the last
 * read id kept in PreferenceStore under the discussion's id. Swiping is turned off for these rows.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;

import java.util.List;

import org.zalvero.optimization.R;

import com.app.databinding.ComponentDiscussionListItemBinding;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.navigation.ScreenActions;

public class DiscussionItemComponent extends BaseListItemComponent {
    /**
     * Holds the binding of the holder bound last; updateUnreadCount writes to it, so bindItem
     * assigns it first.
     */
    private ComponentDiscussionListItemBinding binding;

    public DiscussionItemComponent(final ComponentObject componentObject, final BaseComponent parent) {
        super(componentObject, parent);
        entity.putParam("collapsed", false);
    }

    @Override
    public View createContentView(final Context context, final ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.component_discussion_list_item, parent, false);
    }

    @Override
    public void bindItem(final Context context, final EntityObject entity, final ComponentViewHolder holder) {
        super.bindItem(context, entity, holder);

        binding = (ComponentDiscussionListItemBinding) holder.getBinding();
        binding.setDiscussion(entity);
        binding.setOnClickListener(ComponentClickListener.create(this));
        updateUnreadCount(entity.getString("discussionMessageIds"));
        binding.executePendingBindings();
    }

    /**
     * Static so that ComponentClickListener can call it with the component; it logs the
     * discussion-screen action built from this row's entity.
     */
    static void onDiscussionClick(final DiscussionItemComponent component, final View view) {
        component.logRecord(ScreenActions.discussionScreen(component.entity));
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }

    private void updateUnreadCount(final String dicussionMessageIds) {
        // With a null or empty id string, the unread count on the binding is left as it was.
        if (!TextUtils.isEmpty(dicussionMessageIds)) {
            // Ids are parsed and sorted in ascending order, so the index of the last read id tells
            // how many messages come up to it.
            final List<Integer> messageIds = (List<Integer>) com.annimon.stream.Stream.of(dicussionMessageIds.split(","))
                    .map(StringToIntegerFunction.getInstance()).sorted()
                    .collect(Collectors.toList());

            // Example: ids "5,3,9" sort to [3,5,9]; a last read id of 5 is at index 1, so 3 - 2 =
            // 1 is unread. With no stored value, or an id not in the list, indexOf returns -1 and
            // all 3 count as unread.
            Integer lastMessageId = PreferenceStore.getInstance().getIntPreference("discussion", (long) entity.getInt("discussionId"), "discussionLastMessageId");
            // messages after the last read one count as unread
            binding.setUnreadCount(messageIds.size() - (messageIds.indexOf(lastMessageId) + 1));
        }
    }
}
