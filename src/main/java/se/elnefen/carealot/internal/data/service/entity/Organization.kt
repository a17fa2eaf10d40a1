package se.elnefen.carealot.internal.data.service.entity

import kotlinx.serialization.Serializable

/**
 * The organization an account belongs to; only id is required.
 */
@Serializable
data class Organization(
    val id: String,
    val name: String? = null,
    val logo: String? = null,
)
