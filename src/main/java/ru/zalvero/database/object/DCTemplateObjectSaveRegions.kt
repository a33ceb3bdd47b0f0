/*
 * Binds to the DCTemplateModel given at construction and exposes its regions RealmList for reading
 * and replacement through KMutableProperty0. Owner, name and signature let reflection and
 * PropertyReference equality identify it.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.DCTemplateModel

class DCTemplateObjectSaveRegions : MutablePropertyReference0 {
    constructor(receiver: DCTemplateModel) : super(receiver)

    override fun get(): Any? {
        return (receiver as DCTemplateModel).regions
    }
    /**
     * Only RealmList is checked at runtime. The Location element type is not, and a null value
     * throws.
     */
    override fun set(value: Any?) {
        (receiver as DCTemplateModel).regions = value as RealmList<ru.zalvero.database.model.Location>
    }

    override fun getSignature(): String {
        return "getRegions()Lio/realm/RealmList;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCTemplateModel::class.java)
    }

    override val name: String
        get() = "regions"
}
