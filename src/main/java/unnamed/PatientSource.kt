/*
 * Implements PatientSourceInterface over a held PatientRepository and declares no members of its
 * own.
 */
package unnamed

class PatientSource(private val patientAbstraction: PatientRepository) : PatientSourceInterface
