/*
 * Declares a parameter store tied to a tree node and a data item. Its parentComponent defaults to
 * null and ignores writes.
 */
package ru.zalvero.database.model

interface DataItemHolder : TypedParamStore {
    var entity: TreeNode?

    var action: DataItem?

    var parentComponent: ViewComponentModel?
        get() = null
        set(value) {}
}
