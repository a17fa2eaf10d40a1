package unnamed

import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.service.models.GetClientAndProfileListingResponse
import unnamed.DisplayItem.DottedHeaderItem
import unnamed.PromotionItem.PromotedCategoryItem
import unnamed.PromotionItem.PromotedGeneralItem
import unnamed.PromotionItem.SectionSpacerItem
import unnamed.PromotionVariant.VariantA
import unnamed.PromotionVariant.VariantB
import unnamed.PromotionVariant.VariantC

public class PromotionItemsProvider(
    private val clinicRepository: ClinicRepository,
    private val listingRepository: ListingRepository,
    private val promotedCategoryViewedStorage: PromoCategoryStore
) {
    public suspend fun getItems(listingItems: ArrayList<ListingCategory>): List<OverviewItem> {
        val items = buildList<OverviewItem> {
            val region = getRegion()
            val promotedSection = getSectionWithHeader(listingItems, region)
            // Fetched before the first case is checked, so the listing request runs even when that
            // case returns early. A failed fetch gives false, which leads to the final case in
            // Stockholm.
            val isChildListed = allProfilesListed()

            // First case: listed adult and the required feature is enabled
            if (
                FeatureFlags.get(FeatureToggles.contactMyClinic) &&
                isAdultListed()
            ) {
                addAll(promotedSection)
                // buildList is inline, so this return leaves getItems at once with a copy of what
                // was built, skipping every later case.
                return toList()
            }

            // Next case: We have no promos to show. Show promoted categories only
            if (region != Region2.AB) {
                addAll(promotedSection)
            } else if (isChildListed) {
                // Next case: All kids listed. Show promoted categories, then separator, then promotions for adults
                addAll(promotedSection)
                add(SectionSpacerItem(0))
                add(DottedHeaderItem(UiText.ResourceText(R.string.text_promos_for_adults)))
                addAll(buildPromotionItems(unlocked = true, isAdultListed = false))
            } else {
                // Final case: Fetch patient listing to get up-to-date info
                val patientListingResponse = listingRepository.fetchPatientListing(ignoreCache = false)
                val patientListing = patientListingResponse.getOrNull()
                // A failed fetch or a null listing counts as not listed, so the locked items are
                // built with isAdultListed false.
                val isAdultListed = patientListing?.hasActiveListings() == true

                // Here promotions come before the promoted section, unlike the all-listed case
                // where they follow it.
                add(DottedHeaderItem(UiText.ResourceText(R.string.text_tailored_promos_for_adults)))
                addAll(buildPromotionItems(unlocked = false, isAdultListed = isAdultListed))
                add(SectionSpacerItem(0))
                addAll(promotedSection)
            }
        }
        return items
    }

    private suspend fun getSectionWithHeader(listingItems: List<ListingCategory>, region: Region2): List<OverviewItem> {
        val promotedSection = getCommonSectionItems(listingItems, region)
        // The header is added only when there is a category to show, so no categories give an
        // empty list and no orphan header.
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
            // Only the first category with each code is used, so duplicates are ignored. This item
            // always comes before the allergy item.
            listingItems.firstOrNull { it.code == 11 }?.let { menstrualBleedingCategory ->
                if(region !in menstrualBleedingExcludedRegions) {
                    add(
                        PromotedCategoryItem(
                            category = menstrualBleedingCategory,
                            imageSource = menstrualBleedingCategory.imageUri?.let { ImageSource.Remote(it) },
                            title = UiText.ResourceText(R.string.code_category_menstrual_bleeding),
                            isNewList = !promotedCategoryViewedStorage.isViewed(menstrualBleedingCategory.code.toString()),
                            buttonText = UiText.ResourceText(R.string.listing_action_read_more)
                        )
                    )
                }
            }

            listingItems.firstOrNull { it.code == 56 }?.let { allergyCategory ->
                add(
                    PromotedCategoryItem(
                        category = allergyCategory,
                        imageSource = allergyCategory.imageUri?.let { ImageSource.Remote(it) },
                        title = UiText.ResourceText(R.string.code_category_allergy),
                        isNewList = !promotedCategoryViewedStorage.isViewed(allergyCategory.code.toString()),
                        buttonText = UiText.ResourceText(R.string.listing_action_read_more)
                    )
                )
            }
        }
        return promotedSection
    }

    private suspend fun getRegion(): Region2 {
        val clientAndProfileListingResponse: GetClientAndProfileListingResponse? = listingRepository.fetchClientAndProfileListing(ignoreCache = false).getOrNull()
        val clinicInformation: ClinicInformation? = when {
            clientAndProfileListingResponse == null -> null

            // A listed profile with a null profileId gives no clinic, and so Region.Unknown.
            clientAndProfileListingResponse.profile.isListed -> {
                // The profile is listed. Use the profile's clinic.
                clientAndProfileListingResponse.profile.profileId
                    ?.let { profileId ->
                        clinicRepository
                            .fetchClinic(profileId)
                            .getOrNull()
                    }
            }

            else -> {
                // Profile not listed. Use the patient listing
                listingRepository
                    .fetchPatientListing(ignoreCache = false)
                    .getOrNull()
                    ?.findFirstAdult()
                    ?.clinics
                    ?.firstOrNull()
                    ?.clinicId
                    ?.let { clinicId ->
                        clinicRepository
                            .fetchClinic(clinicId)
                            .getOrNull()
                    }
            }
        }
        // Falls back to Unknown when no clinic was found or its regionCode matches no entry.
        val region = Region2.entries.firstOrNull { clinicInformation?.regionCode == it.name } ?: Region2.Unknown
        return region
    }

    /**
     * A user with listed adults
     */
    private suspend fun isAdultListed(): Boolean {
        // A failed fetch is logged and treated as not listed, so the first case is skipped rather
        // than failing.
        val data = clinicRepository.fetchClinicListings().getOrElse { ex ->
            Logger.error(ex, "Failed to get patient listing")
            return false
        }
        val patientListing = data.patientListing
        return patientListing.isListed
    }

    /**
     * True if the profile is listed and there are either no child profiles,
     * or all child profiles are listed.
     */
    private suspend fun allProfilesListed(): Boolean {
        // An empty profileListings makes all() true, so a listed profile with no children counts
        // as all listed. A failed fetch is logged and gives false.
        val clientListingData = ResultUnwrapper.unwrapResult(listingRepository.fetchClientAndProfileListing(ignoreCache = false)).getOrElse {
            Logger.error(it, "Failed to get listing status for patients")
            return false
        }
        val hasEnabledProfile = clientListingData.profile.isListed
        val allChildrenListed = clientListingData.profileListings.all { it.isListed }
        return hasEnabledProfile && allChildrenListed
    }

    /**
     * The order is fixed: experts (VariantB), mind consultation (VariantC), then psychologists
     * (VariantA).
     */
    private fun buildPromotionItems(unlocked: Boolean, isAdultListed: Boolean) = ArrayList<OverviewItem>().apply {
        // Only locked items get the white background, and only when the flag is on. It is passed
        // through isNewList.
        val whiteBackground = !unlocked && FeatureFlags.get(FeatureToggles.enableIcbt)
        val experts = PromotedGeneralItem(
            image = ImageSource.Resource(R.drawable.ic_logo_experts),
            title = UiText.ResourceText(R.string.listing_default_title_experts),
            content = UiText.ResourceText(R.string.listing_action_read_more),
            isNewList = whiteBackground,
            variant = VariantB(
                unlocked = unlocked,
                isAdultListed = isAdultListed,
            )
        )
        add(experts)

        val mindConsultation = PromotedGeneralItem(
            image = ImageSource.Resource(R.drawable.ic_mind_consultation),
            title = UiText.ResourceText(R.string.listing_default_title_mindconsultation),
            content = UiText.ResourceText(R.string.listing_action_read_more),
            isNewList = whiteBackground,
            variant = VariantC(
                unlocked = unlocked,
                isAdultListed = isAdultListed,
            )
        )
        add(mindConsultation)

        val psychologists = PromotedGeneralItem(
            image = ImageSource.Resource(R.drawable.ic_logo_psykologer),
            title = UiText.ResourceText(R.string.listing_default_title_psykologer),
            content = UiText.ResourceText(R.string.listing_action_read_more),
            isNewList = whiteBackground,
            variant = VariantA(
                unlocked = unlocked,
                isAdultListed = isAdultListed,
            )
        )
        add(psychologists)
    }
}
