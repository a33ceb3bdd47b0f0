/*
 * Binds a slider block: a pager fed by a PagerAdapter, plus a title whose color comes from the
 * current theme. setAdapter marks bit 0x1, and invalidateAll marks 0x2. A new adapter updates only
 * the pager, while a full rebind also re-reads the theme color. The developer info container and
 * the logo are exposed as fields but are never changed by this binding.
 */
package com.app.databinding;

import android.support.v4.view.PagerAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pixplicity.multiviewpager.MultiViewPager;

import org.zalvero.optimization.R;

import ru.zalvero.util.ThemeColors;
import ru.zalvero.ng.engine.manager.ThemeManager;

public class SliderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views have ids but no bindings. Listing them here makes mapBindings fill
        // indexes 3 and 4 so they can be exposed as fields.
        sViewsWithIds.put(R.id.component_slider_container_developer_info, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
    }
    private PagerAdapter adapter;

    public final RelativeLayout developerInfoContainer;
    public final MultiViewPager slider;
    public final TextView gradientTitle;
    /**
     * Bit 0x1 means a new adapter and 0x2 a full rebind; -1 marks everything until invalidateAll
     * runs.
     */
    private long dirtyFlags = -1;

    public final ImageView logo;

    private final RelativeLayout root;

    public SliderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Views found by id have no binding tag, so only the three tagged views get setTag(null).
        this.developerInfoContainer = (RelativeLayout) bindings[3];
        this.slider = (MultiViewPager) bindings[1];
        this.slider.setTag(null);
        this.gradientTitle = (TextView) bindings[2];
        this.gradientTitle.setTag(null);
        this.logo = (ImageView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagerAdapter adapter = this.adapter;

        // Mask 0x3: a new adapter or a full rebind both set the pager's adapter again, and null is
        // passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            this.slider.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The theme color is read only on a full rebind. A later theme change needs
            // invalidateAll to reach the title.
            this.gradientTitle.setTextColor(ThemeColors.getThemeColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
        }
    }
    public static SliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return (SliderBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.component_slider, root, attachToRoot, bindingComponent);
    }
    public static SliderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged with this layout's name, including an untagged one, throws instead
        // of being bound.
        if (!"layout/component_slider_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SliderBinding(bindingComponent, view);
    }
}
