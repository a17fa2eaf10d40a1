/*
 * Picks the localized error text for a vaccine dose: a fixed message for None, the count formatted
 * into the overlap message for Count, and null for null.
 */
package unnamed

import android.content.Context

fun getErrorMessage(vaccineDose: VaccineDose?, context: Context): String? {
   val errorTextMessage: String? =
      when (vaccineDose) {
         VaccineDose.None -> context.getString(R.string.no_appointment_error_message)
         is VaccineDose.Count -> {
            context.getString(R.string.booking_overlap_error_message, vaccineDose.count)
         }
         null -> null
      }
   return errorTextMessage
}
