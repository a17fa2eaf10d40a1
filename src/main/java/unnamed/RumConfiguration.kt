/*
 * Pairs an application id with its RumFeature configuration as one comparable value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.datadog.android.rum.internal.RumFeature

internal data class RumConfiguration(
    val applicationId: String,
    val featureConfiguration: RumFeature.Configuration
)
