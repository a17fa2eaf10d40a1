/*
 * Lists the navigation events one screen can emit. Most cases are objects that carry no data, and
 * four cases carry the phone number, URL or conversation id that handling them needs.
 */
package unnamed

sealed interface NavigationEvent6 {
    data object NavigateBack : NavigationEvent6
    data class StartPhoneCallIntent(val phoneNumber: String) : NavigationEvent6
    data object NavigateToUrgentCareChat : NavigationEvent6
    data object NavigateToSkinCareChat : NavigationEvent6
    data object NavigateToNightlyUrgentCareChat : NavigationEvent6
    data object NavigateToDigitalCare : NavigationEvent6
    data object NavigateToCategory : NavigationEvent6
    data class NavigateToWebPage(val url: String) : NavigationEvent6
    data class NavigateToContactClinicCateogry(val conversationId: String) : NavigationEvent6
}
