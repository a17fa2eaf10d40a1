/*
 * Implements PatientRepository2 over a patient repository; smsManager is not kept as a property.
 */
package unnamed

class PatientSmsRepository(
    smsManager: SmsRetrieverManager,
    val patientAbstraction: PatientRepository
) : PatientRepository2
