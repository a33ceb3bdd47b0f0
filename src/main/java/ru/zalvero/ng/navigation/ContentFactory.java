/*
 * Builds the view and screen description objects that navigation actions carry: blocks
 * (ViewComponentObject) typed by a string, and screens (DCScreenComponentObject) split into named
 * regions. Static helpers build fixed shapes such as the top bar, the event date changer, the
 * timeline and the dated event list. BuilderFactory hands out ListBuilder, BlockBuilder and
 * ScreenBuilder for composing other screens. Each builder wraps one object created up front and
 * changes it in place, so build returns that same object and not a copy. ScreenActions wraps the
 * resulting screens in next, replace or modal actions.
 */
package ru.zalvero.ng.navigation;

import com.annimon.stream.Collectors;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCParamObject;
import ru.zalvero.database.object.DCRegion;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.DCSortObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.database.object.filter.FilterObject;
import ru.zalvero.database.object.filter.FilterType;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.TemplateScreenComponent;
import ru.zalvero.ng.engine.manager.ComponentFactory;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.util.CommonUtils;

public class ContentFactory {
    /**
     * Builds the top bar block for a template screen and copies the name and backgroundImage from
     * the component's data. The hamburger menu button is attached as the bar's entity only when
     * the menu type setting is HAMBURGER; with any other menu type the bar has no button.
     */
    public static ViewComponentObject topBar(TemplateScreenComponent component) {
        ViewComponentObject header = new ViewComponentObject();
        header.setType("topbar");
        if (SettingsManager.getInstance().getMenuType() == DCInstance.MenuType.HAMBURGER) {
            header.setEntity(menuButton());
        }
        ComponentObject screenComponentObject = component.getData();
        header.putParam("name", screenComponentObject.getString("name"));
        header.putParam("backgroundImage", screenComponentObject.getLong("backgroundImage"));
        return header;
    }

    /**
     * The button is described only by params (icon name and left alignment) plus an action of type
     * openMenu built by ScreenActions.screenOfType.
     */
    private static EntityObject menuButton() {
        EntityObject button = new EntityObject();
        DCParamObject imageParam = new DCParamObject();
        imageParam.setKey("imageName");
        imageParam.setValue("menu_icon");
        DCParamObject alignmentParam = new DCParamObject();
        alignmentParam.setKey("alignment");
        alignmentParam.setValue("left");
        button.addParams(Arrays.asList(new DCParamObject[]{imageParam, alignmentParam}));
        button.setAction(ScreenActions.screenOfType("openMenu"));
        return button;
    }

    /**
     * Keeps only events that carry a dateStart param and takes that value from each to fill a date
     * changer. Events without a start date are dropped instead of failing, and an empty collection
     * yields a date changer with no entries.
     */
    public static ViewComponentObject eventDatesBlock(Collection<EntityObject> events) {
        return dateChangerForDates((Collection<Long>) com.annimon.stream.Stream.of(events).filter(EventDatePredicate.instance()).map(DateStartFunction.instance()).collect(Collectors.toList()));
    }

    /**
     * Each date becomes one entity with a date param, in the order given; this method does no
     * de-duplication.
     */
    public static ViewComponentObject dateChangerForDates(Collection<Long> dates) {
        ViewComponentObject dateChanger = blockOfType("date_changer");
        dateChanger.getEntities().addAll((Collection<EntityObject>) com.annimon.stream.Stream.of(dates).map(DateToEntityFunction.instance()).collect(Collectors.toList()));
        return dateChanger;
    }

    /**
     * Packs the timeline bounds and the two pin positions into a timeline block and hands it to
     * ComponentFactory under the given parent.
     */
    public static BaseComponent timelineComponent(BaseComponent parent,
                                                  int min,
                                                  int max,
                                                  int left,
                                                  int right,
                                                  int timeStep) {
        ComponentObject content = blockOfType("timeline");
        content.putParam("startTime", min);
        content.putParam("endTime", max);
        content.putParam("left_pin_value", left);
        content.putParam("right_pin_value", right);
        // A timeStep of 0 falls back to 4, so timelineComponent(p, 9, 21, 10, 12, 0) stores
        // timeStep 4; any other value is passed through unchanged.
        content.putParam("timeStep", timeStep == 0 ? 4 : timeStep);
        return ComponentFactory.createWithParent(content, parent);
    }

    /**
     * Builds a content_date screen with two regions. The date region holds the date changer built
     * from the filter's entities, and the content region holds a list using the same filter,
     * sorted by start date.
     */
    public static DCScreenComponentObject dateListScreen(FilterObject filter) {
        DCScreenComponentObject screenComponentObject = new DCScreenComponentObject();
        screenComponentObject.setType("screen");
        screenComponentObject.setTemplate(NoteDataManager.findItemByName("content_date"));
        DCRegion date = new DCRegion("date");
        date.addViewComponent(eventDatesBlock(filter.getEntities()));
        DCRegion content = new DCRegion("content");
        ViewComponentObject listBlock = listBlock(filter);
        content.addViewComponent(listBlock);
        // The sort is set on the block after the block was added to the region; both refer to the
        // same object, so the region's block has the sort.
        listBlock.setSort(SortKeyFactory.sortByDateStart());
        // replaceRegions receives date before content, the order they are listed here.
        screenComponentObject.replaceRegions(Arrays.asList(new DCRegion[]{date, content}));
        return screenComponentObject;
    }

    public static ViewComponentObject listBlock(FilterObject filter) {
        ViewComponentObject list = new ViewComponentObject();
        list.setType("list");
        list.addFilter(filter);
        return list;
    }

    /**
     * A null entity still yields a fire screen, only without an entity or a title; fireModalEmpty
     * relies on this.
     */
    public static DCScreenComponentObject fireContent(EntityObject entity) {
        DCScreenComponentObject result = new DCScreenComponentObject("content");
        result.setType("fire");
        if (entity != null) {
            result.setEntity(entity);
            result.putParam("title", entity.getString("name"));
        }
        return result;
    }

    /**
     * A plain list screen whose two flags mark it as showing current events and as needing to
     * force the fire screen.
     */
    public static DCScreenComponentObject currentEventsContent() {
        DCScreenComponentObject result = new DCScreenComponentObject("content");
        result.setType("list");
        result.putParam("isCurrentEvents", true);
        result.putParam("isNeedForceToFire", true);
        return result;
    }

    public static DCScreenComponentObject nextEventChooseContent() {
        DCScreenComponentObject screen = new DCScreenComponentObject("content");
        screen.setType("fire_next_event_choose");
        return screen;
    }

    /**
     * Shared by the date changer and timeline helpers to create an empty block of the given type.
     */
    private static ViewComponentObject blockOfType(String name) {
        ViewComponentObject view = new ViewComponentObject();
        view.setType(name);
        return view;
    }

    /**
     * Holds no state. Each call creates a fresh block or screen and wraps it in a new builder, so
     * a new factory can be made per use, as ScreenActions.closestEventsScreen does.
     */
    public static class BuilderFactory {
        public ListBuilder listBuilder(String type) {
            ListBuilder builder;
            ViewComponentObject block = new ViewComponentObject();
            block.setType(type);
            builder = new ListBuilder(block);
            return builder;
        }

        public BlockBuilder blockBuilder(String type) {
            BlockBuilder builder;
            ViewComponentObject block = new ViewComponentObject();
            block.setType(type);
            builder = new BlockBuilder(block);
            return builder;
        }

        public ScreenBuilder screenBuilder(String type) {
            ScreenBuilder builder;
            final DCScreenComponentObject screenComponentObject = new DCScreenComponentObject(type);
            builder = new ScreenBuilder(screenComponentObject);
            return builder;
        }
    }

    /**
     * Accumulates filters, params and a sort on one list block; every setter returns this for
     * chaining.
     */
    public static class ListBuilder {
        private final ViewComponentObject block;

        public ListBuilder(ViewComponentObject block) {
            this.block = block;
        }

        public ListBuilder withFilter(FilterObject filter) {
            block.addFilter(filter);
            return this;
        }

        /**
         * Shorthand for adding a CONTENT filter restricted to the given entity type. It is added
         * next to any filters already present and does not replace them.
         */
        public ListBuilder withEntityType(String entityType) {
            block.addFilter(new FilterObject.Builder()
                    .setType(FilterType.CONTENT)
                    .setEntityType(entityType)
                    .build());
            return this;
        }

        public ListBuilder withParam(String key, Object value) {
            block.putParam(key, value);
            return this;
        }

        public ListBuilder withOrder(DCSortObject sort) {
            block.setSort(sort);
            return this;
        }

        /**
         * Returns the wrapped block itself, so setters called after build still change the
         * returned object.
         */
        public ViewComponentObject build() {
            return block;
        }

        /**
         * filter, sort and buildList are aliases of withFilter, withOrder and build.
         */
        public ListBuilder filter(FilterObject filter) {
            return withFilter(filter);
        }

        public ListBuilder sort(DCSortObject sort) {
            return withOrder(sort);
        }

        public ViewComponentObject buildList() {
            return build();
        }
    }

    /**
     * Wraps a block that needs no configuration beyond its type.
     */
    public static class BlockBuilder {
        private final ViewComponentObject block;

        public BlockBuilder(ViewComponentObject block) {
            this.block = block;
        }

        public ViewComponentObject build() {
            return block;
        }
    }

    /**
     * Collects regions, called groups here, for one screen and writes them back to the screen in
     * build.
     */
    public static class ScreenBuilder {
        private final DCScreenComponentObject screen;
        /**
         * Starts as a copy of the screen's current regions, so any regions the screen already has
         * are kept and new ones are appended after them.
         */
        private Deque<DCRegion> groups;

        public ScreenBuilder(DCScreenComponentObject screen) {
            this.screen = screen;
            this.groups = new ArrayDeque<>(screen.getRegions());
        }

        public ScreenBuilder setName(String name) {
            screen.putParam("name", name);
            return this;
        }

        public ScreenBuilder setNameResource(int string) {
            return setName(CommonUtils.getString(string));
        }

        /**
         * Appends a region only when the name is non-null and no region with that name exists yet,
         * so calling it twice with the same name leaves one region.
         */
        public ScreenBuilder addGroup(String name) {
            if (name != null) {
                if (!com.annimon.stream.Stream.of(groups).anyMatch(GroupNameEqualsPredicate.of(name))) {
                    groups.addLast(new DCRegion(name));
                }
            }
            return this;
        }

        // Creates the missing group first, then adds the block to it
        public ScreenBuilder addBlock(ViewComponentObject block, String group) {
            DCRegion region = findGroup(group);
            if (region == null) {
                addGroup(group);
                // The second call finds the region that was just appended and adds the block on
                // that pass.
                addBlock(block, group);
            } else {
                region.addViewComponent(block);
            }
            return this;
        }

        /**
         * Returns the first region with the given name, or null when none matches.
         */
        private DCRegion findGroup(String name) {
            return (DCRegion) com.annimon.stream.Stream.of(groups).filter(GroupNameFindPredicate.of(name)).findFirst().orElse(null);
        }

        public DCScreenComponentObject build() {
            // Replaces the screen's regions with the collected ones in deque order; for example,
            // adding blocks to date and then to content yields regions [date, content].
            screen.replaceRegions(groups);
            return screen;
        }

        /**
         * withComponent and buildScreen are aliases of addBlock and build.
         */
        public ScreenBuilder withComponent(ViewComponentObject component, String region) {
            return addBlock(component, region);
        }

        public DCScreenComponentObject buildScreen() {
            return build();
        }
    }
}
