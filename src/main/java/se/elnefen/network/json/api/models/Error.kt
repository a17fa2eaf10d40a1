package se.elnefen.network.json.api.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Every member is optional, so an error with any subset of members decodes. links and meta stay
 * raw JSON. status is a string, not a number.
 */
@Serializable
data class Error (
        val id: String?=null,
        val links: JsonElement?=null,

        // the HTTP status code applicable to this problem
        val status: String?=null,

        // an application-specific error code
        val code: String?=null,

        // a short, human-readable summary of the problem
        val title: String?=null,

        // a human-readable explanation specific to this occurrence of the problem
        val detail: String?=null,

        // references to the source of the error:
        //
        // * pointer - a JSON Pointer to the associated entity in the request document
        // * parameter - a string indicating which query parameter caused the error.
        val source: Source?=null,
        val meta: JsonObject?=null
)
