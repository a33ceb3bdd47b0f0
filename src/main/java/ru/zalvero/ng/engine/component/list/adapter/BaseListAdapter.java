/*
 * Turns one flat RecyclerView position space into header, content and footer sections. The final
 * getItemViewType, onCreateViewHolder and onBindViewHolder subtract the header count, and then the
 * content count, to hand subclasses indices relative to their section. The notify helpers add the
 * header count back. Subclasses only supply the counts, view subtypes, holders and binding for
 * each section. The counts are read again on every call, so they must be current whenever
 * RecyclerView queries the adapter.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter made of three parts: header items, content items and footer items, in
 * that order. Content positions and counts passed to the notify methods are relative to the
 * content part; view types of the parts are kept apart by offsets.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each section's subtype must lie in 0..999, because onCreateViewHolder tells the sections
     * apart only by comparing the view type with the offsets.
     */
    private static final int VIEW_TYPE_MAX_COUNT = 1000;
    private static final int HEADER_VIEW_TYPE_OFFSET = 0;
    /**
     * Content types start at 1000 and footer types at 2000, so with the default subtypes a header
     * is type 0, a content item 1000 and a footer 2000.
     */
    private static final int CONTENT_VIEW_TYPE_OFFSET = HEADER_VIEW_TYPE_OFFSET + VIEW_TYPE_MAX_COUNT;
    private static final int FOOTER_VIEW_TYPE_OFFSET = CONTENT_VIEW_TYPE_OFFSET + VIEW_TYPE_MAX_COUNT;

    public abstract int getHeaderCount();

    public abstract int getContentItemCount();

    public abstract int getFooterCount();

    /**
     * The default subtype 0 gives one layout for the whole section; overrides must return values
     * below VIEW_TYPE_MAX_COUNT.
     */
    protected int getHeaderItemViewType(int i) {
        return 0;
    }

    protected int getContentItemViewType(int i) {
        return 0;
    }

    protected int getFooterItemViewType(int i) {
        return 0;
    }

    protected abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i);

    protected abstract RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup viewGroup, int i);

    protected abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i);

    protected abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    protected abstract void onBindContentItemViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    protected abstract void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    @Override
    public final int getItemCount() {
        // Example: 1 header, 5 content items and 2 footers give 8 adapter positions.
        return getHeaderCount() + getContentItemCount() + getFooterCount();
    }

    /**
     * The number of content items, headers and footers left out.
     */
    public int getDataCount() {
        return getContentItemCount();
    }

    /**
     * True when the adapter position holds a content item.
     */
    public boolean isRegularItem(int position) {
        int headerCount = getHeaderCount();
        // Example: with 2 headers and 3 content items, positions 2, 3 and 4 are content, position
        // 1 is a header and position 5 a footer.
        return position >= headerCount && position - headerCount < getContentItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: with 2 headers and 3 content items, position 4 gives content index 2 and type
        // 1000 plus its subtype, and position 6 gives footer index 6 - 2 - 3 = 1.
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return HEADER_VIEW_TYPE_OFFSET + getHeaderItemViewType(position);
        }
        int contentCount = getContentItemCount();
        if (position - headerCount < contentCount) {
            return CONTENT_VIEW_TYPE_OFFSET + getContentItemViewType(position - headerCount);
        }
        return FOOTER_VIEW_TYPE_OFFSET + getFooterItemViewType(position - headerCount - contentCount);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Reverses the offsets added in getItemViewType. For example, type 1003 reaches
        // onCreateContentItemViewHolder as subtype 3, and any type of 2000 or more goes to the
        // footers.
        if (viewType < CONTENT_VIEW_TYPE_OFFSET) {
            return onCreateHeaderViewHolder(viewGroup, viewType - HEADER_VIEW_TYPE_OFFSET);
        }
        if (viewType < FOOTER_VIEW_TYPE_OFFSET) {
            return onCreateContentItemViewHolder(viewGroup, viewType - CONTENT_VIEW_TYPE_OFFSET);
        }
        return onCreateFooterViewHolder(viewGroup, viewType - FOOTER_VIEW_TYPE_OFFSET);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the same ranges as getItemViewType, so a holder is bound by the section that
        // created it, provided the counts have not changed in between.
        int headerCount = getHeaderCount();
        int contentCount = getContentItemCount();
        if (position < headerCount) {
            onBindHeaderViewHolder(viewHolder, position);
        } else if (position - headerCount < contentCount) {
            onBindContentItemViewHolder(viewHolder, position - headerCount);
        } else {
            onBindFooterViewHolder(viewHolder, position - headerCount - contentCount);
        }
    }

    public final void notifyContentItemRangeInserted(int start, int count) {
        // start is a content index; with 2 headers, content index 0 is adapter position 2. The
        // header count is read at call time, so it must match what RecyclerView already shows.
        notifyItemRangeInserted(getHeaderCount() + start, count);
    }

    public final void notifyContentItemRangeRemoved(int start, int count) {
        notifyItemRangeRemoved(getHeaderCount() + start, count);
    }

    public final void notifyContentItemRangeChanged(int start, int count) {
        notifyItemRangeChanged(getHeaderCount() + start, count);
    }

    /**
     * These aliases take a content index as start too, not an adapter position.
     */
    public final void notifyRangeInserted(int start, int count) {
        notifyContentItemRangeInserted(start, count);
    }

    public final void notifyRangeRemoved(int start, int count) {
        notifyContentItemRangeRemoved(start, count);
    }

    public final void notifyRangeChanged(int start, int count) {
        notifyContentItemRangeChanged(start, count);
    }

    /**
     * Notifies one content item inserted at the content position.
     */
    public final void insertItem(int position) {
        // Example: with 1 header, content position 0 is adapter position 1.
        notifyItemInserted(getHeaderCount() + position);
    }

    /**
     * Notifies one content item removed at the content position.
     */
    public final void removeItem(int position) {
        notifyItemRemoved(getHeaderCount() + position);
    }
}
