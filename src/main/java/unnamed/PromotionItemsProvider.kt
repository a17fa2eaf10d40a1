/*
 * Builds the ordered list of overview rows: a promoted-categories section and, in region AB only,
 * a block of three locked or unlocked promotion items. getItems first resolves the region from the
 * clinic of the listed profile or of the first adult in the patient listing, builds the category
 * section and checks listing status, then picks one of four layouts. All fetches go through the
 * repositories with forceRefresh = false. A failed fetch is logged or turned into null, and then
 * into false or Region2.Unknown, so each call still returns a list.
 */
package unnamed

import androidx.core.net.toUri
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.service.models.GetClientAndProfileListingResponse
import unnamed.DisplayItem.DottedHeaderItem
import unnamed.Flagged.VariantA
import unnamed.Flagged.VariantB
import unnamed.Flagged.VariantC
import unnamed.ListItem.PromotedCategoryItem
import unnamed.ListItem.PromotedGeneralItem
import unnamed.ListItem.SectionSpacerItem

/**
 * Regions where the menstrual bleeding category is not promoted; none is left out here.
 */
private val menstrualBleedingExcludedRegions: Set<Region2> = emptySet()

/**
 * Keeps no mutable state of its own; the one stored value read here is the viewed flag per
 * category in promotedCategoryViewedStorage.
 */
public class PromotionItemsProvider(
    private val clinicRepository: ClinicRepository,
    private val listingRepository: ListingRepository,
    private val promotedCategoryViewedStorage: PromoCategoryStore
) {
    // Returns rows in display order. The list may be empty when region is not AB and neither
    // category code is present in listingItems.
    public suspend fun getItems(listingItems: List<ListingCategory>): List<OverviewItem> {
        // region, the category section and the all-profiles check are all fetched before the first
        // branch, so every call pays for them even when the early return is taken.
        val items = buildList<OverviewItem> {
            val region = getRegion()
            val promotedSection = getSectionWithHeader(listingItems, region)
            val isChildListed = allProfilesListed()

            // First case: listed adult and the required feature is enabled
            if (
                FeatureFlags.get(FeatureToggles.contactMyClinic) &&
                isAdultListed()
            ) {
                addAll(promotedSection)
                // buildList is inline, so this return leaves getItems itself with a copy of the
                // rows added so far, and the region-based branches below are skipped.
                return toList()
            }

            // Next case: We have no promos to show. Show promoted categories only
            if (region != Region2.AB) {
                addAll(promotedSection)
            } else if (isChildListed) {
                // Next case: All kids listed. Show promoted categories, then separator, then promotions for adults
                addAll(promotedSection)
                // The spacer is added even when promotedSection is empty, so in that case the list
                // starts with the spacer.
                add(SectionSpacerItem())
                add(DottedHeaderItem(UiText.ResourceText(R.string.text_promos_for_adults)))
                addAll(buildPromotionItems(unlocked = true, isAdultListed = false))
            } else {
                // Final case: Fetch patient listing to get up-to-date info
                val patientListingResponse = listingRepository.fetchPatientListing(forceRefresh = false)
                // A failed fetch gives null here, and that null is passed straight on to
                // hasActiveListings.
                val patientListing = patientListingResponse.toResult().getOrNull()
                val isAdultListed = PatientListingUtils.hasActiveListings(patientListing)

                add(DottedHeaderItem(UiText.ResourceText(R.string.text_tailored_promos_for_adults)))
                // In this layout the locked promotions come first and the category section last,
                // the reverse of the branch above.
                addAll(buildPromotionItems(unlocked = false, isAdultListed = isAdultListed))
                add(SectionSpacerItem())
                addAll(promotedSection)
            }
        }
        return items
    }

    // Adds the promoted-categories header only when at least one category matched, so no header
    // ever appears on its own.
    private suspend fun getSectionWithHeader(listingItems: List<ListingCategory>, region: Region2): List<OverviewItem> {
        val promotedSection = getCommonSectionItems(listingItems, region)
        val promotedSectionWithHeader = if (promotedSection.isNotEmpty()) {
            buildList {
                add(DottedHeaderItem(UiText.ResourceText(R.string.text_promoted_categories)))
                addAll(promotedSection)
            }
        } else {
            emptyList()
        }
        return promotedSectionWithHeader
    }

    /* Returns the list of items that are common to most locations
       Will look for items in the listings that vary depending on
       clinic region/listing.
    */
    private suspend fun getCommonSectionItems(listingItems: List<ListingCategory>, region: Region2): List<OverviewItem> {
        val promotedSection = ArrayList<OverviewItem>().apply {
            // Only the first category with a matching code is used; later duplicates are ignored.
            // The menstrual item always comes before the allergy item.
            listingItems.firstOrNull { it.code == 11 }?.let { menstrualBleedingCategory ->
                if(region !in menstrualBleedingExcludedRegions) {
                    // showBadge stays true until the storage reports this category's code string
                    // (for example "11") as viewed.
                    add(
                        PromotedCategoryItem(
                            category = menstrualBleedingCategory,
                            image = menstrualBleedingCategory.imageUri?.let { BookingIcon.Uri(it.toUri()) },
                            title = UiText.ResourceText(R.string.code_category_menstrual_bleeding),
                            showBadge = !promotedCategoryViewedStorage.isViewed(menstrualBleedingCategory.code.toString()),
                            badgeText = UiText.ResourceText(R.string.listing_action_read_more)
                        )
                    )
                }
            }

            // Added whatever the region; unlike the code 11 category, it has no region check.
            listingItems.firstOrNull { it.code == 56 }?.let { allergyCategory ->
                add(
                    PromotedCategoryItem(
                        category = allergyCategory,
                        image = allergyCategory.imageUri?.let { BookingIcon.Uri(it.toUri()) },
                        title = UiText.ResourceText(R.string.code_category_allergy),
                        showBadge = !promotedCategoryViewedStorage.isViewed(allergyCategory.code.toString()),
                        badgeText = UiText.ResourceText(R.string.listing_action_read_more)
                    )
                )
            }
        }
        return promotedSection
    }

    private suspend fun getRegion(): Region2 {
        // Any failure becomes null here, and the when below then yields no clinic, so the result
        // is Region2.Unknown.
        val clientAndProfileListingResponse: GetClientAndProfileListingResponse? = listingRepository.fetchClientAndProfileListing(forceRefresh = false).toResult().getOrNull()
        val clinicInformation: ClinicInformation? = when {
            clientAndProfileListingResponse == null -> null

            // A listed profile with a null clinicId gives no clinic, and so Region.Unknown.
            clientAndProfileListingResponse.clientListing.isListed -> {
                // The profile is listed. Use the profile's clinic.
                clientAndProfileListingResponse.clientListing.clinicId
                    ?.let { clinicId ->
                        clinicRepository
                            .fetchClinic(clinicId)
                            .getOrNull()
                    }
            }

            else -> {
                // Profile not listed. Use the patient listing
                listingRepository
                    .fetchPatientListing(forceRefresh = false)
                    .toResult()
                    .getOrNull()
                    ?.let { PatientListingUtils.findFirstAdult(it) }
                    ?.clinics
                    ?.firstOrNull()
                    ?.id
                    ?.let { clinicId ->
                        clinicRepository
                            .fetchClinic(clinicId)
                            .getOrNull()
                    }
            }
        }
        // Matches the clinic's regionCode exactly against enum entry names; for example, "AB" maps
        // to Region2.AB. A null clinic, a null code or an unmatched code falls back to Unknown.
        val region = Region2.entries.firstOrNull { clinicInformation?.regionCode == it.name } ?: Region2.Unknown
        return region
    }

    /**
     * A user with listed adults
     */
    private suspend fun isAdultListed(): Boolean {
        // On failure the error is logged and false is returned, which sends getItems on to the
        // region-based branches.
        val data = clinicRepository.fetchClinicListings().getOrElse { ex ->
            Logger.error(ex, "Failed to get patient listing")
            return false
        }
        val patientListing = data.clientListing
        return patientListing.isListed
    }

    /**
     * True if the profile is listed and there are either no child profiles,
     * or all child profiles are listed.
     */
    private suspend fun allProfilesListed(): Boolean {
        // A failed fetch counts as not all listed, so in region AB control goes to the final
        // branch.
        val clientListingData = listingRepository.fetchClientAndProfileListing(forceRefresh = false).toResult().getOrElse {
            Logger.error(it, "Failed to get listing status for patients")
            return false
        }
        val hasEnabledProfile = clientListingData.clientListing.isListed
        // all returns true on an empty list, so with no child profiles the result depends only on
        // the profile's own listing.
        val allChildrenListed = clientListingData.profileListings.all { it.isListed }
        return hasEnabledProfile && allChildrenListed
    }

    // Builds three items in a fixed order: experts, mind consultation, psychologists. Each click
    // event carries unlocked and isAdultListed so that the handler can tell the cases apart.
    private fun buildPromotionItems(unlocked: Boolean, isAdultListed: Boolean) = ArrayList<OverviewItem>().apply {
        // Only locked items get the white background, and only when the flag is on. It is passed
        // through showBadge.
        val whiteBackground = !unlocked && FeatureFlags.get(FeatureToggles.enableIcbt)
        // For example, unlocked = false with the flag on gives showBadge = true and isLocked =
        // true; the all-children-listed branch passes unlocked = true, so showBadge is false
        // whatever the flag is.
        val experts = PromotedGeneralItem(
            image = BookingIcon.Resource(R.drawable.ic_logo_experts),
            title = UiText.ResourceText(R.string.listing_default_title_experts),
            showBadge = whiteBackground,
            badgeText = UiText.ResourceText(R.string.listing_action_read_more),
            isLocked = !unlocked,
            onCallToActionClickedEvent = VariantB(unlocked, isAdultListed)
        )
        add(experts)

        val mindConsultation = PromotedGeneralItem(
            image = BookingIcon.Resource(R.drawable.ic_mind_consultation),
            title = UiText.ResourceText(R.string.listing_default_title_mindconsultation),
            showBadge = whiteBackground,
            badgeText = UiText.ResourceText(R.string.listing_action_read_more),
            isLocked = !unlocked,
            onCallToActionClickedEvent = VariantC(unlocked, isAdultListed)
        )
        add(mindConsultation)

        // Same fields as the two items above; only the image, the title and the event variant
        // differ.
        val psychologists = PromotedGeneralItem(
            image = BookingIcon.Resource(R.drawable.ic_logo_psykologer),
            title = UiText.ResourceText(R.string.listing_default_title_psykologer),
            showBadge = whiteBackground,
            badgeText = UiText.ResourceText(R.string.listing_action_read_more),
            isLocked = !unlocked,
            onCallToActionClickedEvent = VariantA(unlocked, isAdultListed)
        )
        add(psychologists)
    }
}
