package ru.zalvero.database.`object`.filter

typealias DCFilterObject = FilterObject
