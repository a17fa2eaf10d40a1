/*
 * Defines a fixed set of parcelable journal categories, each pairing a URL string with a string
 * resource id for its label. Because the class is sealed, the four data objects below are its only
 * instances, so a `when` over them can be exhaustive.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class JournalCategory(val url: String, val resourceId: Int) : Parcelable {

    @Parcelize
    data object Authentication : JournalCategory("https://journalen.1177.se/?hsaid=SE162321000024-1177", R.string.journals_category_authentication)

    @Parcelize
    data object Referral : JournalCategory("https://journalen.1177.se/JournalCategories/ReferralStatus", R.string.diagnoses_title)

    @Parcelize
    data object JournalNotes : JournalCategory("https://journalen.1177.se/JournalCategories/CareDocumentation", R.string.journals_category_caredocumentation)

    @Parcelize
    data object TestResults : JournalCategory("https://journalen.1177.se/JournalCategories/LaboratoryOutcome", R.string.journals_category_laboratoryoutcome)
}
