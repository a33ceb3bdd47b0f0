/*
 * Reads internalSort, which is itself a DCSortModel, from a DCSortModel receiver. A single
 * singleton reference serves every instance, because the receiver arrives with each get. Sort
 * models can nest to any depth this way.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCSortModel

object DCSortObjectInternalSortRef: MutablePropertyReference1() {
    override fun get(receiver: Any?): Any? {
        return (receiver as DCSortModel).internalSort
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // AbstractMethodError is an Error, not an Exception, so catch blocks for Exception do not
        // intercept it.
        throw AbstractMethodError()
    }

    override fun getSignature(): String {
        return "getInternalSort()Lru/zalvero/database/model/DCSortModel;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCSortModel::class.java)
    }

    override val name: String
        get() = "internalSort"
}
