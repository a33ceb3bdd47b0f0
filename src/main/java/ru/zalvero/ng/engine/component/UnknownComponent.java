/*
 * Builds a zero-size placeholder view for a component of an unrecognized type and logs that
 * component's id and type as unknown.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;

public class UnknownComponent extends BaseComponent {
    public UnknownComponent(ComponentObject componentObject, BaseComponent baseComponent) {
        super(componentObject, baseComponent);
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.component_unknown, viewGroup, false);
        long id = data.getId();
        String type = data.getType();
        // This first entry carries a RuntimeException, so a stack trace is logged; the plain
        // message follows separately.
        timber.log.Timber.e(new RuntimeException("Unknown component: id = " + id + ", type = " + type));
        // Zero width and height keep the view out of sight while createView still returns a
        // non-null view.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        timber.log.Timber.e("Unknown component: id = " + id + ", type = " + type);
        return inflate;
    }
}
