/*
 * Section is a Realm record with a type and keyed params through TypedParamStore, an owning view
 * component and an optional parent section. internalSort reads and writes that same parent field.
 */
package ru.zalvero.database.model

import io.realm.RealmList
import io.realm.RealmObject

open class Section : RealmObject(), TypedParamStore {
    override var generatedId: Int = 0
    override var id: Int = 0
    private var guid: String? = null
    override var params: RealmList<Param> = RealmList()
    override var type: String = ""
    override var component: ViewComponentModel? = null
    var parent: Section? = null
    var internalSort: Section?
        get() = parent
        set(value) { parent = value }

    companion object SectionCompanion {
        @JvmField val COMPANION = this

        fun create(): Section = newEntity()
    }
}
