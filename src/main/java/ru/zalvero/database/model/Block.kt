/*
 * Block is a Realm record linking an action, a tree entity, an owning view component, a marker
 * template and a list of locations. It overrides params, type and component from DataItemHolder.
 * regions and template are other names for the same locations and marker fields, and addRegion
 * forwards to addLocation.
 */
package ru.zalvero.database.model

import io.realm.RealmList
import io.realm.RealmObject
import ru.zalvero.ng.engine.manager.NoteDataManager

open class Block : RealmObject(), DataItemHolder {
    override var generatedId: Int = 0
    override var id: Int = 0
    override var action: DataItem? = null
    override var entity: TreeNode? = null
    override var type: String = ""
    private var guid: String? = null
    override var params: RealmList<Param> = RealmList()
    override var component: ViewComponentModel? = null
    var marker: ScreenComponentModel? = null
    var locations: RealmList<Location> = RealmList()

    companion object BlockCompanion {
        // @JvmField puts the companion in a static field, so Java callers can reach create()
        // without going through Companion.
        @JvmField val COMPANION = this

        fun create(): Block = newEntity()
    }

    var regions: RealmList<Location>
        get() = locations
        set(value) { locations = value }
    var template: ScreenComponentModel?
        get() = marker
        set(value) { marker = value }

    fun addRegion(region: Location) {
        addLocation(region)
    }

    fun addLocation(region: Location) {
        locations.add(region)
    }

    override fun save() {
        // Новому блоку назначается следующий по порядку generatedId
        if (generatedId == 0) {
            // Example: if the highest stored generatedId is 7, this block gets 8; with no stored
            // blocks max yields null, so it gets 1. A block whose id is already nonzero keeps it,
            // and the inherited save runs only after the id is set.
            generatedId = (NoteDataManager.createQuery(Block::class.java).max("generatedId")?.toInt() ?: 0) + 1
        }
        super.save()
    }
}
