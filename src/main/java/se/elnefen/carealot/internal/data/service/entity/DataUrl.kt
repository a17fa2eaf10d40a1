/*
 * Serializable wrapper for one url string.
 */
package se.elnefen.carealot.internal.data.service.entity

import kotlinx.serialization.Serializable

/**
 * It is a plain class, so two instances are equal only by reference.
 */
@Serializable class DataUrl(val url: String)
