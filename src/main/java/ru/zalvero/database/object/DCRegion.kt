package ru.zalvero.database.`object`

import android.text.TextUtils
import ru.zalvero.database.model.Location
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

class DCRegion private constructor(model: Location?, key: String?) : DCObject<Location>(model) {
    //region ======== Properties ========
    var name by PropertyDelegates.bind(Location::name, "")
    var viewComponents by PropertyDelegates.bindList(Location::components, ::ViewComponentObject)
    var template: DCTemplateObject? by PropertyDelegates.bindObject(Location::marker, ::DCTemplateObject, null)
        private set
    var screenComponent: DCScreenComponentObject? by PropertyDelegates.bindObject(Location::block, ::DCScreenComponentObject, null)
        private set
    //endregion

    //region ======== Constructors ========

    constructor(model: Location? = null) : this(model, null)

    constructor(name: String) : this(null, name)

    constructor() : this(null as Location?)


    fun findComponent(type: String) = findViewComponent(type)

    init {
        key?.let {
            name = it
        }
    }
    //endregion

    fun addViewComponents(viewComponentObjects: Collection<ViewComponentObject>) {
        viewComponents.addAll(viewComponentObjects)
    }

    fun addViewComponent(viewComponentObject: ViewComponentObject) {
        addViewComponents(listOf(viewComponentObject))
    }

    fun has(componentType: String) = viewComponents.any { TextUtils.equals(it.type, componentType) }

    fun findViewComponentByType(componentType: String) = viewComponents.find { TextUtils.equals(it.type, componentType) }

    fun findViewComponent(type: String) = viewComponents.find { it.hasType(type) }

    //region ======== Object ========
    override fun save() {
        // needsSave runs prepareState first, so size changes and missing links are folded into
        // dirty before the check.
        if (needsSave()) {
            RealmUtils.runInTransaction {

                // The model is created inside the transaction on the first save.
                if (model == null) model = Location.factory.create()

                model.let {
                    if (it != null) {
                        saveAndLinkList(
                                it::components,
                                this::viewComponents,
                                { item -> it.addComponent(item) }
                        )
                        // A null screenComponent or template leaves the existing model link
                        // untouched.
                        saveAndLink(screenComponent, it::block)

                        saveAndLink(template, it::marker)
                        it.name = name
                    }
                }
                super.save()
            }
        }
    }

    override fun prepareState() {
        markDirtyIfSizeChanged(viewComponents, model?.components)

        // Marks dirty when the object has a template or screen component that the model does not
        // link yet.
        markDirtyIfRemoved(template, model?.marker)
        markDirtyIfRemoved(screenComponent, model?.block)

        super.prepareState()
    }

    override fun equals(other: Any?): Boolean {
        // Equality depends on name alone, not on the model or components.
        return this === other || other is DCRegionObject && TextUtils.equals(name, other.name)
    }
    //endregion

    fun copy(): DCRegionObject = DCRegionObject().apply {
        dirty = true
        name = this@DCRegion.name
    }

    companion object
}
