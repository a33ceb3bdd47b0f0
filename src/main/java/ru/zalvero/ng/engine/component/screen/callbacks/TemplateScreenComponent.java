/*
 * Builds a screen's view from a template layout and keeps one CompositeComponent for each screen
 * region whose name matches a template region. Depending on settings and content, the layout may
 * be wrapped in a coordinator with a floating button, wrapped in an ad container, or given a
 * filter footer. Lifecycle callbacks and events are passed to every composite through the small
 * consumers in this package. Events that arrive before createView are held in pendingEvents2, and
 * events sent through dispatchOrDefer while paused wait in deferredEvents until onResume.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.app.databinding.ContainerAdBinding;
import com.app.databinding.FireBtnBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.DCRegion;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.TemplateObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.CompositeComponent;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.navigation.ContentFactory;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.DrawableUtils;
import ru.zalvero.util.EventUtils;

/**
 * This class holds all inflated components and implements callback-methods,
 * determining the lifecycle of component.
 */
public class TemplateScreenComponent extends BaseComponent {
    /**
     * Filled only in createView, in the order of the screen's regions. Every lifecycle callback
     * walks this list, so callbacks made before createView reach no composite.
     */
    private List<CompositeComponent> components = new ArrayList<CompositeComponent>();
    /**
     * Becomes true at the end of createView. Until then onEvent queues events instead of
     * dispatching them.
     */
    private boolean created = false;

    /**
     * Events queue for component waiting for its view to be created
     */
    private List<KeyValue> pendingEvents2 = new ArrayList<KeyValue>();

    /**
     * Events queue for component waiting for the 'onResume' method to be called
     */
    private List<KeyValue> deferredEvents = new ArrayList<KeyValue>();

    /**
     * Starts true, so before the first onPause dispatchOrDefer sends events straight to onEvent.
     */
    private boolean eventsActive = true;

    /**
     * Set only through setActivity and used only by finish(). setResultAndFinish looks up the
     * current screen from ActivityStackManager instead.
     */
    private ScreenActivity activity;

    /**
     * If any region has a direct child of one of these types, the coordinator wrapper and its
     * floating button are not used.
     */
    private List<String> plainLayoutTypes = Arrays.asList("fire", "indoor", "map", "fire_next_event_choose");
    /**
     * If any region has a direct child of one of these types, the sponsor ad container is not
     * added.
     */
    private List<String> sponsorExcludedTypes = Arrays.asList("indoor", "map", "full_screen_banner");

    public TemplateScreenComponent(ComponentObject componentObject, BaseComponent parent) {
        super(componentObject, parent);
    }

    /**
     * Steps run in a fixed order. First the template may be switched for filter content, which
     * changes the layout name. Then the layout is inflated and optionally wrapped, the top bar
     * region is added, and the composites are built. Finally pending events are flushed. The
     * region matching must run after addTopBarIfMissing, or an added top bar would never be
     * inflated.
     */
    @Override
    public View createView(Context context, ViewGroup parent) {
        DCScreenComponentObject screenObject = (DCScreenComponentObject) data;
        TemplateObject templateObject = screenObject.getTemplate();

        // Renaming the template before the layout id is resolved changes which layout is loaded.
        // Example: a template named "list" with filter content loads "template_footer_content"
        // instead of "template_list".
        if (hasFilterableContent(screenObject)) {
            // force to build our template for the filtered components
            templateObject.setName("footer_content");
            templateObject.addRegion(new DCRegion("footer"));

            addApplyFilterFooter(screenObject, context.getString(R.string.apply_filter));
        }

        // retrieve an id of the layout by its name
        int layoutId = CommonUtils.getResourceId(context, "layout", "template_" + templateObject.getName());

        // The plain branch inflates with the parent for layout parameters but without attaching,
        // and returns the template root itself.
        if (shouldUseCoordinator(screenObject)) {
            view = inflateCoordinated(context, layoutId);
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(layoutId, parent, false);
        }

        // Runs after view is assigned because it looks up the background ImageView inside the
        // inflated layout.
        applyBackground(context, screenObject);

        addTopBarIfMissing(screenObject);
        // May replace view with the ad container, which holds the template view. The later
        // findViewById and findViewWithTag calls still reach the template's views through that
        // wrapper.
        addSponsorAd(context, screenObject);

        // Only the hamburger_menu template gets a themed top-to-bottom gradient on its content and
        // a themed colour on its left bar. Both views must exist in that layout.
        if (TextUtils.equals(templateObject.getName(), "hamburger_menu")) {
            View leftBar = view.findViewById(R.id.hamburger_menu_left_bar);
            View content = view.findViewById(R.id.content);

            Drawable gradient = DrawableUtils.createGradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    ThemeManager.ColorType.GRADIENT_START_COLOR,
                    ThemeManager.ColorType.GRADIENT_END_COLOR);
            content.setBackgroundDrawable(gradient);
            leftBar.setBackgroundColor(ThemeManager.getColor(ThemeManager.ColorType.MENU_ELEMENT_BACKGROUND_COLOR));
        }

        // For each screen region, the first template region with the same name wins and the break
        // stops further matching, so each screen region yields at most one composite. Screen
        // regions with no matching template region get no composite. The composite's container is
        // the view tagged with the region name.
        for (DCRegion componentRegion : screenObject.getRegions()) {
            for (DCRegion templateRegion : templateObject.getRegions()) {
                String regionName = templateRegion.getName();
                if (com.annimon.stream.Objects.equals(componentRegion.getName(), regionName)) {
                    ViewGroup viewGroup = (ViewGroup) view.findViewWithTag(regionName);
                    CompositeComponent compositeComponent = new CompositeComponent(this, componentRegion, viewGroup);
                    compositeComponent.inflateChildren(context);
                    components.add(compositeComponent);
                    break;
                }
            }
        }

        // Checked after addTopBarIfMissing, so a screen that just received a generated top bar
        // keeps its top bar container visible. Otherwise the container is hidden if the layout has
        // one.
        if (!screenObject.hasRegion("topbar")) {
            ViewGroup topBarGroup = (ViewGroup) view.findViewWithTag("topbar");
            if (topBarGroup != null) {
                topBarGroup.setVisibility(View.GONE);
            }
        }

        // The flag is set before the flush, so any event arriving from now on goes directly to the
        // composites. Queued events are delivered only after every composite has inflated its
        // children.
        created = true;
        if (!pendingEvents2.isEmpty()) {
            flushEvents(pendingEvents2);
        }

        return view;
    }

    /**
     * Moves the current view into the ad layout's componentLayout, loads the raw ad resource into
     * the ad image with Glide, and makes the binding root the new view. The image becomes
     * clickable only when EventUtils.hasSpecialTag is true.
     */
    private void addSponsorAd(Context context, DCScreenComponentObject screenObject) {
        if (shouldShowAd(screenObject)) {
            ContainerAdBinding adBinding = ContainerAdBinding.inflate(LayoutInflater.from(context));
            adBinding.componentLayout.addView(view);

            Glide.with(context)
                    .load(R.raw.ad)
                    .into(adBinding.adImage);

            view = adBinding.getRoot();

            if (EventUtils.hasSpecialTag()) {
                adBinding.adImage.setOnClickListener(SponsorClickListener.of(context));
            }
        }
    }

    /**
     * Changes the screen data itself by appending a generated top bar region, which the region
     * loop in createView then inflates.
     */
    private void addTopBarIfMissing(DCScreenComponentObject screenObject) {
        if (needsTopBar(screenObject)) {
            screenObject.getRegions().add(createTopBarRegion(this));
        }
    }

    /**
     * A backgroundImage of 0 means no image is loaded. The image is loaded only if the layout also
     * contains an R.id.background view.
     */
    private void applyBackground(Context context, DCScreenComponentObject screenObject) {
        int image = screenObject.getInt("backgroundImage");
        if (image != 0) {
            ImageView background = (ImageView) view.findViewById(R.id.background);
            if (background != null) {
                CommonUtils.createImageRequest(context, NoteDataManager.findImage(image)).into(background);
            }
        }
    }

    /**
     * excluded is true when any list-type child of any region has isCurrentEvents set. The
     * coordinator is used only if the fire module is enabled, the screen is not the main screen,
     * it has no plain-layout types, and excluded is false.
     */
    private boolean shouldUseCoordinator(DCScreenComponentObject screenObject) {
        boolean excluded = Stream.of(screenObject.getRegions())
                .map(ChildrenMapperFunction.getInstance())
                .flatMap(ListToIterableAltFunction.getInstance())
                .filter(ListTypePredicate.getInstance())
                .anyMatch(CurrentEventsPredicate.getInstance());

        return SettingsManager.getInstance().isFireModuleEnabled()
                && !isCurrentScreen(screenObject)
                && !hasAnyTypeIn(screenObject, plainLayoutTypes)
                && !excluded;
    }

    /**
     * The ad is shown only if the bottom-ad setting is on, the screen is not the main screen, and
     * no direct child has a sponsor-excluded type.
     */
    private boolean shouldShowAd(DCScreenComponentObject screenObject) {
        return SettingsManager.getInstance().isBottomAdEnabled()
                && !isCurrentScreen(screenObject)
                && !hasAnyTypeIn(screenObject, sponsorExcludedTypes);
    }

    /**
     * Checks only the direct children of each region. anyMatch on a screen with no regions or no
     * children returns false.
     */
    private boolean hasAnyTypeIn(DCScreenComponentObject screenObject, List<String> types) {
        return Stream.of(screenObject.getRegions())
                .flatMap(ChildrenStreamFunction.getInstance())
                .anyMatch(TypeInPredicate.of(types));
    }

    /**
     * The main screen is identified by comparing the screen id with the main screen id from
     * settings.
     */
    private boolean isCurrentScreen(DCScreenComponentObject screenObject) {
        return screenObject.getId() == SettingsManager.getInstance().getSettings().getMainScreenId();
    }

    /**
     * The template is inflated and attached straight into the new CoordinatorLayout root. The fire
     * button is inflated with root only for its layout parameters, then added last, so it sits
     * above the template.
     */
    private View inflateCoordinated(Context context, int layoutId) {
        CoordinatorLayout root = new CoordinatorLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(layoutId, root);

        FireBtnBinding fireBtn = FireBtnBinding.inflate(inflater, root, false);
        root.addView(fireBtn.button);

        ((CoordinatorLayout.LayoutParams) fireBtn.button.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.RIGHT;
        fireBtn.button.setOnClickListener(ShowCatalogClickListener.getInstance());

        return root;
    }

    /**
     * Builds a region named "topbar" whose single component is ContentFactory's top bar for the
     * given screen.
     */
    private DCRegion createTopBarRegion(TemplateScreenComponent component) {
        DCRegion region = new DCRegion("topbar");
        region.addViewComponent(ContentFactory.topBar(component));
        return region;
    }

    /**
     * A top bar is needed unless a "topbar" region exists that itself has a "topbar" entry, or the
     * screen is the main screen. Example: a region named "topbar" without that entry still
     * triggers a generated one.
     */
    private boolean needsTopBar(DCScreenComponentObject data) {
        DCRegion region = data.findRegion("topbar");

        boolean topBar = region != null && region.has("topbar");

        boolean settingsScreen = SettingsManager.getInstance().getSettings().getMainScreenId() == data.getId();

        return !topBar && !settingsScreen;
    }

    /**
     * Wraps one component in a singleton list. Like addItemsTo, it does nothing when no region has
     * that name.
     */
    public void addSection(String regionName, ViewComponentObject component) {
        addItemsTo(regionName, Collections.singletonList(component));
    }

    /**
     * Adds view components to the region with the specified name
     *
     * @param regionName A name of the region where the components would be added
     */
    public void addItemsTo(String regionName, Collection<ViewComponentObject> components) {
        // If no region matches, the Optional is empty and the components are silently dropped.
        Optional<DCRegion> regions = findChildrenNamed(regionName);
        regions.ifPresent(AddToCollectionConsumer.of(components));
    }

    /**
     * Gets child region by specified name
     *
     * @param name A region name
     * @return A {@link Optional} containing {@link DCRegion} or an empty {@link
     * Optional} when the screen has no region with the specified name
     */
    public Optional<DCRegion> findChildrenNamed(String name) {
        // Returns the first region in list order whose name matches, ignoring any later
        // duplicates.
        return Stream.of(((DCScreenComponentObject) data).getRegions())
                .filter(NameMatchPredicate.of(name))
                .findFirst();
    }

    /**
     * Before createView completes, events are only queued in pendingEvents2. After that, each
     * event reaches every composite in list order.
     */
    @Override
    public void onEvent(KeyValue keyValue) {
        if (created) {
            dispatchToComponents(EventDispatchConsumer.of(keyValue));
        } else {
            pendingEvents2.add(keyValue);
        }
    }

    /**
     * Sends the event to ActivityStackManager rather than to this screen's composites.
     */
    @Override
    public void forwardEvent(KeyValue keyValue) {
        ActivityStackManager.getInstance().postEvent(keyValue);
    }

    /**
     * While paused, events wait in deferredEvents until onResume. While active they go through
     * onEvent, which may still queue them if the view is not yet created.
     */
    public void dispatchOrDefer(KeyValue keyValue) {
        if (eventsActive) {
            onEvent(keyValue);
        } else {
            deferredEvents.add(keyValue);
        }
    }

    /**
     * Applies the callback to each composite in the order they were created. With no composites it
     * does nothing.
     */
    private void dispatchToComponents(Consumer<BaseComponent> callback) {
        Stream.of(components).forEach(callback);
    }

    /**
     * Passes the same saved-state bundle to every composite.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatchToComponents(CreateDispatchConsumer.of(savedInstanceState));
    }

    @Override
    public void onDestroy() {
        dispatchToComponents(DestroyDispatchConsumer.getInstance());
    }

    @Override
    public void onResume() {
        // Events are turned back on before the composites resume, and the deferred queue is
        // flushed only after all of them have resumed.
        eventsActive = true;
        dispatchToComponents(ResumeDispatchConsumer.getInstance());
        flushEvents(deferredEvents);
    }

    @Override
    public void onStart() {
        dispatchToComponents(StartDispatchConsumer.getInstance());
    }

    @Override
    public void onPause() {
        // Events are turned off before the composites pause, so any event sent through
        // dispatchOrDefer during their pause callbacks is deferred.
        eventsActive = false;
        dispatchToComponents(PauseDispatchConsumer.getInstance());
    }

    @Override
    public void onLowMemory() {
        dispatchToComponents(LowMemoryDispatchConsumer.getInstance());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        dispatchToComponents(SaveStateDispatchConsumer.of(outState));
    }

    /**
     * Static helper that forwards an activity result to a single component.
     */
    static void deliverActivityResult(int requestCode, int resultCode, Intent data, String tag,
                                      BaseComponent component) {
        component.onActivityResult(requestCode, resultCode, data, tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, String tag) {
        // One DeferredLaunchConsumer built from the result is applied to every composite.
        dispatchToComponents(DeferredLaunchConsumer.create(requestCode, resultCode, data, tag));
    }

    /**
     * Gets list of inner composite components
     *
     * @return A list of inner components
     */
    public List<CompositeComponent> getComponents() {
        // Returns the live list, so changes made by callers affect later lifecycle dispatch.
        return components;
    }

    /**
     * Each queued event is turned into one ModelConsumer, which is applied to all composites. The
     * list is cleared only after every event has been dispatched.
     */
    private void flushEvents(List<KeyValue> events) {
        for (KeyValue event : events) {
            dispatchToComponents(ModelConsumer.create(event));
        }

        events.clear();
    }

    /**
     * Static helper that hands one event to one component through onEvent.
     */
    static void deliverEvent(KeyValue event, BaseComponent component) {
        component.onEvent(event);
    }

    /**
     * Ends the current screen with RESULT_OK and the given intent.
     */
    public void finishWithIntent(Intent intent) {
        setResultAndFinish(Activity.RESULT_OK, intent);
    }

    /**
     * Sets the result on the screen at the top of ActivityStackManager, not on the activity field,
     * and then finishes that screen.
     */
    public void setResultAndFinish(int result, Intent data) {
        ScreenActivity activity = ActivityStackManager.getCurrentScreen();
        activity.setResult(result, data);
        activity.finish();
    }

    private boolean hasFilterableContent(DCScreenComponentObject screenObject) {
        DCRegion content = screenObject.findRegion("content");

        // The possibly missing content region is put into a one-element stream so it passes
        // through the filter chain. If any stage leaves nothing, anyMatch returns false and no
        // footer is built.
        return Stream.of(new DCRegion[]{content})
                .filter(ValidObjectPredicate.getInstance())
                .map(ObjectValueFunction.getInstance())
                .flatMap(ListToIterableFunction.getInstance())
                .filter(ItemFilterPredicate.getInstance())
                .anyMatch(ItemCheckPredicate.getInstance());
    }

    /**
     * Null-safe check that a component's type is exactly "list".
     */
    static boolean isListComponent(ViewComponentObject component) {
        return TextUtils.equals(component.getType(), "list");
    }

    /**
     * Reads the component's isFilterList flag.
     */
    static boolean isFilterList(ViewComponentObject component) {
        return component.getBoolean("isFilterList");
    }

    private void addApplyFilterFooter(DCScreenComponentObject screenObject, String title) {
        // The screen region must exist before addSection, because addSection only adds into existing
        // regions. The matching template region is added in createView so the footer gets
        // inflated.
        screenObject.addRegion(new DCRegion("footer"));

        // The footer button has type "applyFilter", and its title comes from the apply_filter
        // string passed in by createView.
        ViewComponentObject button = new ViewComponentObject();
        button.setType("applyFilter");
        button.putParam("title", title);

        addSection("footer", button);
    }

    /**
     * Stores the activity that finish() will close.
     */
    public void setActivity(ScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void finish() {
        // Does nothing when no activity was set.
        if (activity != null) {
            activity.finish();
        }
    }
}
