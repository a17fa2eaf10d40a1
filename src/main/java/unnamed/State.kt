/*
 * Immutable screen state for a clinic listing view, holding display texts, bullet lists, button
 * look and progress, an optional dialog, terms data and three nullable error fields.
 */
package unnamed

import androidx.annotation.DrawableRes

data class State(
  val clinicName: UiText,
  val clinicAddress: UiText,
  val headerTitle: UiText,
  val subHeaderTitle: UiText,
  val listingHeader: UiText,
  val listingDescription: UiText,
  val uspHeader: UiText,
  val listingBullets: List<Listing.BulletList>,
  val showLoadingIndicator: Boolean,
  @DrawableRes val buttonDrawable: Int,
  val isButtonEnabled: Boolean,
  val isButtonInProgress: Boolean,
  val listingSuccessDialog: CommonDialogData?,
  val listingTermsData: TermsData,
  val listeningFeatureFlagDisabled: Throwable?,
  val closedHoursError: ClosedHoursException?,
  val genericError: Throwable?,
)
