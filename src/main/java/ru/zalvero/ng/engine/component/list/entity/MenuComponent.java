/*
 * Menu list row that binds an entity, colours its background and icon from the theme, and can show
 * a live unread-message badge. bindItem first drops any earlier subscription, then takes one of
 * three branches. If content is closed, the closed tint becomes the background, the menu tint
 * becomes the pressed accent, and the subtitle is hidden. If the message count is enabled, the row
 * subscribes to the unread count. Otherwise the subtitle is hidden. Finally the icon is tinted,
 * and it gets a pressed state when an accent exists.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.databinding.MenuListItemBinding;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;
import ru.zalvero.ng.engine.manager.SessionManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.DrawableUtils;

public class MenuComponent extends BaseListItemComponent {

    /**
     * Holds at most one live unread-count subscription; it is replaced on each bind and ended in
     * onDestroy.
     */
    private rx.Subscription messageSubscription;

    public MenuComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }

    @Override
    public void bindItem(Context context, EntityObject entity, ComponentViewHolder viewHolder) {
        super.bindItem(context, entity, viewHolder);

        // Drops the previous bind's subscription, so a recycled row stops updating a binding it no
        // longer owns.
        CommonUtils.unsubscribeQuietly(messageSubscription);

        MenuListItemBinding binding = (MenuListItemBinding) viewHolder.getBinding();
        binding.setEntity(entity);
        // The listener captures the entity passed to this particular bind.
        binding.setClickListener(MenuItemClickListener.create(this, entity));

        // A transparent menu tint falls back to the general TINT_COLOR.
        int backgroundColor = ThemeManager.getColor(ThemeManager.ColorType.MENU_TINT_COLOR);
        if (backgroundColor == Color.TRANSPARENT) {
            backgroundColor = ThemeManager.getColor(ThemeManager.ColorType.TINT_COLOR);
        }
        // Transparent here means no pressed state; only the closed-content branch sets a real
        // accent.
        int accentColor = Color.TRANSPARENT;

        if (SettingsManager.getInstance().isContentClosed()) {
            binding.setSubtitleVisible(false);
            // The two colours swap roles: the menu colour becomes the pressed accent and the
            // closed tint becomes the base.
            accentColor = backgroundColor;
            backgroundColor = ThemeManager.getColor(ThemeManager.ColorType.CLOSED_TINT_COLOR);
        } else if (entity.getBoolean("isMessagesCountDisplayed")) {
            // The count source is subscribed on the io scheduler, and results are delivered on the
            // main thread because MenuCountAction writes to the binding.
            messageSubscription = SessionManager.getUnreadCountObservable()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(MenuCountAction.create(binding), ErrorLogAction.getInstance());
        } else {
            // Without a count display the subtitle stays hidden.
            binding.setSubtitleVisible(false);
        }

        binding.setBackgroundColor(backgroundColor);

        binding.setAccentColor(accentColor);

        // Flushes pending bindings now, so any icon the layout binds is in place before
        // getDrawable reads it.
        binding.executePendingBindings();

        //tint normal icon
        Drawable iconDrawable = binding.icon.getDrawable();
        Resources resources = context.getResources();
        Drawable tintedNormalDrawable = DrawableUtils.tintDrawable(resources, iconDrawable, backgroundColor);
        // With an accent, the states from R.array.state_pressed select the accent-tinted icon for
        // the pressed state and the background-tinted icon otherwise.
        if (accentColor != Color.TRANSPARENT) {
            Drawable tintedPressedDrawable = DrawableUtils.tintDrawable(resources, iconDrawable, accentColor);
            StateListDrawable stateListDrawable =
                    DrawableUtils.createStateDrawableFromResources(resources, R.array.state_pressed,
                            new Drawable[]{tintedNormalDrawable, tintedPressedDrawable});
            binding.icon.setImageDrawable(stateListDrawable);
        } else {
            binding.icon.setImageDrawable(tintedNormalDrawable);
        }
    }

    @Override
    public View createContentView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.component_menu_list_item, parent, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the badge subscription so it no longer writes to the last binding after the
        // component is destroyed.
        CommonUtils.unsubscribeQuietly(messageSubscription);
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }
}
