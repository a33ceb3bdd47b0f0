/*
 * Writable descriptor bound to one DataItem. get returns its filters RealmList and set assigns a
 * new one, and the signature, owner and name match FiltersProperty.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DataItem
import ru.zalvero.database.model.Filter

class SaveFiltersProperty(private val receiver: DataItem) {
    fun get() : RealmList<Filter>? {
        return receiver.filters
    }

    fun set(value: RealmList<Filter>) {
        receiver.filters = value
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
