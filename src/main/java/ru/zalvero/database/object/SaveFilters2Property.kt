/*
 * Writable descriptor for the filters of one ActionObject. It works on plain lists of
 * FilterObject, imported here as Filter, rather than on Realm lists.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.`object`.filter.FilterObject as Filter

class SaveFilters2Property(private val receiver: ActionObject) {
    fun get() : List<Filter>? {
        return receiver.filters
    }

    fun set(value: List<Filter>) {
        // toMutableList builds a new list, so later changes to the caller's list do not reach the
        // receiver.
        receiver.filters = value.toMutableList()
    }

    fun getSignature() : String {
        return "getFilters()Ljava/util/List;"
    }

    fun getOwner() : KDeclarationContainer {
        return ActionObject::class
    }

    fun getName() : String {
        return "filters"
    }
}
