package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The patient's name as the account has it, once per account change: the account holder's own
 * name for the user, the profile's name for a profile; empty while there is no account or no
 * such profile.
 */
fun createDataSource(carealot: CarealotClient, patientInfo: PatientInfo): Flow<String> =
    carealot.observeAccount().map { account ->
        when (patientInfo) {
            is PatientInfo.User -> account?.name
            is PatientInfo.Profile -> account?.profiles?.find { it.id == patientInfo.profileId }?.name
        }.orEmpty()
    }
