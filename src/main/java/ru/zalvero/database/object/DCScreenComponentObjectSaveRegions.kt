/*
 * Binds to one DCScreenComponentModel, passed to the constructor, and reads or replaces its
 * regions RealmList through the KMutableProperty0 interface. Owner, name and signature describe
 * the property to Kotlin reflection. kotlin.jvm.internal.PropertyReference also compares them,
 * plus the bound receiver, in equals.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCScreenComponentModel

class DCScreenComponentObjectSaveRegions : MutablePropertyReference0 {
    constructor(receiver: DCScreenComponentModel) : super(receiver)

    override fun get(): Any? {
        return (receiver as DCScreenComponentModel).regions
    }
    /**
     * At runtime the cast checks only RealmList, not the Location element type. A null value fails
     * the cast before any assignment.
     */
    override fun set(value: Any?) {
        (receiver as DCScreenComponentModel).regions = value as RealmList<ru.zalvero.database.model.Location>
    }

    override fun getSignature(): String {
        return "getRegions()Lio/realm/RealmList;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCScreenComponentModel::class.java)
    }

    override val name: String
        get() = "regions"
}
