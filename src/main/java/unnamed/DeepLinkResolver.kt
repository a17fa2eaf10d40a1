/*
 * Decides whether incoming intents and URIs are deep links the app handles, and maps their query
 * parameters to navigation targets or a category filter. handleIntent screens whole intents,
 * canHandle checks only for a category parameter, resolveTarget picks a DeepLinkTarget and
 * resolveInfo extracts the category id.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer

class DeepLinkResolver(
    private val context: Context,
) : UriHandler {
    override fun canHandle(uri: Uri?): Boolean {
        val sanitizer = uri?.toQuerySanitizer()
        return sanitizer?.hasParameter("category") ?: false
    }

    override fun handleIntent(intent: Intent): Boolean {
        val pushType = intent.extras?.getString("push_type")
        // An intent is accepted without looking at its data when its push_type extra is a tracked
        // event name or its scheme equals the settings_path string resource.
        if (pushType in TrackedEventNames.NAMES ||
            intent.scheme == context.getString(R.string.settings_path)) {
            // Push notification or app scheme
            return true
        }
        // Only https view intents with a category or show query parameter count. For example,
        // ...?show=x is accepted, while ...?id=1 is not.
        if (intent.scheme == "https" && intent.action == Intent.ACTION_VIEW) {
            val queryParameters = listOf(
                "category",
                "show"
            )
            val sanitizer = intent.data?.toString()?.let { UrlQuerySanitizer(it) }
            return queryParameters.any { sanitizer?.hasParameter(it) ?: false}
        }
        return false
    }

    override fun resolveTarget(uri: Uri?): DeepLinkTarget? {
        val sanitizer = uri?.toQuerySanitizer()
        // Checks run in order and the first match wins. A null uri opens the vaccinations
        // overview, and the category parameter is tested before the day, night and skin targets.
        return when {
            sanitizer == null -> DeepLinkTarget.Action("open.vaccinations_overview")
            sanitizer.hasTarget("profile") -> DeepLinkTarget.Profile
            sanitizer.hasTarget("assessment") -> DeepLinkTarget.Action("open.assessment")
            sanitizer.hasTarget("urgent_care") -> DeepLinkTarget.Action("open.urgent_care_overview")
            sanitizer.hasParameter("category") -> DeepLinkTarget.Category
            sanitizer.hasTarget("urgent_care_day") -> DeepLinkTarget.Action("open.urgent_care_overview.day")
            sanitizer.hasTarget("urgent_care_night") -> DeepLinkTarget.Action("open.urgent_care_overview.night")
            sanitizer.hasTarget("urgent_care_skin") -> DeepLinkTarget.Action("open.urgent_care_overview.skin")
            sanitizer.hasTarget("urgent_care_details") -> DeepLinkTarget.Action("open.urgent_care_details", uri)
            else -> null
        }
    }

    override fun resolveInfo(uri: Uri?): CategoryFilter.Category? =
        uri?.let { uri ->
            val sanitizer = uri.toQuerySanitizer()
            val categoryId = sanitizer.getValue("category")?.toIntOrNull()
            categoryId?.let {
                CategoryFilter.Category(it)
            }
        }
}
