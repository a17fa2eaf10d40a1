/*
 * Serializable sealed hierarchy of three insurance kinds; only Public carries data, including an
 * end date and the InsuranceStatus model, while SelfPaid and Private are singletons.
 */
package unnamed

import java.io.Serializable
import java.time.LocalDate
import se.elnefen.carealot.internal.data.models.insurance.InsuranceStatus

sealed class InsuranceStatus2 : Serializable {
    data class Public(
        val companyName: String?,
        val companyId: String,
        val insuranceNumber: String,
        val insuranceEndDate: LocalDate,
        val insuranceStatus: InsuranceStatus
    ) : InsuranceStatus2()

    data object SelfPaid : InsuranceStatus2()
    data object Private : InsuranceStatus2()
}
