/*
 * Read-only descriptor for id on RealmItem. get returns the item's integer id, and the signature,
 * owner and name are constants that never depend on the item.
 */
package ru.zalvero.database.`object`

import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.RealmItem

object IdProperty {
    fun get(o: RealmItem) : Int {
        return o.id
    }

    fun getSignature() : String {
        return "getId()I"
    }

    fun getOwner() : KDeclarationContainer {
        return RealmItem::class
    }

    fun getName() : String {
        return "id"
    }
}
