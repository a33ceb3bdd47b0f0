/*
 * Reads the nested viewComponents RealmList from any ViewComponentModel receiver through one
 * shared reference. A receiver of another type throws ClassCastException.
 */
package ru.zalvero.database.`object`

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.ViewComponentModel

object DCViewComponentObjectViewComponentsRef: MutablePropertyReference1(){
    override fun get(receiver: Any?): Any? {
        return (receiver as ViewComponentModel).viewComponents
    }

    // Read-only reference: no setter is provided.
    override fun set(receiver: Any?, value: Any?) {
        // Any call throws AbstractMethodError, which catch blocks for Exception do not intercept.
        throw AbstractMethodError()
    }

    override fun getSignature(): String {
        return "getViewComponents()Lio/realm/RealmList;"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ViewComponentModel::class.java)
    }

    override val name: String
        get() = "viewComponents"
}
