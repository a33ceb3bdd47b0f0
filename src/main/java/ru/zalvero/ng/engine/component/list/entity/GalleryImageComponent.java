/*
 * Gallery thumbnail cell that loads a preview image and tracks whether it is the active image.
 * Each bind reads the item's index from the entity, and a GALLERY_IMAGE_CHANGE_ACTIVE event stores
 * the new active index. Both paths set the observable selected flag to whether the index equals
 * the active index. The border drawable is tinted with the theme's gradient start color, built
 * once, and shared by all instances.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.zalvero.optimization.R;

import com.app.databinding.ComponentAssetGalleryListItemBinding;

import ru.zalvero.base.databinding.model.ObservableBool;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.DrawableUtils;

public class GalleryImageComponent extends BaseListItemComponent {
    /**
     * Static and lazily created, so it keeps the theme color read when it was first built.
     */
    private static Drawable borderDrawable;

    private ObservableBool selected;
    /**
     * Stays 0 until an event arrives, so before any event the item whose index is 0 shows as
     * selected.
     */
    private int activeIndex;
    /**
     * Package-private so the click listener can read it.
     */
    int index;

    public GalleryImageComponent(final ComponentObject data, final BaseComponent parentComponent) {
        super(data, parentComponent);
        selected = new ObservableBool();
    }

    @Override
    public View createContentView(final Context ctx, final ViewGroup parent) {
        Resources res = ctx.getResources();
        if (borderDrawable == null) {
            borderDrawable = DrawableUtils.getTintedDrawable(res, R.drawable.border, ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
        }
        return ComponentAssetGalleryListItemBinding.inflate(LayoutInflater.from(ctx), parent, false).getRoot();
    }

    @Override
    public void bindItem(final Context context, final EntityObject entity, final ComponentViewHolder holder) {
        super.bindItem(context, entity, holder);
        final ComponentAssetGalleryListItemBinding binding = (ComponentAssetGalleryListItemBinding) holder.getBinding();
        CommonUtils.createImageRequest(context, NoteDataManager.findImage(entity.getInt("preview")))
                .placeholder(R.drawable.gallery_placeholder_small)
                .into(binding.image);
        index = this.entity.getInt("index");
        binding.setItem(this);
        // Recomputed on every bind because the cell may now hold a different index.
        selected.set(index == activeIndex);
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }

    @Override
    public void onEvent(final KeyValue event) {
        switch (event.key) {
            case "GALLERY_IMAGE_CHANGE_ACTIVE":
                // The event value must be an Integer; null or another type throws when unboxed.
                activeIndex = (Integer) event.value;
                selected.set(index == activeIndex);
                break;
            default:
                // Events other than the active-image change go to the superclass.
                super.onEvent(event);
                break;
        }
    }

    public View.OnClickListener createClickListener() {
        return GalleryImageClickListener.create(this);
    }

    public ObservableBool getSelected() {
        return selected;
    }

    public Drawable getBorderDrawable() {
        return borderDrawable;
    }
}
