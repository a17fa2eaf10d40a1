/*
 * Function object that returns a VaccinationCardData's code wherever a one-argument function is
 * expected.
 */
package unnamed

import kotlin.jvm.functions.Function1

object ItemCodeGetter : Function1<VaccinationCardData, String> {

    override fun invoke(item: VaccinationCardData): String {
        return item.code
    }
}
