/*
 * Poll row built on the text filler layout. bindItem binds the component's entity with the poll
 * question key, shows nextImage, the name and the image, and makes the whole content open the vote
 * screen through VotePollClickListener. Swipe is disabled.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.FillerComponentTextBinding;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;

public class VotePollComponent extends BaseListItemComponent {

    public VotePollComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }

    @Override
    public View createContentView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context)
                .inflate(R.layout.filler_component_text, parent, false);
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }

    @Override
    public void bindItem(Context context, EntityObject object, ComponentViewHolder viewHolder) {
        super.bindItem(context, object, viewHolder);
        // The binding comes from DataBindingUtil.bind on the content container, where other rows
        // call viewHolder.getBinding.
        FillerComponentTextBinding binding =
                (FillerComponentTextBinding) android.databinding.DataBindingUtil.bind(viewHolder.contentContainer);
        // Read from the component's entity field, not the object parameter, and then fixed into
        // the listener below.
        boolean openVote = entity.getBoolean("PARAM_OPEN_VOTE");
        binding.setItem(entity);
        binding.setText("PARAM_POLL_QUESTION");
        // Set on the binding's root view, so the tap area is the whole inflated layout.
        binding.getRoot().setOnClickListener(VotePollClickListener.create(this, openVote));
        binding.nextImage.setVisibility(View.VISIBLE);
        binding.setShowName(true);
        binding.setShowImage(true);
    }
}
