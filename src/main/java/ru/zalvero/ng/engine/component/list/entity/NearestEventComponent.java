/*
 * List row for an event, showing a progress bar, status text and a blinking on-air indicator. It
 * also shows a colored avatar ring for the event's user or, when there is none, for the
 * application. bindItem caches the context and binding, fetches the drawables to tint, and looks
 * up the related place, user and color source, then calls refresh. refresh runs again from a 30
 * second Rx interval created with the object, from EventBus tick events while registered, and from
 * onResume. Its guard skips all work until a bind has happened.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.zalvero.optimization.R;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.app.databinding.ComponentNearestEventListItemBinding;

import rx.Observable;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.event.EventFireComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;
import ru.zalvero.ng.engine.manager.FireEventManager;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.DrawableUtils;
import ru.zalvero.util.EventUtils;
import ru.zalvero.util.ViewHelper;

public class NearestEventComponent extends BaseListItemComponent {
    private ComponentNearestEventListItemBinding binding;
    private EntityObject userEntity;
    private EntityObject placeEntity;
    private EntityObject colorSource;
    private Context context;
    private GradientDrawable progressBackground;
    private GradientDrawable strokeBackground;
    private int strokeWidth;
    private boolean clickable;
    /**
     * Starts ticking as soon as the instance is constructed; ticks arrive on the main thread and
     * are dropped under backpressure. refresh ignores them until the row is attached and bound,
     * and the subscription is released only in onDestroy.
     */
    private final rx.Subscription timeoutSubscription = Observable.interval(30L, TimeUnit.SECONDS)
            .onBackpressureDrop()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(NearestEventTimerAction.create(this));

    public NearestEventComponent(final ComponentObject data, final BaseComponent parent) {
        super(data, parent);
    }

    @Override
    public View createContentView(final Context context, final ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.component_nearest_event_list_item, parent, false);
    }

    @Override
    protected boolean supportsSwipe() {
        return false;
    }

    @Override
    public void bindItem(final Context context, final EntityObject entity, final ComponentViewHolder holder) {
        super.bindItem(context, entity, holder);
        // Registered on bind as well as in onResume, so tick events reach refresh while the row is
        // shown.
        CommonUtils.registerEventBus(this);
        this.context = context;
        binding = (ComponentNearestEventListItemBinding) holder.getBinding();
        ComponentObject data = getData();

        // Rows are clickable unless the component data sets IS_CLICKABLE to false; buildMenuEntry
        // checks the same flag.
        clickable = data.getBoolean("IS_CLICKABLE", true);

        // Zero means the stroke width has not been read yet, so the dimension lookup happens once
        // per instance.
        if (strokeWidth == 0) {
            strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.fire_user_background_stroke_width);
        }

        // Both drawables must be fetched before setColor, which tints them.
        initProgressBackground();
        initBackground();
        // Applies the theme color first; bindPlace, reached through refresh, may replace it with
        // the color source's colorHEX.
        setColor(ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));

        // Each loader fills its field only while the field is null, so the first values found are
        // kept across later binds.
        loadColorSource();
        loadPlace();
        loadUser();

        binding.setEntity(entity);
        binding.setPlace(placeEntity);
        binding.setUser(userEntity);
        binding.setOnAirVisible(data.getBoolean("IS_ON_AIR_VISIBLE", false));
        binding.setClickable(clickable);

        // Without a related user, the row shows the configured application name, or the bundled
        // name string when that is empty, plus the configured logo.
        if (userEntity == null) {
            String appLogo = SettingsManager.getInstance().getApplicationLogo();
            String applicationName = SettingsManager.getInstance().getApplicationName();
            binding.setName(CommonUtils.isEmpty(applicationName) ? context.getString(R.string.application_name) : applicationName);
            Glide.with(context).load(appLogo)
                    .placeholder(R.drawable.siis_ava_default)
                    .into(binding.avatar);
        } else {
            // Puts the surname first, then a newline, then the name.
            binding.setName(String.format("%s\n%s",
                    userEntity.getString("surName"),
                    userEntity.getString("name")));
            CommonUtils.createImageRequest(context, NoteDataManager.findImage(userEntity.getInt("image")))
                    .placeholder(R.drawable.siis_ava_default)
                    .into(binding.avatar);
        }
        // refresh does nothing if the row is not yet attached; a later timer tick, tick event or
        // onResume then fills in the status.
        refresh();
        bindViewHolder(holder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFire(ZalveroApplication.TickEvent event) {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.registerEventBus(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering stops tick-driven refreshes, but the 30 second timer keeps running and
        // still calls refresh.
        CommonUtils.unregisterEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.unregisterEventBus(this);
        // The interval subscription is tied only to destruction, not to pause or resume.
        CommonUtils.unsubscribeQuietly(timeoutSubscription);
    }

    final void refresh() {
        // Covers timer ticks that arrive before the first bind, while context and binding are
        // still null, and ticks that arrive while detached.
        if (!isAttached() || context == null || binding == null) {
            return;
        }

        // Only 0, 1 to 99 and 100 are classified. For example, progress 100 gives on air while
        // IS_CURRENT_EVENT is set and expired otherwise; any other value leaves the status text as
        // it was.
        final int progress = EventUtils.getEventProgress(entity);
        final boolean isInProgress = progress > 0 && progress < 100;
        final boolean isFinished = progress == 100;
        final boolean isNotStarted = progress == 0;
        // a finished event still counts as on air while it is marked as the current one
        final boolean isCurrentEvent = isFinished && PreferenceStore.getInstance().getFlagFor(entity, "IS_CURRENT_EVENT", false);
        final boolean isOnAir = isInProgress || isCurrentEvent;

        if (isOnAir) {
            binding.setStatusText(context.getString(R.string.on_air));
        } else if (isFinished) {
            binding.setStatusText(context.getString(R.string.expired));
        } else if (isNotStarted) {
            binding.setStatusText(context.getString(R.string.soon));
        }

        // Clearing first means a row that has left the on-air state stops flashing.
        binding.statusLayout.statusIndicator.clearAnimation();
        if (isOnAir) {
            startBlink(binding.statusLayout.statusIndicator);
        }

        binding.setProgress(progress);
        binding.progressBar.invalidate();
        // bindPlace reapplies the color on every refresh, so the grey finished look takes effect
        // once progress reaches 100.
        bindPlace(binding);
    }

    private void startBlink(View view) {
        // Fades from opaque to transparent over 700 ms and back, repeating until refresh clears
        // the animation.
        final Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(700);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
    }

    private void initBackground() {
        // The avatar background must be a GradientDrawable; its stroke is the ring that setColor
        // colors.
        strokeBackground = (GradientDrawable) binding.avatar.getBackground();
    }

    private void loadUser() {
        if (userEntity == null) {
            // Takes the first related user if there is one; with none, the field stays null and
            // bindItem falls back to the application name and logo.
            final List<EntityObject> users = entity.getOtherEntitiesOfType("user");
            if (!users.isEmpty()) {
                userEntity = users.get(0);
            }
        }
    }

    private void loadPlace() {
        if (placeEntity == null) {
            // Takes only the first related place; with none, the place binding stays null.
            final List<EntityObject> places = entity.getOtherEntitiesOfType("place");
            if (!places.isEmpty()) {
                placeEntity = places.get(0);
            }
        }
    }

    private void loadColorSource() {
        if (colorSource == null) {
            // May stay null, in which case bindPlace skips recoloring and the color set in
            // bindItem remains.
            colorSource = EventUtils.findColorSource(entity);
        }
    }

    private void initProgressBackground() {
        // Pulls the progress layer out of the progress bar's LayerDrawable and unwraps its
        // ClipDrawable so setColor can tint the fill directly; the casts throw unless the drawable
        // has that structure.
        progressBackground = (GradientDrawable) ViewHelper.unwrapClipDrawable((ClipDrawable) ((LayerDrawable) binding.progressBar.getProgressDrawable())
                .findDrawableByLayerId(android.R.id.progress));
    }

    private void bindPlace(final ComponentNearestEventListItemBinding binding) {
        if (colorSource != null) {
            // Resolves the colorHEX param with the theme gradient start color passed as the
            // default, and hands the result to setColor through the consumer.
            DrawableUtils.applyColorWithDefault(colorSource, "colorHEX", ThemeManager.ColorType.GRADIENT_START_COLOR, NearestEventColorConsumer.create(this));
        }
        binding.setPlace(placeEntity);
    }

    /**
     * The color argument is ignored while the event is finished and not current; the accent,
     * avatar ring and progress fill turn grey instead.
     */
    final void setColor(int color) {
        final boolean isFinished = EventUtils.getEventProgress(entity) == 100;
        // Uses the same IS_CURRENT_EVENT flag as refresh, so a finished current event keeps its
        // color while it shows as on air.
        final boolean isCurrentEvent = PreferenceStore.getInstance().getFlagFor(entity, "IS_CURRENT_EVENT", false);
        final boolean isEventFinished = isFinished && !isCurrentEvent;
        if (isEventFinished) {
            final int grayColor = context.getResources().getColor(R.color.fire_grey);
            final int darkGrayColor = context.getResources().getColor(R.color.fire_dark_grey);

            binding.setAccentColor(grayColor);
            strokeBackground.setStroke(strokeWidth, grayColor);
            progressBackground.setColor(darkGrayColor);
        } else {
            binding.setAccentColor(color);
            strokeBackground.setStroke(strokeWidth, color);
            progressBackground.setColor(color);
        }
    }

    /**
     * Returns null when the entity is collapsed, the row is not clickable, or the parent is an
     * EventFireComponent. Otherwise a forced-fire flag on the parent data, or an enabled fire
     * module whose state is not disabled, stores this event's id in FireEventManager and returns
     * the fire action. In any remaining case it returns a fullscreen action titled with the event
     * title string.
     */
    @Override
    protected ActionObject buildMenuEntry() {
        boolean isCollapsed = entity.getBoolean("collapsed");
        // Reads resources from the bound view, so this method needs a prior bind.
        Resources res = binding.getRoot().getResources();
        SettingsManager instance = SettingsManager.getInstance();
        boolean isFireModuleEnabled = instance.isFireModuleEnabled();
        boolean isFireStateDisabled = instance.isFireStateDisabled();
        if (!isCollapsed && clickable && !(getParent() instanceof EventFireComponent)) {
            if (getParent().getData().getBoolean("isNeedForceToFire", false) || (isFireModuleEnabled && !isFireStateDisabled)) {
                FireEventManager.setFireEventId(entity.getId());
                return ScreenActions.replaceWithFire(entity);
            }
            return ScreenActions.fullscreenForEntityNamed(entity, res.getString(R.string.event_title));
        }
        return null;
    }

    public void setAttached(boolean mIsAttached) {
        // Lets the caller set the inherited attached flag that refresh checks before doing
        // anything.
        this.mIsAttached = mIsAttached;
    }
}
