/*
 * Wraps Faq entries under one faq key for serialization.
 */
package se.elnefen.models.faq

import kotlinx.serialization.Serializable

@Serializable
data class FaqList(val faq: List<Faq>)
