/*
 * Section header that shows either a plural quantity string or a title, with colors and gravity
 * read from its entity. The constructor makes sure an entity exists and copies the listed keys
 * from the component data into it only where the entity lacks them, so entity values win over
 * configuration. The nested Builder produces such an entity in code, typed "section_header".
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.app.databinding.SectionHeaderBinding;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;

public class SectionHeaderComponent extends EntityComponent {

    public SectionHeaderComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
        // The entity can be null after super, so an empty one is created to keep the reads below
        // from failing.
        if (entity == null) {
            entity = new EntityObject();
        }
        // These arrays split the copied keys by how they are read from data: as ints or as
        // strings.
        String[] ints = {"plurals", "amount", "backgroundColor", "textColor", "additionalColor"};
        String[] strings = {"title"};

        // For example, if the entity has title "A" and data has title "B" and amount 3, the entity
        // keeps "A" and gains amount 3.
        Stream.of(ints).filter(o -> !entity.hasParam((String) o) && data.hasParam((String) o)).forEach(o -> entity.putParam((String) o, data.getInt((String) o)));
        Stream.of(strings).filter(o -> !entity.hasParam((String) o) && data.hasParam((String) o)).forEach(o -> entity.putParam((String) o, data.getString((String) o)));
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        SectionHeaderBinding binding = SectionHeaderBinding.inflate(LayoutInflater.from(context), parent, false);

        int plurals = entity.getInt("plurals");
        String text;

        binding.setEntity(entity);

        if (entity.hasParam("textGravity")) {
            binding.setGravity(entity.getInt("textGravity"));
        } else {
            // CENTER is used when textGravity is absent. The constructor never copies textGravity
            // from data, so here it comes only from the entity, such as one built with
            // withTextGravity.
            binding.setGravity(Gravity.CENTER);
        }

        // plurals holds a resource id, and zero means none, so the title is used instead.
        if (plurals != 0) {
            int amount = entity.getInt("amount");
            // The two-argument getQuantityString chooses the plural form for amount but fills in
            // no format arguments.
            text = context.getResources().getQuantityString(plurals, amount);
        } else {
            text = entity.getString("title");
        }

        binding.setIconColor(entity.getInt("additionalColor"));
        binding.setText(text);

        // Executing the bindings now means the returned root already shows its values.
        binding.executePendingBindings();
        return binding.getRoot();
    }


    public static class Builder {
        private Resources mResources;
        private EntityObject args;

        public Builder(Resources resources) {
            mResources = resources;
            args = new EntityObject();
            args.setType("section_header");
        }

        public Builder withTitle(int resource) {
            args.putParam("title", mResources.getString(resource));
            return this;
        }

        /**
         * The quantity string is resolved into title here. The builder never sets plurals, so its
         * entities always take the title branch in createView.
         */
        public Builder withPluralTitle(int resource, int amount) {
            args.putParam("title", mResources.getQuantityString(resource, amount));
            return this;
        }

        public Builder withBackgroundColor(int value) {
            args.putParam("backgroundColor", value);
            return this;
        }

        public Builder withTextColor(int value) {
            args.putParam("textColor", value);
            return this;
        }

        public Builder withTextGravity(int value) {
            args.putParam("textGravity", value);
            return this;
        }

        public Builder withAdditionalColor(int value) {
            args.putParam("additionalColor", value);
            return this;
        }

        /**
         * This returns the builder's own entity rather than a copy, so further builder calls
         * change it.
         */
        public EntityObject build() {
            return args;
        }
    }

}
