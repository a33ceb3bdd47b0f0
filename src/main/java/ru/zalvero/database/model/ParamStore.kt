/*
 * ParamStore gives Realm models a list of Param records and an owning view component, with default
 * methods that add, look up and write params by key. Lookups query the database when the object is
 * managed and scan the list in memory when it is not. setContainer from ContainerChild sets the
 * same component field as setOwner.
 */
package ru.zalvero.database.model

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmObject
import ru.zalvero.util.RealmUtils

interface ParamStore : RealmItem, ContainerChild {
    var params: RealmList<Param>
    var component: ViewComponentModel?

    fun setOwner(owner: ViewComponentModel?) {
        component = owner
    }

    override fun setContainer(container: ViewComponentModel?) {
        setOwner(container)
    }

    fun addParam(param: Param) {
        params.add(param)
    }

    fun addParams(inParams: Collection<Param>) {
        params.addAll(inParams)
    }

    fun hasParam(key: String): Boolean {
        // Implementers must be Realm models, or this cast throws ClassCastException.
        if (RealmObject.isManaged(this as RealmModel)) {
            return params.where().equalTo("key", key).count() > 0
        } else {
            return params.any { it.key.equals(key) }
        }
    }

    /**
     * For a missing key the new Param is not added to params, so changes to it do not reach this
     * store.
     */
    fun findParam(key: String?): Param {
        val i1: Param?
        if (!RealmObject.isManaged(this as RealmModel)) {
            i1 = params.firstOrNull { it.key.equals(key) }
        } else {
            i1 = params.where().equalTo("key", key).findFirst()
        }
        // Если параметра нет, возвращается новый пустой
        return i1 ?: Param.create()
    }

    fun setParamValue(key: String, value: Any) {
        RealmUtils.getInTransaction {
            // hasParam and findParam each run their own lookup. An existing param is updated in
            // place; a new one is saved and then appended.
            if (hasParam(key)) {
                findParam(key).setValue(value)
            } else {
                val param = Param.create()
                param.key = key
                param.setValue(value)
                param.save()
                params.add(param)
            }
        }
    }

    /**
     * A missing key gives 0 from the new Param's default number; 3.7 gives 3 because toInt
     * truncates.
     */
    fun getParamInt(key: String) = findParam(key).numberValue.toInt()

    fun getInt(key: String) = getParamInt(key)

    fun getParam(key: String?) = findParam(key)
}
