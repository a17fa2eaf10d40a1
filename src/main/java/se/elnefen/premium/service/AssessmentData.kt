/*
 * Holds one category's assessment, meaning its headings, score colour, comments and links.
 */
package se.elnefen.premium.service

import android.net.Uri

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AssessmentData(
    val categoryId: String,
    val categoryName: String,
    @Contextual val categoryUrl: Uri,
    val header: String,
    val subHeader: String?,
    val scoreColor: String,
    val comments: List<Comment>,
    val links: List<Link> = emptyList(),
)
