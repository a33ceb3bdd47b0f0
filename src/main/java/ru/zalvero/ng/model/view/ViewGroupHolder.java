/*
 * Casts the RecyclerView item view to a ViewGroup and stores the holder as the view's tag, so it
 * can be looked up from the view later.
 */
package ru.zalvero.ng.model.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ViewGroupHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;

    protected ViewGroupHolder(View itemView) {
        super(itemView);
        container = (ViewGroup) itemView;
        container.setTag(this);
    }
}
