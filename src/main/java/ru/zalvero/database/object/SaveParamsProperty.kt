/*
 * Writable descriptor for one ParamStore. get returns its params RealmList and set assigns a
 * replacement, keeping the same constant signature, owner and name as ParamsProperty.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.Param
import ru.zalvero.database.model.ParamStore

class SaveParamsProperty(private val receiver: ParamStore) {
    fun get() : RealmList<Param>? {
        return receiver.params
    }

    fun set(value: RealmList<Param>) {
        receiver.params = value
    }

    fun getSignature() : String {
        return "getParams()Lio/realm/RealmList;"
    }

    fun getOwner() : KDeclarationContainer {
        return ParamStore::class
    }

    fun getName() : String {
        return "params"
    }
}
