/*
 * Wraps the regions list of the DCScreenComponentObject given to the constructor as a bound
 * mutable property. Callers can read or replace the list. The descriptor returned names
 * java.util.List rather than RealmList, matching that class's getter.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class DCScreenComponentObjectSaveRegionsList : MutablePropertyReference0 {
    constructor(receiver: DCScreenComponentObject) : super(receiver)

    override fun get(): Any? {
        return (receiver as DCScreenComponentObject).regions
    }
    /**
     * Only the List type is checked here. Elements are not checked to be DCRegion until they are
     * read.
     */
    override fun set(value: Any?) {
        (receiver as DCScreenComponentObject).regions = value as MutableList<DCRegion>
    }

    override fun getSignature(): String {
        return "getRegions()Ljava/util/List;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCScreenComponentObject::class.java)
    }

    override val name: String
        get() = "regions"
}
