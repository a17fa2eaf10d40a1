package se.elnefen.listing.enlist.offer.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ListingOrigin

/** Where the listing offer was opened from; serial names as in ListingOfferOriginDescriptor. */
@Serializable
enum class ListingOfferOrigin {
    @SerialName("other") Other,
    @SerialName("sign_up") Signup,
    @SerialName("login") Login,
    @SerialName("pre_conversation") BeforeConversation,
    @SerialName("post_conversation") AfterConversation,
    @SerialName("overview") HomeUsps,
    @SerialName("my_clinic") MyClinicTab;

    companion object {
        /** Origins with no offer counterpart count as Other. */
        fun from(origin: ListingOrigin): ListingOfferOrigin = when (origin) {
            ListingOrigin.SignUp -> Signup
            ListingOrigin.Overview -> HomeUsps
            ListingOrigin.MyClinic -> MyClinicTab
            ListingOrigin.Chat -> BeforeConversation
            else -> Other
        }
    }
}
