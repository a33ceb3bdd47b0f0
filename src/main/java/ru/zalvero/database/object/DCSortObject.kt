/*
 * Orders entities by one of their parameters, choosing string, number or boolean comparison from
 * that parameter's field type and falling back to a nested sort on ties. The parameter name is
 * read from this object's own parameter keyed by type, and a descending flag reverses the result.
 * The nested sort is saved and linked into the model's parent field in one transaction.
 */
package ru.zalvero.database.`object`

import ru.zalvero.database.`object`.DCParamObject.FieldType
import ru.zalvero.database.model.DCSortModel
import ru.zalvero.util.RealmUtils
import ru.zalvero.util.kotlin.PropertyDelegates

class DCSortObject : DCObjectWithType<DCSortModel>, Comparator<EntityObject> {

    constructor(model: DCSortModel? = null) : super(model)

    constructor() : this(null as DCSortModel?)

    var internalSort by PropertyDelegates.wrappedValueProperty(DCSortModel::parent, ::DCSortObject, null)

    override fun compare(lhs: EntityObject, rhs: EntityObject): Int {
        // The entity that has the parameter decides the field type; if lhs lacks it, rhs is used,
        // and a type other than the three handled leaves sign at 0.
        val paramName = getParamOrEmpty(type).string
        val entity: EntityObject = if (lhs.hasParam(paramName)) lhs else rhs
        val param = entity.getParamOrEmpty(paramName)
        var sign = 0
        when (param.fieldType) {
            FieldType.STRING -> sign = compareStrings(paramName, lhs, rhs)
            FieldType.NUMBER -> sign = compareNumbers(paramName, lhs, rhs)
            FieldType.BOOLEAN -> sign = compareBooleans(paramName, lhs, rhs)
            else -> {}
        }
        // equal values fall back to the nested sort
        if (sign == 0 && internalSort != null) {
            return internalSort!!.compare(lhs, rhs)
        }
        // Descending flips this sort's own result; the nested sort keeps its own flag.
        return sign * if (getBoolean("descending", false)) -1 else 1
    }

    fun sortedCopy(entities: Collection<EntityObject>): Collection<EntityObject> = sortEntities(entities)


    fun sortEntities(entities: Collection<EntityObject>): Collection<EntityObject> {
        // sortedWith is stable, so entities that compare equal keep their input order in the
        // returned list.
        return ArrayList(entities.sortedWith(this))
    }

    private fun compareBooleans(name: String, lhs: EntityObject, rhs: EntityObject): Int {
        val lb = lhs.getBoolean(name)
        val result: Int
        val rb = rhs.getBoolean(name)
        result = if (lb != rb) {
            // true sorts before false: lhs true and rhs false gives -1, which becomes 1 once
            // descending flips it.
            if (lb) -1 else 1
        } else 0
        return result
    }

    private fun compareStrings(name: String, lhs: EntityObject, rhs: EntityObject): Int {
        val ls = lhs.getString(name)
        val rs = rhs.getString(name)
        // Case is ignored, so "apple" and "Apple" compare equal and go on to the nested sort.
        val result = ls.compareTo(rs, ignoreCase = true)
        return result
    }

    private fun compareNumbers(name: String, lhs: EntityObject, rhs: EntityObject): Int {
        val ln = lhs.getDouble(name)
        val rn = rhs.getDouble(name)
        return ln.compareTo(rn)
    }

    override fun save() {
        if (needsSave())
            RealmUtils.runInTransaction {
                if (model == null) model = DCSortModel.create()
                model?.apply {
                    saveAndLink(this@DCSortObject.internalSort) { parent = it }
                }
                super.save()
            }
    }

    override fun prepareState() {
        markDirtyIfRemoved(internalSort, model?.parent)
        super.prepareState()
    }

    companion object

}
