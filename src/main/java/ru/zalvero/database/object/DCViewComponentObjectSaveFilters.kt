/*
 * Reads or replaces the filters RealmList of the ViewComponentModel captured at construction,
 * through the KMutableProperty0 interface.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.ViewComponentModel

class DCViewComponentObjectSaveFilters : MutablePropertyReference0 {
    constructor(receiver: ViewComponentModel) : super(receiver)

    override fun get(): Any? {
        return (receiver as ViewComponentModel).filters
    }
    /**
     * The element type Filter is unchecked. Only RealmList is verified at runtime, and null
     * throws.
     */
    override fun set(value: Any?) {
        (receiver as ViewComponentModel).filters = value as RealmList<ru.zalvero.database.model.Filter>
    }

    override fun getSignature(): String {
        return "getFilters()Lio/realm/RealmList;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ViewComponentModel::class.java)
    }

    override val name: String
        get() = "filters"
}
