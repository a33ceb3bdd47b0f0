/*
 * The hook a filter uses to add conditions to a Realm query on TreeNode.
 */
package ru.zalvero.database.`object`.filter

import io.realm.RealmQuery
import ru.zalvero.database.model.TreeNode

interface QueryFilter
{
    fun applyQuery(query: RealmQuery<TreeNode>): RealmQuery<TreeNode>
}
