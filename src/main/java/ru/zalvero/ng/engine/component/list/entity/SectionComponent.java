/*
 * Section header row. bindItem binds the entity and colours the icon from the source that
 * EventUtils.findColorSource returns, falling back to the GRADIENT_START_COLOR theme colour. When
 * the entity has linked "event" entities, the header opens an event-list screen and shows the
 * joined names of its "place" entities as its title. Without events, both the title and the click
 * are cleared. The static helpers repeat the lambda logic.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.ComponentListSectionBinding;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.util.DrawableUtils;
import ru.zalvero.util.EventUtils;

public class SectionComponent extends BaseListItemComponent {

    public SectionComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }

    @Override
    public View createContentView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.component_list_section, parent, false);
    }

    @Override
    public void bindItem(Context context, EntityObject entity, ComponentViewHolder viewHolder) {
        super.bindItem(context, entity, viewHolder);
        ComponentListSectionBinding binding = (ComponentListSectionBinding) viewHolder.getBinding();
        binding.setItem(entity);

        EntityObject sourceEntity = EventUtils.findColorSource(entity);

        // With a source, applyColorWithDefault gets that source's colorHEX key with the gradient
        // start colour as default. Without a source, the default is set directly.
        if (sourceEntity != null) {
            DrawableUtils.applyColorWithDefault(sourceEntity, "colorHEX",
                    ThemeManager.ColorType.GRADIENT_START_COLOR,
                    ProgressConsumer.create(binding));
        } else {
            binding.setIconColor(ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
        }

        // Only entities with at least one linked event get a click target and a title.
        if (!entity.getOtherEntitiesOfType("event").isEmpty()) {
            binding.setOnClickListener(view -> logRecord(
                    ScreenActions.eventListScreen(entity.getId(), entity.getString("name"))));
            // joins the names of all places with " | "
            String place = com.annimon.stream.Stream.of(entity.getOtherEntitiesOfType("place"))
                    .map(placeEntity -> placeEntity.getString("name"))
                    .reduce("", (joined, name) -> joined.concat(TextUtils.isEmpty(joined) ? "" : " | ").concat(name));
            // Example: places "Hall A" and "Hall B" reduce from "" to "Hall A", then to "Hall A |
            // Hall B". With no places the title stays empty.
            binding.setSectionTitle(place);
            // An empty title skips the colour call, so the counter colour is applied only when a
            // place name is shown.
            if (!TextUtils.isEmpty(place)) {
                DrawableUtils.applyColor(entity, "colorHEX",
                        CounterConsumer.create(binding));
            }
        } else {
            // Clears both values, so a recycled row that earlier showed a section with events does
            // not keep them.
            binding.setSectionTitle(null);
            binding.setOnClickListener(null);
        }
        // Flushes the bindings now, so the row shows its values before this method returns.
        binding.executePendingBindings();
    }

    /**
     * Does the same as the click lambda in bindItem, but takes the component and entity as
     * explicit arguments.
     */
    static void onNodeClick(SectionComponent component, EntityObject entity, View view) {
        component.logRecord(
                ScreenActions.eventListScreen(entity.getId(), entity.getString("name")));
    }

    static String getNodeKey(EntityObject placeEntity) {
        return placeEntity.getString("name");
    }

    /**
     * The separator is added only once joined is non-empty. Example: ("", "A") gives "A", and
     * ("A", "B") gives "A | B".
     */
    static String getPairKey(String joined, String name) {
        return joined.concat(TextUtils.isEmpty(joined) ? "" : " | ").concat(name);
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }
}
