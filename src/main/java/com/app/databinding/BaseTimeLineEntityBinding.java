/*
 * Abstract data-binding base for a timeline row. It holds six view references that the subclass
 * extracts from the layout, plus the protected variables the row is bound with. Subclasses
 * implement each setter so that it stores the value in one of these fields, marks it dirty and
 * requests a rebind. They then read the fields back when applying them to the views.
 */
package com.app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.list.entity.EventListItemComponent;
import ru.zalvero.ui.widget.TimeLine;

public abstract class BaseTimeLineEntityBinding extends android.databinding.ViewDataBinding {

    // views
    public final ImageView collapseIcon;
    public final TimeLine timeLine;
    public final CheckBox checkBox;
    public final View divider;
    public final LinearLayout nameAndTimeLayout;
    public final View timeLineContainer;
    // variables
    protected EntityObject event;
    protected EventListItemComponent listEntity;
    protected int lineColor;
    protected boolean hideTimeIndicator;
    protected boolean checked;
    protected int backgroundColor;
    protected float primaryAlpha;
    protected float secondaryAlpha;
    protected EntityObject detailEvent;
    protected EntityObject iconEvent;
    protected View.OnClickListener onButtonClickListener;

    /**
     * The views arrive already extracted from the layout by the subclass, so these final fields
     * are set before any subclass code uses them. localFieldCount is the number of observable
     * slots the subclass registers.
     */
    protected BaseTimeLineEntityBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView collapseIcon
        , TimeLine timeLine
        , CheckBox checkBox
        , View divider
        , LinearLayout nameAndTimeLayout
        , View timeLineContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.collapseIcon = collapseIcon;
        this.timeLine = timeLine;
        this.checkBox = checkBox;
        this.divider = divider;
        this.nameAndTimeLayout = nameAndTimeLayout;
        this.timeLineContainer = timeLineContainer;
    }
    public abstract void setEvent(EntityObject event);
    public abstract void setListEntity(EventListItemComponent listEntity);
    public abstract void setPrimaryAlpha(float primaryAlpha);
    public abstract void setSecondaryAlpha(float secondaryAlpha);
    public abstract void setDetailEvent(EntityObject detailEvent);
    public abstract void setChecked(boolean checked);
    public abstract void setIconEvent(EntityObject iconEvent);
    public abstract void setOnButtonClickListener(View.OnClickListener onButtonClickListener);
    public abstract void setLineColor(int lineColor);
    public abstract void setBackgroundColor(int backgroundColor);
    /**
     * Implementations write the hideTimeIndicator field, whose name differs from this parameter's.
     */
    public abstract void setHideCurrentTimeIndicator(boolean hideCurrentTimeIndicator);
}
