/*
 * Sends three listing status calls through AnalyticsTracker to an EventDispatcher with one
 * recording listener, then compares each recorded NamedAttributes' name with its attributes. The
 * query error carries the fixed reason "bank_id", the post error carries the reason it was given,
 * and verified adds success from its enabled argument.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The 1177 listing's status events, as the listing screens report them: each reaches the
 * trackers with its clinic and reason.
 */
class AnalyticsTrackerTest {
    @Test
    fun eachListingStatusEventCarriesItsClinicAndReason() {
        val tracked = mutableListOf<AnalyticsEvent3>()
        val analytics = AnalyticsTracker(EventDispatcher(setOf(object : AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent3) { tracked += event }
            override fun onUserIdSet(userId: String) = Unit
        })))

        analytics.queryError("c-1")
        analytics.postError("c-2", "timeout")
        analytics.verified("c-3", "no session", enabled = false)

        // associate keys the events by name, so a repeated name would replace the earlier event.
        // The map comparison ignores the order the events arrived in.
        assertEquals(
            mapOf(
                "patient_listing_status_1177_query_error" to mapOf("reason" to "bank_id", "clinic" to "c-1"),
                "patient_listing_status_1177_post_error" to mapOf("clinic" to "c-2", "reason" to "timeout"),
                "patient_listing_status_verified" to mapOf("success" to false, "clinic" to "c-3", "reason" to "no session"),
            ),
            tracked.filterIsInstance<NamedAttributes>().associate { it.name to it.attributes },
        )
    }
}
