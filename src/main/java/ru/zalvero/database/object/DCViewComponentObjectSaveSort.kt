/*
 * Binds to a single ViewComponentModel and exposes its sort, a DCSortModel, for reading and
 * assignment through KMutableProperty0.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCSortModel
import ru.zalvero.database.model.ViewComponentModel

class DCViewComponentObjectSaveSort : MutablePropertyReference0 {
    constructor(receiver: ViewComponentModel) : super(receiver)

    override fun get(): Any? {
        return (receiver as ViewComponentModel).sort
    }
    /**
     * The cast throws on null or on any type other than DCSortModel, before sort is changed.
     */
    override fun set(value: Any?) {
        (receiver as ViewComponentModel).sort = value as DCSortModel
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
