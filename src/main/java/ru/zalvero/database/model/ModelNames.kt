package ru.zalvero.database.model

// The objects name the models by their role; these are the same model classes.
typealias DCEntityModel = TreeNode
typealias DCRelationshipModel = Group
typealias DCFilterModel = Filter
typealias DCScreenComponentModel = Block
typealias DCTemplateModel = ScreenComponentModel
typealias DCViewComponentModel = ViewComponentModel
typealias DCSortModel = Section
typealias DCRegionModel = Location
typealias DCActionModel = DataItem
