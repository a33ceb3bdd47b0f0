/*
 * Binds to one ViewComponentModel and reads or replaces its viewComponents RealmList. The list
 * holds ViewComponentModel instances, so models nest into a tree.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.ViewComponentModel

class DCViewComponentObjectSaveViewComponents : MutablePropertyReference0 {
    constructor(receiver: ViewComponentModel) : super(receiver)

    override fun get(): Any? {
        return (receiver as ViewComponentModel).viewComponents
    }
    /**
     * Only RealmList is checked at runtime. The ViewComponentModel element type is not verified,
     * and a null value throws.
     */
    override fun set(value: Any?) {
        (receiver as ViewComponentModel).viewComponents = value as RealmList<ru.zalvero.database.model.ViewComponentModel>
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
