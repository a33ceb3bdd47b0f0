package ru.zalvero.database.model

import io.realm.Realm
import io.realm.RealmModel
import ru.zalvero.util.IdGenerator
import ru.zalvero.util.RealmUtil

interface RealmItem : RealmModel {
    fun setId(id: Int)

    fun getId() : Int

    fun setSortOrder(sortOrder: Int)

    fun getSortOrder(): Int

    fun deleteFromRealm()

    fun save() {
        RealmUtil.runInTransaction {
            // Replaces a stored object with the same primary key instead of adding a duplicate.
            Realm.getDefaultInstance().copyToRealmOrUpdate(this)
        }
    }

    fun delete() {
        RealmUtil.runInTransaction {
            deleteFromRealm()
        }
    }

    fun isValid(): Boolean

    companion object {

        private class CopyToRealmTask<T : RealmItem>(private val instance: T, private val clazz: Class<T>) : RealmUtil.ValueSupplier<T> {
            override fun getValue(): T {
                return copyInstance()
            }

            fun copyInstance(): T {
                // The passed instance is changed too: its sort order is overwritten with the next
                // id for clazz.
                instance.setSortOrder(IdGenerator.nextId(clazz))
                val copied = Realm.getDefaultInstance().copyToRealm(instance)
                return copied
            }

        }

        fun <T : RealmItem> copyToRealm(instance: T, clazz: Class<T>): T {
            // Use the returned copy. It is the object stored in Realm, while the argument stays
            // separate.
            return RealmUtil.handleTransaction(CopyToRealmTask(instance, clazz))
        }
    }

}
