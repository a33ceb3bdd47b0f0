/*
 * Renders one company row in an entity list. It inflates a dedicated item layout and binds the
 * entity plus a fixed logo drawable into the generated binding. It then rotates a decorative
 * triangle view about a pivot derived from a dimension resource. Swiping is turned off for these
 * rows.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.zalvero.optimization.R;

import com.app.databinding.ComponentCompanyListItemBinding;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;

public class CompanyListComponent extends BaseListItemComponent {

    public CompanyListComponent(final ComponentObject componentObject, final BaseComponent parent) {
        super(componentObject, parent);
    }

    @Override
    public View createContentView(final Context context, final ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.component_company_list_item, parent, false);
    }

    @Override
    public void bindItem(final Context context, final EntityObject item, final ComponentViewHolder holder) {
        super.bindItem(context, item, holder);
        final ComponentCompanyListItemBinding binding = (ComponentCompanyListItemBinding) holder.getBinding();
        // Binds the inherited entity field; the item parameter itself is only handed to the
        // superclass.
        binding.setCompany(entity);
        binding.setImage(context.getResources().getDrawable(R.drawable.companylogo));

        final View triangle = binding.triangle;
        triangle.setRotation(45);
        final float triangleWidth = context.getResources().getDimension(R.dimen.company_list_item_triangle_width);
        // The pivot scales with the triangle dimension: for a width of 20 px, the view turns 45
        // degrees about the point (22, 4).
        triangle.setPivotX(triangleWidth * 1.1f);
        triangle.setPivotY(triangleWidth * 0.2f);
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }
}
