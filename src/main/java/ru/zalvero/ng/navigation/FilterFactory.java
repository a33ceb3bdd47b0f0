/*
 * Builds FilterObject instances. Database filters are dispatched on FilterType, and the other
 * methods make fixed filters. create turns a database Filter's type value into a FilterType, and
 * createFilterFor constructs the matching subclass around the record. createDefaultFilter does the
 * same with no record. timeRangeFilter builds a CurrentTimeFilter from hours, and fromAction
 * prefers an action's own first filter over one derived from the entity.
 */
package ru.zalvero.ng.navigation;

import ru.zalvero.database.model.Filter;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.filter.ContentFilter;
import ru.zalvero.database.object.filter.CurrentTimeFilter;
import ru.zalvero.database.object.filter.FieldExistenceFilter;
import ru.zalvero.database.object.filter.FieldFilter;
import ru.zalvero.database.object.filter.FilterObject;
import ru.zalvero.database.object.filter.FilterType;
import ru.zalvero.database.object.filter.KeyFilter;
import ru.zalvero.database.object.filter.MineFilter;
import ru.zalvero.database.object.filter.PrivateFilter;
import ru.zalvero.database.object.filter.RelationshipFilter;

public abstract class FilterFactory {

    public static FilterObject create(Filter filter) {
        // The FilterType comes from the record's own type value, and the record is passed on so
        // the chosen subclass is built from it.
        return createFilterFor(FilterType.fromValue(filter.getType()), filter);
    }

    public static FilterObject createDefaultFilter(FilterType filterType) {
        // A null record is passed, so the subclass constructor gets no database data.
        return createFilterFor(filterType, null);
    }

    public static FilterObject timeRangeFilter(Integer startHours, Integer endHours) {
        // Uses the no-argument CurrentTimeFilter constructor and then stores the hours as
        // startTime and endTime params; e.g. (9, 18) gives startTime=9, endTime=18.
        FilterObject filterObject = new CurrentTimeFilter();
        filterObject.putParam("startTime", startHours);
        filterObject.putParam("endTime", endHours);
        return filterObject;
    }

    public static FilterObject createFilterFor(FilterType ft, Filter dbFilter) {
        FilterObject filter = null;
        // A switch on an enum throws NullPointerException when ft is null.
        switch (ft) {
        case RELATIONSHIP:
            filter = new RelationshipFilter(dbFilter);
            break;
        case FIELD:
            filter = new FieldFilter(dbFilter);
            break;
        case CONTENT:
            filter = new ContentFilter(dbFilter);
            break;
        case CURRENT_TIME:
            filter = new CurrentTimeFilter(dbFilter);
            break;
        case MINE:
            filter = new MineFilter(dbFilter);
            break;
        case PRIVATE:
            filter = new PrivateFilter(dbFilter);
            break;
        case KEY:
            filter = new KeyFilter(dbFilter);
            break;
        case FIELD_EXISTENCE:
            filter = new FieldExistenceFilter(dbFilter);
            break;
        default:
            // Types without a case leave filter null, so callers must handle a null result.
            break;
        }
        return filter;
    }

    /**
     * Entities related to the given one.
     */
    public static FilterObject fromEntity(EntityObject entity) {
        return ScreenActions.entityFilter(entity);
    }

    /**
     * The action's first filter when it has one, else the entities related to the given one.
     */
    public static FilterObject fromAction(ActionObject action, EntityObject entity) {
        // Only element 0 is used when the action has several filters; the cast throws
        // ClassCastException if that element is not a FilterObject.
        return action.getFilters().isEmpty()
                ? fromEntity(entity) : (FilterObject) action.getFilters().get(0);
    }
}
