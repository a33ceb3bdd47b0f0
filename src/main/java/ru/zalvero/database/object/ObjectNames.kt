package ru.zalvero.database.`object`

// Other names the data objects go by in this package.
typealias DCViewComponentObject = ViewComponentObject
typealias DCRegionObject = DCRegion
typealias DCTemplateObject = TemplateObject
typealias DCRelationship = DCRelationshipObject
typealias DCObjectWithParameters = DCObjectWithParametersAndViewComponent<*>
typealias DCActionObject = ActionObject
