/*
 * Reads the filters RealmList from a ViewComponentModel receiver. The receiver is cast on each
 * get, so passing another type throws ClassCastException.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.ViewComponentModel

object DCViewComponentObjectFiltersRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewComponentModel).filters
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // Any call throws AbstractMethodError, an Error rather than an Exception.
        throw AbstractMethodError()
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
