/*
 * Binds to a ViewComponentModel given at construction and reads or replaces its regions RealmList.
 * Owner, name and signature identify the property in PropertyReference equality.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.ViewComponentModel

class DCViewComponentObjectSaveRegions : MutablePropertyReference0 {
    constructor(receiver: ViewComponentModel) : super(receiver)

    override fun get(): Any? {
        return (receiver as ViewComponentModel).regions
    }
    /**
     * The RealmList type is checked at runtime, but the Location elements are not. A null value
     * throws at the cast.
     */
    override fun set(value: Any?) {
        (receiver as ViewComponentModel).regions = value as RealmList<ru.zalvero.database.model.Location>
    }

    override fun getSignature(): String {
        return "getRegions()Lio/realm/RealmList;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ViewComponentModel::class.java)
    }

    override val name: String
        get() = "regions"
}
