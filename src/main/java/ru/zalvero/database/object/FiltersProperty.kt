/*
 * Read-only descriptor for the filters list of DataItem. get returns the item's filters RealmList,
 * and the other methods return a fixed getter descriptor, owner class and name.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DataItem
import ru.zalvero.database.model.Filter

object FiltersProperty {
    fun get(o: DataItem) : RealmList<Filter>? {
        return o.filters
    }

    fun getSignature() : String {
        return "getFilters()Lio/realm/RealmList;"
    }

    fun getOwner() : KDeclarationContainer {
        return DataItem::class
    }

    fun getName() : String {
        return "filters"
    }
}
