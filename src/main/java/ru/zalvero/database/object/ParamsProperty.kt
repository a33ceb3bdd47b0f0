/*
 * Read-only descriptor for the params list of ParamStore. get returns the store's RealmList of
 * Param, declared as possibly null, and the other methods return constants.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import kotlin.reflect.KDeclarationContainer
import ru.zalvero.database.model.Param
import ru.zalvero.database.model.ParamStore

object ParamsProperty {
    fun get(o: ParamStore) : RealmList<Param>? {
        return o.params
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
