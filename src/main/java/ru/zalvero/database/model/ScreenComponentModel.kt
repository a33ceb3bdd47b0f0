/*
 * Holds a persisted screen component: a name, a parent location and a growing list of region
 * locations. Several accessors are aliases for the same fields. Instances come from the
 * companion's create, which calls newEntity, so callers need not build the Realm object directly.
 */
package ru.zalvero.database.model

import io.realm.RealmList
import io.realm.RealmObject

open class ScreenComponentModel : RealmObject(), RealmItem {
    var name : String? = null
    private var description : String? = null
    override var generatedId = 0
    /**
     * Only this class can assign it. parent, getParentRegion() and region all return this same
     * reference.
     */
    var parent : Location? = null
        private set
    var regions : RealmList<Location> = RealmList()

    override var id = 0

    @JvmName("nameValue")
    fun getName(): String? = name

    @JvmName("setNameValue")
    fun setName(name: String?) {
        this.name = name
    }

    fun getParentRegion(): Location? = parent

    val region: Location?
        get() = parent

    fun getRegionList(): RealmList<Location> = regions

    fun self(): ScreenComponentModel = getSelf()

    fun getSelf(): ScreenComponentModel {
        return this
    }

    /**
     * Appends without checking for duplicates, so adding the same location twice stores it twice.
     */
    fun addRegion(region: Location) {
        regions.add(region)
    }


    companion object Factory {
        @JvmField val factory = this

        fun create(): ScreenComponentModel = newEntity()

        // Builds a new instance through the model factory extension.
        fun createScreen() : ScreenComponentModel {
            return ScreenComponentModel.create()
        }
    }
}
