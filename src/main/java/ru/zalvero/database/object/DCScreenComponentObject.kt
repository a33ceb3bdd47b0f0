/*
 * Builds a screen block whose named regions hold view components, optionally seeded from a copy of
 * a template found by name. Region and component edits mark the object dirty. In one transaction,
 * save creates the Block if needed, links the regions into its locations and links the template
 * into its marker. prepareState flags a changed region count or a removed template.
 */
package ru.zalvero.database.`object`

import android.text.TextUtils
import ru.zalvero.database.model.Block
import ru.zalvero.ng.engine.manager.NoteDataManager
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

class DCScreenComponentObject : ComponentObject<Block> {

    constructor(model: Block? = null) : this(model, null, null)

    constructor(templateName: String) : this(null, templateName, null)

    constructor(entity: EntityObject) : this(null, null, entity)

    private constructor(model: Block?, templateName: String?, entity: EntityObject?) : super(model, entity) {
        // Only the template-name constructor takes this branch; the lookup must find an item,
        // otherwise the non-null assertion on template throws.
        if (!TextUtils.isEmpty(templateName)) {
            val itemByIdentifier = NoteDataManager.findItemByName(templateName)
            template = itemByIdentifier?.copy()
            type = "screen"
            regions = template!!.regions
        }
    }

    var regions by PropertyDelegates.mappedProperty(Block::locations, ::DCRegion)
    var template by PropertyDelegates.wrappedValueProperty(Block::marker, ::TemplateObject, null)
    var saveCallback: ActionObject? = null

    constructor() : this(null as Block?)


    fun replaceRegions(regions: Collection<DCRegion>) {
        // Removing before adding means a region equal to a given one is replaced rather than
        // doubled, and the given regions end up last in the list.
        this.regions.removeAll(regions)
        this.regions.addAll(regions)
        markDirty()
    }

    fun addRegion(newRegion: DCRegion) {
        replaceRegions(listOf(newRegion))
    }

    fun hasRegion(regionName: String): Boolean {
        return findRegion(regionName) != null
    }

    fun findRegion(name: String): DCRegion? {
        return regions.find { it.name == name }
    }

    fun addComponent(regionName: String, component: ViewComponentObject) {
        // A region that is not found is created and added first, so adding to a new name such as
        // "header" creates it rather than failing.
        var region = findRegion(regionName)
        if (region == null) {
            region = DCRegion(regionName)
            addRegion(region)
        }
        region.addViewComponent(component)
        markDirty()
    }

    override fun save() {
        if (needsSave())
            RealmUtils.runInTransaction {
                if (model == null) model = Block.create()
                model?.apply {
                    saveAndLinkList({ locations }, { this@DCScreenComponentObject.regions }, this::addRegion)
                    saveAndLink(this@DCScreenComponentObject.template) { marker = it }
                }
                super.save()
            }

    }

    override fun prepareState() {
        markDirtyIfSizeChanged(regions, model?.locations)
        markDirtyIfRemoved(template, model?.marker)
        super.prepareState()
    }

}
