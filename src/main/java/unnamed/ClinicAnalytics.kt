/*
 * Wraps the shared Analytics with one method per tap on the clinic screen. Each sends a fixed
 * event name under the "clinic." prefix. Methods that take an id attach it as the event's only
 * property; the others send an empty map.
 */
package unnamed

/**
 * Tracks what the user does on the clinic screen, each action as one named event.
 */
internal class ClinicAnalytics(private val analytics: Analytics) {

    fun trackCallBooking() = analytics.trackEvent("clinic.call_booking_pressed", emptyMap())

    fun trackClinicPhoneNumber() = analytics.trackEvent("clinic.phone_number_pressed", emptyMap())

    fun trackGoToDigitalCare() = analytics.trackEvent("clinic.digital_care_pressed", emptyMap())

    /**
     * The category id goes out as an Int, while the clinic ids below go out as Strings.
     */
    fun trackCategory(categoryId: Int) = analytics.trackEvent("clinic.category_pressed", mapOf("category_id" to categoryId))

    fun trackMyClinic(clinicId: String) = analytics.trackEvent("clinic.my_clinic_pressed", mapOf("clinic_id" to clinicId))

    fun trackBookUrgentCare(clinicId: String) = analytics.trackEvent("clinic.book_urgent_care_pressed", mapOf("clinic_id" to clinicId))

    fun trackBookSkinCare(clinicId: String) = analytics.trackEvent("clinic.book_skin_care_pressed", mapOf("clinic_id" to clinicId))
}
