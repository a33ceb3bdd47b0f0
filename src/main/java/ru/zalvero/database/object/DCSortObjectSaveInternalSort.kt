/*
 * Binds to one DCSortModel and lets callers read or swap its nested internalSort through a
 * KMutableProperty0. The constructor fixes the receiver for the object's lifetime.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCSortModel

class DCSortObjectSaveInternalSort : MutablePropertyReference0 {
    constructor(receiver: DCSortModel) : super(receiver)

    override fun get(): Any? {
        return (receiver as DCSortModel).internalSort
    }
    /**
     * The value must be a non-null DCSortModel. Anything else throws at the cast and leaves
     * internalSort unchanged.
     */
    override fun set(value: Any?) {
        (receiver as DCSortModel).internalSort = value as DCSortModel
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
