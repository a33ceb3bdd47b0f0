/*
 * A horizontal pager of note pages, built from this collection's child components of type
 * BaseNoteComponent. When there are no such children, createView shows a message. Otherwise it
 * gives them to a ComponentPagerAdapter, opens the page named by the data value "position" and
 * reports the icon state. Page changes, notesIsUpdated events and onResume report the icon state
 * again through updateIcon. Note events go only to the page being shown.
 */
package ru.zalvero.ng.engine.component.gallery.slider;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.SliderBinding;

import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.DCCollectionComponent;
import ru.zalvero.ng.engine.component.gallery.item.BaseNoteComponent;
import ru.zalvero.ng.engine.component.pager.ComponentPagerAdapter;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.navigation.EventFactory;

public class SliderCollectionComponent extends DCCollectionComponent {
    /**
     * Created once per component; createView fills it with the filtered children.
     */
    private ComponentPagerAdapter adapter = new ComponentPagerAdapter();

    /**
     * Null until createView runs, which is why the event handlers check it.
     */
    private SliderBinding binding;

    public SliderCollectionComponent(ComponentObject object, BaseComponent parent) {
        super(object, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parentView) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = SliderBinding.inflate(inflater, parentView, false);
        // Keeps up to two pages on each side of the current one alive.
        binding.slider.setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.slider_margin));
        binding.slider.setOffscreenPageLimit(2);
        // The message is always set but is visible only when there are no pages; an empty or
        // missing data value falls back to the closed data string.
        String emptyMessage = data.getString("emptyContentMessage");
        if (TextUtils.isEmpty(emptyMessage)) {
            emptyMessage = context.getString(R.string.closed_data_message);
        }
        binding.gradientTitle.setText(emptyMessage);
        // Only children that are BaseNoteComponent become pages; the pager never sees other
        // children.
        List<BaseNoteComponent> extractedComponents = IterableUtils.filterByType(getChildComponents(), BaseNoteComponent.class);
        if (SettingsManager.getInstance().isShowDeveloperInfo()) {
            binding.developerInfoContainer.setVisibility(View.VISIBLE);
        } else {
            binding.developerInfoContainer.setVisibility(View.GONE);
        }
        // The click listener is set whether or not the container is shown.
        binding.developerInfoContainer.setOnClickListener(SliderClickListener.create(context));
        if (extractedComponents.isEmpty()) {
            binding.slider.setVisibility(View.GONE);
        }
        else {
            binding.gradientTitle.setVisibility(View.GONE);
            adapter.setComponents(extractedComponents);
            binding.setAdapter(adapter);
            // The pager gets the adapter when the binding executes: before the start page is set.
            binding.executePendingBindings();
            binding.slider.addOnPageChangeListener(createPageListener(adapter));

            // When the start position is 0 the pager does not change page, so the listener is not
            // called; the explicit updateIcon call covers the start page in every case.
            int startItemPosition = data.getInt("position");
            binding.slider.setCurrentItem(startItemPosition);
            updateIcon(adapter, startItemPosition);
        }
        return binding.getRoot();
    }

    private ViewPager.OnPageChangeListener createPageListener(final ComponentPagerAdapter adapter) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {}

            @Override
            public void onPageSelected(int i) {
                updateIcon(adapter, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        };
    }

    /**
     * On an enabled page, it asks for the view icon when the page is visible and the add icon
     * otherwise; on a disabled page, it hides the note icon. The chosen event goes out through
     * dispatchEvent.
     */
    private void updateIcon(ComponentPagerAdapter adapter, int position) {
        dispatchEvent(adapter.isEnabledAt(position) ?
                EventFactory.updateIconTitle(adapter.isVisibleAt(position) ? "note_view_icon" : "note_add_icon") :
                EventFactory.hideNoteIcon());
    }

    /**
     * Forwards the event only to the page now shown. A slider whose view was never created (a list
     * footer never shown) has no page, and the event is dropped.
     */
    private void handleNoteEvent(KeyValue value) {
        if (binding == null || binding.slider.getAdapter() == null) {
            return;
        }
        int currentItem = binding.slider.getCurrentItem();
        ((ComponentPagerAdapter)binding.slider.getAdapter()).dispatchEvent(value, currentItem);
    }

    @Override
    public void onEvent(KeyValue keyValue) {
        switch (keyValue.key) {
            case "NOTE_CLICK":
                handleNoteEvent(keyValue);
                break;
            case "notesIsUpdated":
                handleNoteEvent(keyValue);
                // After forwarding the update, the icon is worked out again for the page being
                // shown, since the update may have changed its state.
                if (binding != null && binding.slider.getAdapter() != null) {
                    updateIcon((ComponentPagerAdapter)binding.slider.getAdapter(), binding.slider.getCurrentItem());
                }
                break;
            default:
                super.onEvent(keyValue);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A count above zero means createView has filled the adapter, so binding is set; the shown
        // page's entity is refreshed and its icon reported, and with no pages nothing happens.
        if (adapter.getCount() > 0) {
            adapter.getComponent(binding.slider.getCurrentItem()).refreshEntity();
            updateIcon(adapter, binding.slider.getCurrentItem());
        }
    }
}
