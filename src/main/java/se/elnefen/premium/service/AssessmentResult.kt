/*
 * Groups an assessment's summary, creation time and per-category results.
 */
package se.elnefen.premium.service

import java.time.ZonedDateTime

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AssessmentResult(
    val summary: String,
    @Contextual val createdAt: ZonedDateTime,
    val categoryResults: List<AssessmentData>,
)
