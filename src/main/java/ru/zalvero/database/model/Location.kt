/*
 * Location is a Realm record naming a region that holds view components, a link back to its Block
 * and a marker template. template, screenComponent, viewComponents and setScreen are other names
 * that read or write the marker, block and components fields.
 */
package ru.zalvero.database.model

import io.realm.RealmList
import io.realm.RealmObject
import ru.zalvero.util.RealmUtils

open class Location : RealmObject(), RealmItem {
    override var generatedId: Int = 0
    override var id: Int = 0
    private var guid: String? = null
    var name: String? = null
    var components: RealmList<ViewComponentModel> = RealmList()
    var block: Block? = null
    var marker: ScreenComponentModel? = null
    var template: ScreenComponentModel?
        get() = marker
        set(value) { marker = value }
    var screenComponent: Block?
        get() = block
        set(value) { block = value }
    var viewComponents: RealmList<ViewComponentModel>
        get() = components
        set(value) { components = value }

    companion object LocationCompanion {
        @JvmField val COMPANION = this
        /**
         * Returns the companion itself, so factory.create() and Location.create() are the same
         * call.
         */
        val factory: LocationCompanion
            get() = this

        /**
         * The entity is built first and the name is then written inside
         * RealmUtils.runInTransaction.
         */
        fun create(name: String): Location = create().apply { RealmUtils.runInTransaction { this.name = name } }
        fun create(): Location = newEntity()
    }

    fun setScreen(screen: Block?) {
        block = screen
    }

    fun addComponent(component: ViewComponentModel) {
        components.add(component)
    }
}
