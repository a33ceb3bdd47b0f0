/*
 * Extension functions on the model companions that build each model by passing a fresh unmanaged
 * instance and its class to RealmItem.create. The create methods in the Block, Group, Location,
 * Param and Section companions call these functions, so each of those models is built the same
 * way. Because each function extends a companion, it is called on the type name, as in
 * Block.newEntity().
 */
package ru.zalvero.database.model

fun DataItem.Companion.newEntity(): DataItem = RealmItem.create(DataItem(), DataItem::class.java)
fun TreeNode.Companion.newEntity(): TreeNode = RealmItem.create(TreeNode(), TreeNode::class.java)
fun Filter.Companion.newEntity(): Filter = RealmItem.create(Filter(), Filter::class.java)
fun Param.ParamCompanion.newEntity(): Param = RealmItem.create(Param(), Param::class.java)
fun Location.LocationCompanion.newEntity(): Location = RealmItem.create(Location(), Location::class.java)
fun Group.GroupCompanion.newEntity(): Group = RealmItem.create(Group(), Group::class.java)
fun Block.BlockCompanion.newEntity(): Block = RealmItem.create(Block(), Block::class.java)
fun Section.SectionCompanion.newEntity(): Section = RealmItem.create(Section(), Section::class.java)
fun ScreenComponentModel.Factory.newEntity(): ScreenComponentModel = RealmItem.create(ScreenComponentModel(), ScreenComponentModel::class.java)
fun ViewComponentModel.Factory.newEntity(): ViewComponentModel = RealmItem.create(ViewComponentModel(), ViewComponentModel::class.java)

// The names the models' own companions and the objects call the same factories by.
fun DataItem.Companion.createDataItem(): DataItem = newEntity()
fun TreeNode.Companion.createTreeNode(): TreeNode = newEntity()
fun Filter.Companion.createFilter(): Filter = newEntity()
