/*
 * Turns each emitted account into a patient name wrapped in Result2. A profile selector takes the
 * name of that profile, and a user selector takes the account's full name.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PatientNameCollector(private val downstream: FlowCollector<Result2<String?>>,
                           private val selector: PatientInfo) : FlowCollector<CarealotAccount?>{

    override suspend fun emit(value: CarealotAccount?) {
        value.let { account ->
            val name = try {
                Result2.Success<String?>(
                    when (selector) {
                        is PatientInfo.Profile -> CommonUtils.findProfileById(account!!, selector.profileId)!!.name
                        is PatientInfo.User -> account!!.fullName
                    }
                )
            } catch (ex: Throwable) {
                // Any throw, including from the !! on a null account or an unknown profile,
                // becomes a Failure with an empty message if the exception has none.
                Result2.Failure(ex.message ?: ("" ), ex)
            }
            downstream.emit(name)
        }
    }

}
