/*
 * Renders a text block from the first entity of the collection. When the collection is empty, it
 * uses a fresh entity whose "info" param holds the data's "text" value instead.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.app.databinding.FillerComponentTextBinding;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;

public class InfoComponent extends DCCollectionComponent {

    public InfoComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        List<EntityObject> entities = getEntities();
        EntityObject entity = new EntityObject();

        // Only the first entity is shown; any further entities are ignored.
        if (!entities.isEmpty()) {
            entity = entities.get(0);
        } else {
            entity.putParam("info", data.getString("text"));
        }

        FillerComponentTextBinding binding = FillerComponentTextBinding.inflate(LayoutInflater.from(context), parent, false);
        View root = binding.getRoot();


        binding.setItem(entity);
        // This passes the param key, not the text itself; it is the same key the empty case fills.
        binding.setText("info");
        // LinkMovementMethod makes links inside the text respond to taps.
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        return root;
    }
}
