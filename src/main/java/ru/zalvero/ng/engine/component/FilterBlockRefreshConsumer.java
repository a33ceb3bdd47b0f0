/*
 * Consumer of an Integer that passes the number, together with the component, Context,
 * LinearLayout and FilterViewHolder captured at creation, to FilterBlockComponent.onRefreshValue.
 * Each instance built by the factory stays bound to one layout and holder.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.widget.LinearLayout;

import com.annimon.stream.function.Consumer;

final class FilterBlockRefreshConsumer implements Consumer<Integer> {
    private final FilterBlockComponent component;
    private final Context context;
    private final LinearLayout layout;
    private final FilterBlockComponent.FilterViewHolder callback;

    private FilterBlockRefreshConsumer(FilterBlockComponent component, Context context, LinearLayout layout, FilterBlockComponent.FilterViewHolder callback) {
        this.component = component;
        this.context = context;
        this.layout = layout;
        this.callback = callback;
    }

    public static Consumer<Integer> create(FilterBlockComponent component, Context context, LinearLayout layout, FilterBlockComponent.FilterViewHolder callback) {
        return new FilterBlockRefreshConsumer(component, context, layout, callback);
    }

    @Override
    public void accept(Integer num) {
        // The boxed value is forwarded without unboxing, so a null Integer reaches the handler
        // unchanged.
        FilterBlockComponent.onRefreshValue(this.component, this.context, this.layout, this.callback, num);
    }
}
