package ru.zalvero.database.model

/**
 * Either link may be null, and passing null clears it.
 */
interface DataItemHolder : TypedParamStore {
    fun getTreeNode() : TreeNode?

    fun getDataItem(): DataItem?

    fun setDataItem(dataItem: DataItem?)

    fun setTreeNode(treeNode: TreeNode?)
}
