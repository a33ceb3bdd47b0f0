package ru.zalvero.database.`object`.filter

import android.text.TextUtils
import com.annimon.stream.Stream
import ru.zalvero.database.model.DCFilterModel
import ru.zalvero.database.`object`.DCObjectWithType
import ru.zalvero.database.`object`.EntityObject
import ru.zalvero.ng.engine.manager.NoteDataManager
import ru.zalvero.ng.engine.manager.SessionManager
import ru.zalvero.ng.navigation.FilterFactory
import ru.zalvero.util.RealmUtils as RealmUtil
import ru.zalvero.util.kotlin.PropertyDelegates

/**
 * Filter tree node backed by a DCFilterModel. Sub filters in filters run in list order, each
 * receiving the previous one's output.
 */
abstract class FilterObject : DCObjectWithType<DCFilterModel>
{
    protected constructor(model: DCFilterModel?, filterType: FilterType?)
            : super(model)
    {
        // A null filterType keeps whatever type the model already holds.
        if (filterType != null)
        {
            type = filterType.strVal
        }
    }

    constructor(model: DCFilterModel? = null) : this(model, null)

    var filters: MutableList<FilterObject> by PropertyDelegates.mappedProperty(
        DCFilterModel::filters, FilterFactory::create)

    var identifiers: MutableList<Int> by PropertyDelegates.listProperty(DCFilterModel::tagIds)

    val entityType: String
        get() = getString("entityType")

    /**
     * Clients should call getEntities() instead.
     *
     * @param entities the entities to filter
     *
     * @return the entities that pass this filter
     */
    abstract fun filterEntities(entities: Collection<EntityObject>): List<EntityObject>

    /**
     * Query filters narrow the store query, then every sub filter, query ones included, runs in
     * memory. When identifiers are set, the sub filter output is put in identifier order. For
     * example, ids [7,3] with output 3,5,7 give [7,3]; ids with no output are dropped.
     */
    val entities: List<EntityObject>
        get()
        {
            val queryFilters = filters.filterIsInstance<QueryFilter>()
            val queryCandidates = queryEntities(queryFilters)
            var result = applySubFilters(queryCandidates)

            val entityIds = identifiers
            if (entityIds.isNotEmpty())
            {
                val resultMap = result.associateBy { it.id }
                result = entityIds.mapNotNull { resultMap[it] }
            }

            return result
        }

    /**
     * Passes the entities through every sub filter in turn
     */
    protected fun applySubFilters(entities: List<EntityObject>): List<EntityObject>
    {
        var resultEntities = entities
        // An empty filter list returns the input unchanged.
        filters.forEach { resultEntities = it.filterEntities(resultEntities) }
        return resultEntities
    }

    /**
     * Inserts filters and updates self
     */
    fun addFilters(filters: Collection<FilterObject>)
    {
        this.filters.addAll(filters)
        markDirty()
    }

    /**
     * Inserts filters and updates self
     */
    fun addFilter(filter: FilterObject) = addFilters(listOf(filter))

    /**
     * Replaces the sub filters with the given ones (an action's filters) and updates self
     */
    fun setValues(values: List<FilterObject>)
    {
        filters = values.toMutableList()
        markDirty()
    }

    fun setIdentifiersFromString(identifiers: String)
    {
        // Unlike setEntityIds, this does not call markDirty.
        this.identifiers = parseIdentifiers(identifiers).toMutableList()
    }

    /**
     * Replaces identifiers and updates self
     */
    fun setEntityIds(entityIds: Collection<Int>)
    {
        identifiers = ArrayList(entityIds)
        markDirty()
    }

    /**
     * Replaces identifiers with the ids of the given entities
     */
    fun setEntities(entities: List<EntityObject>)
    {
        identifiers = entities.map { it.id }.toMutableList()
    }

    /**
     * Clients should call getEntities() instead.
     *
     * @param queryFilters query filters
     *
     * @return the entities matching the query filters
     */
    protected fun queryEntities(queryFilters: List<QueryFilter>): List<EntityObject>
    {
        // A blank entity type queries across all types and ignores identifiers.
        val entityType = entityType
        val realmResult: List<EntityObject> =
            if (!TextUtils.isEmpty(entityType))
            {
                NoteDataManager.findNotesByIdsAndFilters(entityType,
                                     identifiers,
                                     queryFilters)
            }
            else
            {
                NoteDataManager.findNotesByFilters(queryFilters)
            }

        return realmResult
    }

    /**
     * "3,5," yields [3,5], since only trailing empty segments are dropped. An interior empty or
     * non-numeric segment, as in "1,,2", makes toInt throw NumberFormatException.
     */
    private fun parseIdentifiers(idString: String?) =
        idString?.split(",")
            ?.dropLastWhile { it.isEmpty() }
            ?.map { it.toInt() }
            ?: emptyList()

    /**
     * Short-circuits traversal and returns first Filter with given type.
     * For more sophisticated needs use with Kotlin filter function.
     *
     * @param type of target filter
     *
     * @return filter with specified type or null
     */
    fun findFilter(type: String): FilterObject?
    {
        // Depth first: this node is checked before its children, and children in list order.
        return if (hasType(type))
        {
            this
        }
        else
        {
            filters.asSequence()
                .mapNotNull { it.findFilter(type) }
                .firstOrNull()
        }
    }

    fun findFilter(type: FilterType) = findFilter(type.strVal)

    class Builder
    {
        private val values = HashMap<String, Any>()

        private val subFilters = java.util.ArrayList<FilterObject>()

        private val identifierList = java.util.ArrayList<Int>()

        private var type: FilterType? = null

        fun setEntityType(entityType: String): Builder
        {
            values["entityType"] = entityType
            return this
        }

        fun setType(type: FilterType): Builder
        {
            this.type = type
            // Anonymous users building a CONTENT filter get a KeyFilter that excludes entities
            // whose isPrivate is true. Each setType call with CONTENT while logged out adds
            // another one.
            if (FilterType.CONTENT === type && !SessionManager.isLoggedIn)
            {
                val keyFilter = KeyFilter(null)
                keyFilter.putParam("key", "isPrivate")
                keyFilter.putParam("valueType", "boolean")
                keyFilter.putParam("operator", "!=")
                keyFilter.putParam("value", true)
                subFilters.add(keyFilter)
            }
            return this
        }

        fun addIdentifiers(identifiers: Collection<Int>?): Builder
        {
            if (identifiers != null)
            {
                identifierList.addAll(identifiers)
            }
            return this
        }

        fun putValue(key: String, value: Any): Builder
        {
            values[key] = value
            return this
        }

        fun addSubFilter(subFilter: FilterObject): Builder
        {
            subFilters.add(subFilter)
            return this
        }

        fun build(): FilterObject
        {
            // Sub filters go in first, then ids, then params. addFilters and setEntityIds each
            // mark the filter dirty.
            val filter = FilterFactory.createDefaultFilter(type)
            filter.addFilters(subFilters)
            filter.setEntityIds(identifierList)
            // Copies every builder value into the filter's params, including entityType.
            Stream.of(values).forEach { filter.putParam(it.key, it.value) }
            return filter
        }
    }

    override fun save()
    {
        if (needsSave())
        {
            // The model is created and sub filters are saved inside one transaction, so a failure
            // leaves no half-linked model.
            RealmUtil.runInTransaction {

                // Create the backing model on first save
                if (!hasModel())
                {
                    model = DCFilterModel.create()
                }

                val realmModel = model
                if (realmModel != null)
                {
                    // Sub filters are saved and linked before tagIds and the base fields are
                    // written.
                    saveAndLinkList({ realmModel.filters }, { filters }, realmModel::addFilter)

                    realmModel.tagIds = identifiers
                }

                super.save()
            }
        }
    }

    override fun prepareState()
    {
        // Compares the in-memory sub filter count with the model's, so list edits made without
        // addFilters still get saved.
        markDirtyIfSizeChanged(filters, model?.filters)
        super.prepareState()
    }

    companion object
}
