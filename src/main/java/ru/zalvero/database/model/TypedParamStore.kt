/*
 * Adds a type string to ParamStore; Section implements it.
 */
package ru.zalvero.database.model

interface TypedParamStore : ParamStore {
    var type: String
}
