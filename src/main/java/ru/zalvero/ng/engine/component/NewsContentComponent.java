/*
 * Shows a news entity through a data-bound layout. createView inflates NewsEntityBinding, binds
 * the component's entity to it and returns the root view.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.NewsEntityBinding;

import ru.zalvero.database.object.ComponentObject;

public class NewsContentComponent extends EntityComponent {

    public NewsContentComponent(final ComponentObject entity, final BaseComponent parentComponent) {
        super(entity, parentComponent);
    }

    /**
     * Inflates a new binding on every call and does not cache it. attachToParent is false, so the
     * caller adds the returned root to the parent.
     */
    @Override
    public View createView(final Context context, final ViewGroup parent) {
        NewsEntityBinding ne = NewsEntityBinding.inflate(LayoutInflater.from(context), parent, false);
        ne.setEntity(this.entity);
        return ne.getRoot();
    }
}
