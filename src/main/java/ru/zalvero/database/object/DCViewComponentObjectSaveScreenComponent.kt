/*
 * Binds to one ViewComponentModel and reads or replaces the DCScreenComponentModel stored in its
 * screenComponentObject. The property name is screenComponentObject, while the value type is
 * DCScreenComponentModel, as the getter descriptor records.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCScreenComponentModel
import ru.zalvero.database.model.ViewComponentModel

class DCViewComponentObjectSaveScreenComponent : MutablePropertyReference0 {
    constructor(receiver: ViewComponentModel) : super(receiver)

    override fun get(): Any? {
        return (receiver as ViewComponentModel).screenComponentObject
    }
    /**
     * A value that is null, or not a DCScreenComponentModel, throws at the cast, so the old screen
     * component stays in place.
     */
    override fun set(value: Any?) {
        (receiver as ViewComponentModel).screenComponentObject = value as DCScreenComponentModel
    }

    override fun getSignature(): String {
        return "getScreenComponentObject()Lru/zalvero/database/model/DCScreenComponentModel;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ViewComponentModel::class.java)
    }

    override val name: String
        get() = "screenComponentObject"
}
