/*
 * Reads the DCSortModel held in the sort property of a ViewComponentModel receiver. One singleton
 * serves every receiver passed to get.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.ViewComponentModel

object DCViewComponentObjectSortRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewComponentModel).sort
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // Every write attempt throws here, despite the KMutableProperty1 type.
        throw AbstractMethodError()
    }

    override fun getSignature(): String {
        return "getSort()Lru/zalvero/database/model/DCSortModel;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ViewComponentModel::class.java)
    }

    override val name: String
        get() = "sort"
}
