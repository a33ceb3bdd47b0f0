/*
 * Shows one navigation entry: createView inflates the item layout, sets its title from the
 * component data's "title" value, and attaches a NavigationClickListener so a tap dispatches the
 * filter event from this component.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.ComponentNavigationItemBinding;
import ru.zalvero.database.object.ComponentObject;

public class NavigationItemComponent extends EntityComponent {
  public NavigationItemComponent(ComponentObject componentObject, BaseComponent parent) {
    super(componentObject, parent);
  }

  @Override public View createView(Context context, ViewGroup parent) {
    final ComponentNavigationItemBinding binding =
        ComponentNavigationItemBinding.inflate(LayoutInflater.from(context), parent, false);
    binding.setTitle(data.getString("title"));

    // Each created view gets its own listener bound to this component.
    binding.setOnClickListener(NavigationClickListener.create(this));
    return binding.getRoot();
  }
}
