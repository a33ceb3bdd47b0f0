/*
 * Binds a vote result card with a title, an expand button and two alternating sections, the votes
 * list and a legend. Setters mark bits 1 (expanded), 2 (title) and 4 (expand listener) and request
 * a rebind. Bit 8 means rebind everything and is part of each mask in executeBindings. The
 * expanded flag becomes a pair of opposite visibilities, so exactly one of the two sections is
 * shown after each pass that applies it. The message text, pie chart and legend container are only
 * exposed by id for callers to fill in.
 */
package com.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import org.zalvero.optimization.R;

public class VoteResultEntityBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private View.OnClickListener expandListener;
    private boolean expanded;
    private String title;
    private long mDirtyFlags;

    static {
        // The message, chart and legend container are located by id into slots 5 to 7; they have
        // no bound values, so the constructor leaves their tags in place.
        sViewsWithIds.put(R.id.component_vote_message, 5);
        sViewsWithIds.put(R.id.pie_chart, 6);
        sViewsWithIds.put(R.id.legend_container, 7);
    }

    public VoteResultEntityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // There are eight slots: 0 to 4 hold the bound views and 5 to 7 the views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.votesLayout = (LinearLayout) bindings[1];
        this.votesLayout.setTag(null);
        this.messageText = (TextView) bindings[5];
        this.expandButton = (ImageView) bindings[2];
        this.expandButton.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.legendContainer = (FrameLayout) bindings[7];
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.legendLayout = (LinearLayout) bindings[3];
        this.legendLayout.setTag(null);
        this.pieChart = (PieChart) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public final LinearLayout votesLayout;
    public final TextView messageText;
    public final ImageView expandButton;
    public final TextView titleText;
    public final FrameLayout legendContainer;
    private final RelativeLayout mRoot;
    private final LinearLayout legendLayout;
    public final PieChart pieChart;

    /**
     * Replaces the all-set value from the constructor with bit 8 alone, which every branch in
     * executeBindings accepts.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only the stored value and bit 1 change here; the visibility swap happens on the next pass.
     */
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    public void setExpandListener(View.OnClickListener ExpandListener) {
        this.expandListener = ExpandListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        int votesLayoutVisibility = 0;
        int legendLayoutVisibility = 0;
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed under the lock before the fields are copied, so a
            // concurrent setter's bit survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        String title = this.title;
        View.OnClickListener expandListener = this.expandListener;

        // Mask 9 is the expanded bit or the full-rebind bit; without either, both visibility
        // locals keep their initial value and are never applied.
        if ((dirtyFlags & 9) != 0) {
            if ((dirtyFlags & 9) != 0) {
                if (expanded) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
            }

            // expanded shows the legend and hides the votes, collapsed the reverse
            votesLayoutVisibility = expanded ? View.GONE : View.VISIBLE;
            legendLayoutVisibility = expanded ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 9) != 0) {
            // Example: setExpanded(true) sets bit 1, and 9 & 1 matches, so votesLayout becomes
            // GONE and legendLayout VISIBLE, while the title branch (10) and the listener branch
            // (12) are skipped.
            this.votesLayout.setVisibility(votesLayoutVisibility);
            this.legendLayout.setVisibility(legendLayoutVisibility);
        }
        if ((dirtyFlags & 12) != 0) {
            this.expandButton.setOnClickListener(expandListener);
        }
        if ((dirtyFlags & 10) != 0) {
            // A title change sets bit 2 and reaches only this branch; it also runs on a full
            // rebind.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public static VoteResultEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VoteResultEntityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VoteResultEntityBinding) DataBindingUtil.inflate(inflater, R.layout.component_vote_result_entity, root, attachToRoot, bindingComponent);
    }

    public static VoteResultEntityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws with its actual
        // tag.
        if ("layout/component_vote_result_entity_0".equals(view.getTag())) {
            return new VoteResultEntityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
