/*
 * Serializable error source, holding a JSON Pointer into the request or the name of the query
 * parameter at fault.
 */
package se.elnefen.network.json.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Source(
        val pointer: String?=null,
        val parameter: String?=null
)
