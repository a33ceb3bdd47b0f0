/*
 * Turns a ComponentObject into the BaseComponent that renders it. createWithParent first asks
 * ComponentRegistry for a factory and uses the wrapped component when it is non-null. Otherwise it
 * chooses by the parent's class: each kind of list, grid, slider or section screen maps item types
 * to its own set of components. A null parent tries a top-level screen next, and a final switch
 * chooses by type alone. The same type string can therefore give different components: "fire"
 * gives FireScreenComponent at top level but EventFireComponent under a parent that no earlier
 * branch claims.
 */
package ru.zalvero.ng.engine.manager;

import android.text.TextUtils;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.AuthorizationComponent;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.DatePagerComponent;
import ru.zalvero.ng.engine.component.EntityComponent;
import ru.zalvero.ng.engine.component.FilterBlockComponent;
import ru.zalvero.ng.engine.component.ExpertComponent;
import ru.zalvero.ng.engine.component.ImageComponent;
import ru.zalvero.ng.engine.component.IndoorComponent;
import ru.zalvero.ng.engine.component.LoginComponent;
import ru.zalvero.ng.engine.component.NewsContentComponent;
import ru.zalvero.ng.engine.component.NoteEditComponent;
import ru.zalvero.ng.engine.component.NoteViewComponent;
import ru.zalvero.ng.engine.component.QuestionComponent;
import ru.zalvero.ng.engine.component.SectionHeaderComponent;
import ru.zalvero.ng.engine.component.InfoComponent;
import ru.zalvero.ng.engine.component.TimeRangeComponent;
import ru.zalvero.ng.engine.component.ItemPresenter;
import ru.zalvero.ng.engine.component.VoteComponent;
import ru.zalvero.ng.engine.component.FilterableListComponent;
import ru.zalvero.ng.engine.component.PollResultComponent;
import ru.zalvero.ng.engine.component.FullscreenAdComponent;
import ru.zalvero.ng.engine.component.MapComponent;
import ru.zalvero.ng.engine.component.UnknownComponent;
import ru.zalvero.ng.engine.component.YoutubeComponent;
import ru.zalvero.ng.engine.component.PollComponent;
import ru.zalvero.ng.engine.component.NavigationItemComponent;
import ru.zalvero.ng.engine.component.SearchComponent;
import ru.zalvero.ng.engine.component.chat.ChatComponent;
import ru.zalvero.ng.engine.component.event.EventComponent;
import ru.zalvero.ng.engine.component.event.EventFireComponent;
import ru.zalvero.ng.engine.component.event.EventHeaderComponent;
import ru.zalvero.ng.engine.component.event.EventMarksComponent;
import ru.zalvero.ng.engine.component.collection.CollectionComponent;
import ru.zalvero.ng.engine.component.list.DiscussionListComponent;
import ru.zalvero.ng.engine.component.list.FilterListComponent;
import ru.zalvero.ng.engine.component.list.NoteListComponent;
import ru.zalvero.ng.engine.component.list.PollListComponent;
import ru.zalvero.ng.engine.component.list.SimpleListComponent;
import ru.zalvero.ng.engine.component.list.SingleItemListComponent;
import ru.zalvero.ng.engine.component.list.event.CurrentEventsListComponent;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.engine.component.list.entity.CollapsedCoverComponent;
import ru.zalvero.ng.engine.component.list.entity.CompanyListComponent;
import ru.zalvero.ng.engine.component.list.entity.CoverBannerComponent;
import ru.zalvero.ng.engine.component.list.entity.CoverTextComponent;
import ru.zalvero.ng.engine.component.list.entity.DiscussionItemComponent;
import ru.zalvero.ng.engine.component.list.entity.EntityLinkComponent;
import ru.zalvero.ng.engine.component.list.entity.FillerTextComponent;
import ru.zalvero.ng.engine.component.list.entity.MenuComponent;
import ru.zalvero.ng.engine.component.list.entity.NewsComponent;
import ru.zalvero.ng.engine.component.list.entity.SectionComponent;
import ru.zalvero.ng.engine.component.list.entity.TextLinkComponent;
import ru.zalvero.ng.engine.component.list.entity.UserInfoComponent;
import ru.zalvero.ng.engine.component.list.entity.VotePollComponent;
import ru.zalvero.ng.engine.component.filter.FilterItemComponent;
import ru.zalvero.ng.engine.component.filter.grid.GridCollectionComponent;
import ru.zalvero.ng.engine.component.screen.DCNoteGenerateScreenComponent;
import ru.zalvero.ng.engine.component.screen.ExpertQuestionScreenComponent;
import ru.zalvero.ng.engine.component.screen.FireEventChooseScreenComponent;
import ru.zalvero.ng.engine.component.screen.FireScreenComponent;
import ru.zalvero.ng.engine.component.screen.PlainScreenComponent;
import ru.zalvero.ng.engine.component.screen.RightNowScreenComponent;
import ru.zalvero.ng.engine.component.screen.VoteScreenComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.SectionedListScreen;
import ru.zalvero.ng.engine.component.screen.callbacks.TemplateScreenComponent;
import ru.zalvero.ng.engine.component.gallery.slider.SliderCollectionComponent;
import ru.zalvero.ng.engine.component.gallery.item.NoteButtonComponent;
import ru.zalvero.ng.engine.component.gallery.item.NoteComponent;
import ru.zalvero.ng.navigation.ComponentRegistry;

/**
 * All methods are static and use no instance state.
 */
public class ComponentFactory extends PrefsManager<ComponentFactory> {

    /**
     * Entry point for top-level objects; the null parent lets createScreen build a screen
     * component for the type.
     */
    public static BaseComponent create(ComponentObject object) {
        return createWithParent(object, null);
    }

    public static BaseComponent createWithParent(ComponentObject object, BaseComponent parent) {
        // A null type throws NullPointerException once it reaches one of the switches below.
        final String type = object.getType();
        final ru.zalvero.ng.engine.component.factory.ComponentFactory factory = ComponentRegistry.createComponent(type
                , object, parent);
        // A registry factory overrides every rule below, but only when wrapComponent returns
        // non-null; a null result falls through to the built-in mapping.
        if (factory != null) {
            final BaseComponent component = factory.wrapComponent();
            if (component != null) return component;
        }
        // Note-list children get the user/event item set only while note mode is on; with it off
        // they fall through to the later checks.
        if (parent instanceof NoteListComponent && SettingsManager.getInstance().isNoteModeEnabled())
            return createUserEventItem(type, object, parent);
        // Each parent branch returns directly, and every helper these branches call has a default
        // case, so once a branch matches, the general switch is never reached.
        if (parent instanceof SimpleListComponent) return createUserItem(type, object, parent);
        if (parent instanceof GridCollectionComponent)
            return createMenuOrEntity(type, object, parent);
        if (parent instanceof DiscussionListComponent)
            return createDiscussionItem(type, object, parent);
        // Must stay before the ListComponent check: createListComponent stores a
        // SingleItemListComponent in a ListComponent variable, so it is a subtype and would
        // otherwise be routed to createListItem.
        if (parent instanceof SingleItemListComponent)
            return new EntityLinkComponent(object, parent);
        // Also catches the ListComponent subtypes built in createListComponent, such as
        // CurrentEventsListComponent, FilterListComponent and FilterableListComponent.
        if (parent instanceof ListComponent) return createListItem(type, object, parent);
        if (parent instanceof SliderCollectionComponent)
            return createExhibitItem(type, object, parent);
        // Section screens claim only question, news and vote items; other types get null from
        // createContentItem and continue to the general switch.
        if (parent instanceof SectionedListScreen) {
            final BaseComponent result = createContentItem(type, object, parent);
            if (result != null) return result;
        }
        // Top-level objects try the screen mapping first; a null from createScreen (an unlisted
        // type, or list without isCurrentEvents) continues to the general switch.
        if (parent == null) {
            final BaseComponent result = createScreen(type, object);
            if (result != null) return result;
        }
        // General mapping by type alone, used when neither a registry factory nor a parent rule
        // applied; unrecognised types become UnknownComponent rather than null.
        switch (type) {
            case "screen":
            case "hamburger_menu":
                // screen and hamburger_menu share the template screen; a top-level object of
                // either type reaches here because createScreen has no case for them.
                return new TemplateScreenComponent(object, parent);
            case "list":
                // The exact list class is chosen from flags in the object; see
                // createListComponent.
                return createListComponent(object, parent);
            case "list_user":
                return new FilterableListComponent(object, parent);
            case "list_note":
                return new NoteListComponent(object, parent);
            case "list_discussion":
                return new DiscussionListComponent(object, parent);
            case "list_vote":
                return new SingleItemListComponent(object, parent);
            case "list_question":
                return new SimpleListComponent(object, parent);
            case "list_poll":
                return new PollListComponent(object, parent);
            case "metro":
                return new GridCollectionComponent(object, parent);
            case "sendQuestion":
                return new ExpertComponent(object, parent);
            case "applyFilter":
                return new NavigationItemComponent(object, parent);
            case "map":
                return new MapComponent(object, parent);
            case "indoor":
                return new IndoorComponent(object, parent);
            case "topbar":
                return new ItemPresenter(object, parent);
            case "image":
                return new ImageComponent(object, parent);
            case "static":
            case "text":
                return new InfoComponent(object, parent);
            case "video":
                return new YoutubeComponent(object, parent);
            case "gallery":
                return new CollectionComponent(object, parent);
            case "noteView":
                return new NoteViewComponent(object, parent);
            case "noteEdit":
                return new NoteEditComponent(object, parent);
            case "date_changer":
                return new DatePagerComponent(object, parent);
            case "chat":
                return new ChatComponent(object, parent);
            case "fire":
                return new EventFireComponent(object, parent);
            case "fire_next_event_choose":
                return new EventComponent(object, parent);
            case "fire_event_marks_amount":
                return new EventMarksComponent(object, parent);
            case "fire_event_accept_reject":
                return new EventHeaderComponent(object, parent);
            case "slider":
                return new SliderCollectionComponent(object, parent);
            case "filterBlock":
                return new FilterBlockComponent(object, parent);
            case "authorizationByEmail":
                return new LoginComponent(object, parent);
            case "auth":
                return new AuthorizationComponent(object, parent);
            case "searchBar":
                return new SearchComponent(object, parent);
            case "poll":
                return new PollComponent(object, parent);
            case "voteResult":
                return new PollResultComponent(object, parent);
            case "section_header":
                return new SectionHeaderComponent(object, parent);
            case "timeline":
                return new TimeRangeComponent(object, parent);
            case "full_screen_banner":
                return FullscreenAdComponent.create(object, parent);
            default:
                return  new UnknownComponent(object, parent);
        }
    }

    /**
     * Grid children: only "menu" gets its own component, and every other type, including unknown
     * ones, falls back to TextLinkComponent.
     */
    private static BaseComponent createMenuOrEntity(String type, ComponentObject object, BaseComponent parent) {
        switch (type) {
            case "menu": return new FilterItemComponent(object, parent);
            default:return new TextLinkComponent(object, parent);
        }
    }

    /**
     * Items inside list components; some types map differently than in the general switch, e.g.
     * poll gives VotePollComponent here but PollComponent there, and static gives
     * FillerTextComponent instead of InfoComponent.
     */
    private static BaseComponent createListItem(String type, ComponentObject object, BaseComponent parent) {
        switch (type) {
            case "news": return new NewsComponent(object, parent);
            case "menu": return new MenuComponent(object, parent);
            case "organization": return new CompanyListComponent(object, parent);
            case "poll": return new VotePollComponent(object, parent);
            case "static": return new FillerTextComponent(object, parent);
            case "timeline": return new TimeRangeComponent(object, parent);
            case "section_header": return new SectionHeaderComponent(object, parent);
            case "section": return new SectionComponent(object, parent);
            default: return new TextLinkComponent(object, parent);
        }
    }

    /**
     * Slider children never fall back to TextLinkComponent; any type not listed becomes a
     * NoteComponent.
     */
    private static BaseComponent createExhibitItem(String type, ComponentObject object, BaseComponent parent) {
        switch (type) {
            case "exhibit":
            case "organization":
                return new NoteButtonComponent(object, parent);
            default:
                return new NoteComponent(object, parent);
        }
    }

    /**
     * Builds a top-level screen with a null parent, or returns null so the caller continues.
     * Example: type list with isCurrentEvents true gives RightNowScreenComponent; with it false or
     * absent (default false) the result is null, and the general switch sends the object to
     * createListComponent.
     */
    private static SectionedListScreen createScreen(String type, ComponentObject object) {
        switch (type) {
            case "question": return new ExpertQuestionScreenComponent(object, null);
            case "news": return new PlainScreenComponent(object, null);
            case "note": return new DCNoteGenerateScreenComponent(object, null);
            case "vote": return new VoteScreenComponent(object, null);
            case "fire": return new FireScreenComponent(object, null);
            case "fire_next_event_choose": return new FireEventChooseScreenComponent(object, null);
            case "list": return object.getBoolean("isCurrentEvents", false) ? new RightNowScreenComponent(object, null) : null;
            default: return null;
        }
    }

    /**
     * Content entries of a sectioned screen; null means the type is not one of them, and the
     * caller keeps looking.
     */
    private static EntityComponent createContentItem(String type, ComponentObject object, BaseComponent parent) {
        switch (type) {
            case "question": return new QuestionComponent(object, parent);
            case "news": return new NewsContentComponent(object, parent);
            case "vote": return new VoteComponent(object, parent);
            default: return null;
        }
    }

    /**
     * Items of a note list; createWithParent calls this only while note mode is enabled, and the
     * note case checks the setting again, returning null when it is off.
     */
    private static BaseComponent createUserEventItem(String type, ComponentObject object, BaseComponent parent) {
        switch (type) {
            case "user": return new CoverBannerComponent(object, parent);
            case "section_header": return new SectionHeaderComponent(object, parent);
            case "note":
                return SettingsManager.getInstance().isNoteModeEnabled() ? new CoverTextComponent(object, parent) : null;
            case "event": return new CollapsedCoverComponent(object, parent);
            default: return new TextLinkComponent(object, parent);
        }
    }

    /**
     * Children of a simple list; only users get a dedicated component.
     */
    private static BaseComponent createUserItem(String type, ComponentObject object, BaseComponent parent) {
        switch (type) {
            case "user": return new UserInfoComponent(object, parent);
            default: return new TextLinkComponent(object, parent);
        }
    }

    /**
     * Children of a discussion list; anything not marked as a discussion falls back to a plain
     * text link.
     */
    private static BaseComponent createDiscussionItem(String type, ComponentObject object, BaseComponent parent) {
        switch (type) {
            case "discussion": return new DiscussionItemComponent(object, parent);
            default: return new TextLinkComponent(object, parent);
        }
    }

    /**
     * Picks the list class from the object's flags in priority order: isCurrentEvents, then
     * isPollList, then isFilterList, and the grouping only if none is set. Example: isPollList
     * true and isFilterList true gives SingleItemListComponent, because the first true flag wins.
     */
    private static ListComponent createListComponent(ComponentObject object, BaseComponent parent) {
        final ListComponent component;
        if (object.getBoolean("isCurrentEvents", false)) {
            component = new CurrentEventsListComponent(object, parent);
        } else if (object.getBoolean("isPollList", false)){
            component = new SingleItemListComponent(object, parent);
        } else if (object.getBoolean("isFilterList")){
            component = new FilterListComponent(object, parent);
        } else {
            final String typeOfGrouping = object.getString("typeOfGrouping");
            // Grouping by user or alphabet needs the filterable list; TextUtils.equals accepts
            // null, so a null or other grouping yields a plain ListComponent.
            final boolean useFilter = TextUtils.equals(typeOfGrouping, "user") || TextUtils.equals(typeOfGrouping, "alphabet");
            if (useFilter) {
                component = new FilterableListComponent(object, parent);
            } else {
                component = new ListComponent(object, parent);
            }
        }
        return component;
    }
}
