/*
 * Binds to a single ViewComponentModel and gives read and write access to its filter. The
 * constructor fixes the receiver, so the object always targets that one model.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCFilterModel
import ru.zalvero.database.model.ViewComponentModel

class DCViewComponentObjectSaveFilter : MutablePropertyReference0 {
    constructor(receiver: ViewComponentModel) : super(receiver)

    override fun get(): Any? {
        return (receiver as ViewComponentModel).filter
    }
    /**
     * A null value, or one that is not a DCFilterModel, throws at the cast and leaves filter
     * unchanged.
     */
    override fun set(value: Any?) {
        (receiver as ViewComponentModel).filter = value as DCFilterModel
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
