/*
 * Reads the single DCFilterModel held in the filter property of a ViewComponentModel receiver. A
 * singleton instance serves all receivers, and the setter is disabled.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.ViewComponentModel

object DCViewComponentObjectFilterRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewComponentModel).filter
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // Every call throws, even though the interface is KMutableProperty1. Writes to filter go
        // through a bound reference instead.
        throw AbstractMethodError()
    }

    override fun getSignature(): String {
        return "getFilter()Lru/zalvero/database/model/DCFilterModel;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ViewComponentModel::class.java)
    }

    override val name: String
        get() = "filter"
}
