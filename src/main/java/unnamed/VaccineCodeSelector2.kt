/*
 * Singleton one-argument function that returns a vaccination card's source unchanged.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object VaccineCodeSelector2 : Lambda<Any?>(1), Function1<VaccinationCardData, Any?> {
    override fun invoke(vaccine: VaccinationCardData): Any? {
        return vaccine.source
    }
}
