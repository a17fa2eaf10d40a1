/*
 * Decodes EventData with the default Json instance. The "event" name picks the subtype and the
 * "data" field fills it: a plain string for the XHR request, and JSON carried inside a string for
 * the listing events. A message missing either field must throw SerializationException.
 */
package se.elnefen.listing.listening.model

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ListeningEventTest {
    private fun decode(text: String) = Json.decodeFromString(EventData.serializer(), text)

    @Test
    fun portalEventsDecodeByTheirEventName() {
        assertEquals(EventData.XhrRequest("/api/x"), decode("""{"event":"XHR Request","data":"/api/x"}"""))
        // The escaped quotes make this a JSON document held as a string value, which is parsed a
        // second time. The null clinic id decodes as Kotlin null.
        val status = """{\"listedAtClinicHsaId\":null,\"listedAtClinicName\":\"Vårdcentralen\",\"currentUser\":\"19121212-1212\",\"isChild\":false}"""
        assertEquals(
            EventData.CurrentListingStatus(null, "Vårdcentralen", "19121212-1212", false),
            decode("""{"event":"currentListingStatus","data":"$status"}""")
        )
        assertEquals(EventData.ListingResponseSuccessful(true, false),
            decode("""{"event":"listingResponseSuccessful","data":"{\"listingCreated\":true,\"requestCreated\":false}"}"""))
    }

    @Test
    fun missingEventOrDataFails() {
        assertThrows(SerializationException::class.java) { decode("""{"data":"x"}""") }
        assertThrows(SerializationException::class.java) { decode("""{"event":"XHR Request"}""") }
    }
}
