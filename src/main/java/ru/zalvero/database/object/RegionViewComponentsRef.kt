/*
 * Exposes a Location's viewComponents as a RealmList<RealmModel> and stores a given list back as
 * RealmList<ViewComponentModel>. Neither cast checks element types, since generics are erased at
 * runtime.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import io.realm.RealmModel
import ru.zalvero.database.model.Location

internal class RegionViewComponentsRef(private val receiver: Location) {

    fun get(): RealmList<RealmModel> = receiver.viewComponents as RealmList<RealmModel>

    fun set(value: RealmList<RealmModel>) {
        receiver.viewComponents = value as RealmList<ru.zalvero.database.model.ViewComponentModel>
    }

}
