/*
 * Realm-persisted filter that can hold child filters, point to a parent filter and carry tags. The
 * tags live in one comma-separated string: getTagIds parses it into integers, and setTagIds joins
 * a list back into it. The tagIds property gets its own JVM accessor names so they don't clash
 * with those methods. The sort order is kept in generatedId.
 */
package ru.zalvero.database.model

import android.text.TextUtils
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import io.realm.RealmList
import io.realm.RealmObject

open class Filter : RealmObject(), TypedParamStore {

    override var id = 0
    override var component: ViewComponentModel? = null
    override var type: String = ""
    override var params: RealmList<Param> = RealmList()
    private var label: String? = null
    private var tags: String? = null
    var filters: RealmList<Filter> = RealmList()
    private var children: RealmList<ViewComponentModel> = RealmList()
    private var parentFilter: Filter? = null
    override var generatedId = 0

    fun addFilter(filter: Filter) {
        filters.add(filter)
    }

    // Tags are stored as a comma-separated list of ids
    fun getTagIds(): List<Int> {
        // isEmpty treats null and "" the same way, and both give an empty list.
        return if (TextUtils.isEmpty(tags)) {
            emptyList()
        } else {
            // dropLastWhile removes trailing empty pieces, so "3,5," splits into "3","5","" and
            // parses to [3, 5]. An empty middle piece, as in "3,,5", makes parseInt throw
            // NumberFormatException.
            val identifiers = tags!!.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            val list = Stream.of(*identifiers).map { Integer.parseInt(it) }.collect(Collectors.toList<Int>())
            list!!
        }
    }

    var tagIds: List<Int>
        /**
         * Without these names, the generated getTagIds/setTagIds accessors would collide with the
         * explicit methods of the same signature.
         */
        @JvmName("tagIdList") get() = getTagIds()
        @JvmName("setTagIdList") set(value) = setTagIds(value)

    fun setTagIds(tagIds: List<Int>) {
        // An empty list stores "", which getTagIds reads back as an empty list.
        setTags(tagIds.joinToString(",") {it.toString()})
    }

    override fun setOwner(owner: ViewComponentModel?) {
        this.component = owner
    }

    override fun getSortOrder(): Int {
        return generatedId
    }

    override fun setSortOrder(sortOrder: Int) {
        this.generatedId = sortOrder
    }

    fun setTags(tags: String?) {
        this.tags = tags
    }

    fun setParent(parent: Filter?) {
        setParentFilter(parent)
    }

    fun setParentFilter(parent: Filter?) {
        this.parentFilter = parent
    }

    companion object {
        @JvmField val COMPANION3 = this

        fun create(): Filter {
            return createFilter()
        }
    }
}
