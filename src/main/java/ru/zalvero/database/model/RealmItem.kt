/*
 * Gives Realm model types shared persistence helpers. save upserts the object in a transaction,
 * and delete removes it in one. create and copyToRealm take a fresh number from IdGenerator, write
 * it through setSortOrder, and then copy the object into Realm. By default the sort order reads
 * and writes generatedId.
 */
package ru.zalvero.database.model

import io.realm.Realm
import io.realm.RealmModel
import ru.zalvero.util.IdGenerator
import ru.zalvero.util.RealmUtils as RealmUtil

interface RealmItem : RealmModel {
    var id: Int

    // The number IdGenerator hands out on the first copy to Realm; copyToRealmOrUpdate matches on it.
    var generatedId: Int

    fun setSortOrder(sortOrder: Int) {
        generatedId = sortOrder
    }

    fun getSortOrder(): Int = generatedId

    fun deleteFromRealm()

    fun save() {
        RealmUtil.runInTransaction {
            // use closes the Realm instance once the copy returns.
            Realm.getDefaultInstance().use { it.copyToRealmOrUpdate(this) }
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
                // In the default and in the classes shown, setSortOrder writes generatedId, so the
                // new number is in place before the copy is made.
                instance.setSortOrder(IdGenerator.nextId(clazz))
                val copied = Realm.getDefaultInstance().copyToRealm(instance)
                return copied
            }

        }

        fun <T : RealmItem> create(instance: T, clazz: Class<T>): T = copyToRealm(instance, clazz)

        fun <T : RealmItem> copyToRealm(instance: T, clazz: Class<T>): T {
            return RealmUtil.handleTransaction(CopyToRealmTask(instance, clazz))
        }
    }

}
