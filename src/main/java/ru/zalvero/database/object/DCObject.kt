/*
 * Pairs an in-memory object with an optional Realm model and tracks whether its values still need
 * writing. Subclasses record changes through the mark helpers. needsSave runs prepareState before
 * it reads the flag. save writes into the model inside a transaction. The link helpers save child
 * objects and then attach their models, and isSaving makes save and needsSave skip this object
 * while its list is being saved.
 */
package ru.zalvero.database.`object`

import io.realm.RealmList
import kotlin.reflect.KMutableProperty0
import ru.zalvero.database.model.RealmItem
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

abstract class DCObject<T : RealmItem>(model: T? = null) {
    var isSaving = false
    var dirty = false
    private var modified = false
    var isDirty: Boolean
        @JvmName("isDirtyFlag") get() = dirty
        @JvmName("setDirtyFlag") set(value) { dirty = value }

    @JvmName("setDirtyValue")
    fun setDirty(value: Boolean) {
        dirty = value
    }
    @Transient
    var model: T? = model

    var generatedId by PropertyDelegates.bind(RealmItem::generatedId, 0)
        private set
    var id by PropertyDelegates.bind(RealmItem::id, 0)

    init {
        // An object built without a model has nothing stored yet, so it starts dirty.
        dirty = model == null
    }

    protected fun hasModel(): Boolean = model != null

    protected fun markDirty() {
        dirty = true
    }

    open fun save() {
        if (!isSaving && hasModel()) {
            RealmUtils.runInTransaction {
                // The id is written like the other values, so an object made in code keeps it.
                model!!.id = id
                model!!.save()
            }
            // The flag is cleared only when something was written; a skipped save leaves it as it
            // was.
            dirty = false
        }
    }

    protected fun needsSave(): Boolean {
        prepareState()
        return !isSaving && (!hasModel() || dirty)
    }

    open fun prepareState() {
        modified = true

        // Without a model the object is dirty after this, whatever the mark helpers found.
        dirty = dirty || !hasModel()
    }

    fun markDirtyIfRemoved(before: Any?, after: Any?) {
        // && binds tighter than ||, so this marks dirty only when a value went from non-null to
        // null and never clears a mark.
        dirty = dirty || (before != null) && (after == null)
    }

    fun markDirtyIfSizeChanged(list: List<*>?, items: RealmList<*>?) {
        // A null side differs from any list, e.g. sizes 3 and 2, or null and 0, both mark dirty;
        // two nulls do not.
        dirty = dirty || list?.size != items?.size
    }

    fun <Model : RealmItem, Obj : DCObject<Model>> saveAndLinkList(
            modelListGetter: () -> RealmList<Model>,
            listGetter: () -> List<Obj>,
            modelSetter: (Model) -> Unit
    ) {
        val list = listGetter()
        // The model list is emptied and refilled below in the wrapper list's order; children left
        // without a model are skipped.
        modelListGetter().clear()
        // While the children save, a child that links back to this object does not save it again.
        isSaving = true
        list.forEach {
            it.save()
        }
        isSaving = false
        list
                .mapNotNull {
                    it.model
                }
                .forEach { modelSetter(it) }
    }

    fun <Model : RealmItem, Obj : DCObject<Model>> saveAndLink(obj: Obj?, modelSetter: (Model?) -> Unit) {
        if (obj != null) {
            obj.save()
            modelSetter(obj.model)
        }
    }

    fun <Model : RealmItem, Obj : DCObject<Model>> saveAndLink(obj: Obj?, modelSetter: KMutableProperty0<Model?>) {
        if (obj != null) {
            obj.save()
            modelSetter.set(obj.model)
        }
    }
}
