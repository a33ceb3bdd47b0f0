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

        if (sourceEntity != null) {
            DrawableUtils.applyColorWithDefault(sourceEntity, "colorHEX",
                    ThemeManager.ColorType.GRADIENT_START_COLOR,
                    ProgressConsumer.create(binding));
        } else {
            binding.setIconColor(ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
        }

        if (!entity.getOtherEntitiesOfType("event").isEmpty()) {
            binding.setOnClickListener(view -> logRecord(
                    ScreenActions.eventListScreen(componentObject.getId(), entity.getString("name"))));
            // joins the names of all places with " | "
            String place = com.a.a.m.a(entity.getOtherEntitiesOfType("place"))
                    .c(placeEntity -> placeEntity.getString("name"))
                    .a("", (joined, name) -> joined.concat(TextUtils.isEmpty(joined) ? "" : " | ").concat(name));
            binding.setSectionTitle(place);
            if (!TextUtils.isEmpty(place)) {
                DrawableUtils.applyColor(entity, "colorHEX",
                        CounterConsumer.create(binding));
            }
        } else {
            binding.setSectionTitle(null);
            binding.setOnClickListener(null);
        }
        binding.e();
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }
}
