/*
 * Wraps a list of assessment results as one serializable object.
 */
package se.elnefen.premium.service

import kotlinx.serialization.Serializable

@Serializable
data class Assessment(
    val results: List<AssessmentResult>,
)
