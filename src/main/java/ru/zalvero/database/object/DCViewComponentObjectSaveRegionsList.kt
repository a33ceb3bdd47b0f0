/*
 * Exposes the regions list of the DCViewComponentObject fixed at construction as a bound mutable
 * property. Its descriptor returns java.util.List.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class DCViewComponentObjectSaveRegionsList : MutablePropertyReference0 {
    constructor(receiver: DCViewComponentObject) : super(receiver)

    override fun get(): Any? {
        return (receiver as DCViewComponentObject).regions
    }

    /**
     * Only List is checked. Elements are checked to be DCRegion only when they are used.
     */
    override fun set(value: Any?) {
        (receiver as DCViewComponentObject).regions = value as MutableList<DCRegion>
    }

    override fun getSignature(): String {
        return "getRegions()Ljava/util/List;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCViewComponentObject::class.java)
    }

    override val name: String
        get() = "regions"
}
