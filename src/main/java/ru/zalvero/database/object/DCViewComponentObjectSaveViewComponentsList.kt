/*
 * Exposes the viewComponents list of the DCViewComponentObject given at construction as a bound
 * mutable property. The entries are ViewComponentObject, and the descriptor names java.util.List.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class DCViewComponentObjectSaveViewComponentsList : MutablePropertyReference0 {
    constructor(receiver: DCViewComponentObject) : super(receiver)

    override fun get(): Any? {
        return (receiver as DCViewComponentObject).viewComponents
    }

    /**
     * The List type is checked, but the ViewComponentObject element type is not.
     */
    override fun set(value: Any?) {
        (receiver as DCViewComponentObject).viewComponents = value as MutableList<ViewComponentObject>
    }

    override fun getSignature(): String {
        return "getViewComponents()Ljava/util/List;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DCViewComponentObject::class.java)
    }

    override val name: String
        get() = "viewComponents"
}
