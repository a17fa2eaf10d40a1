/*
 * Draws a clickable vaccination card for one dose. Status picks the look: Taken cards get their
 * own background and no border, while Upcoming and Missed share the plain background and a 1 dp
 * border. canEdit both enables clicks and shows a pencil icon beside the dose title. A divider
 * separates the title row from a row with the vaccination date. The date is formatted in the app's
 * chosen locale, and a vaccinator line, worded by source, appears only for Taken doses.
 */
package unnamed

import androidx.compose.material.Text
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat

@Composable
fun TicketCard(
    data: VaccinationCardData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Card(
    onClick = onClick,
    modifier = modifier,
    containerColor = when (data.status) {
        // Upcoming and Missed share one branch. The when covers every status, so a new status will
        // not compile until it is handled here and in the border below.
        VaccinationStatus.Upcoming,
        VaccinationStatus.Missed,
        -> AppColors.current.cardBackground
        VaccinationStatus.Taken -> AppColors.current.takenCardBackground
    },
    elevation = 0.dp,
    border = when (data.status) {
      // A null border means Taken cards are drawn without an outline.
      VaccinationStatus.Taken -> null
      VaccinationStatus.Upcoming,
      VaccinationStatus.Missed,
      -> BorderStroke(1.dp, color = AppColors.current.cardBorder)
    },
    enabled = data.canEdit,
) {
  Column {
    Row(Modifier.padding(AppTheme.spacing.contentPadding)) {
      Text(
          text = stringResource(R.string.vaccination_vaccination_progress_title, data.dose),
          modifier = Modifier.padding(end = AppTheme.spacing.contentPadding).weight(1f),
          style = AppTheme.typography.title,
      )
      // The pencil only shows when the card can be clicked, since canEdit also sets enabled.
      if (data.canEdit) {
        Image(
            painter = painterResource(R.drawable.ic_pencil),
            contentDescription = stringResource(R.string.common_edit),
            modifier = Modifier.size(AppTheme.spacing.iconSize).padding(AppTheme.spacing.iconPadding),
            colorFilter = ColorFilter.tint(AppTheme.colors.icon),
        )
      }
    }
    Divider(color = AppTheme.colors.divider)
    Row(
        Modifier.padding(
            horizontal = AppTheme.spacing.contentPadding,
            vertical = AppTheme.spacing.verticalPadding,
        ),
    ) {
      // Application locale if one is set, otherwise the system default.
      val locales = AppCompatDelegate.getApplicationLocales()
      // If the app sets no locale list, the first system default locale is used. The !! assumes
      // each chosen list has at least one entry.
      val locale = if (!locales.isEmpty) locales[0]!! else LocaleListCompat.getDefault()[0]!!
      Text(
          text = timeFormatter.withLocale(locale).format(data.vaccinationDate),
          modifier = Modifier.padding(end = AppTheme.spacing.contentPadding).weight(1f),
          style = AppTheme.typography.body,
      )
      if (data.status == VaccinationStatus.Taken) {
        // The when is exhaustive over both sources, so it always resolves to a string resource.
        val vaccinator = when (data.source) {
          VaccinationSource.MinistryOfHealth -> R.string.vaccination_vaccinator_gov_il
          VaccinationSource.HealthMaintenanceOrganization -> R.string.vaccination_vaccinator_hmo
        }
        // The vaccinator name is resolved first and placed into the outer formatted string.
        Text(
            text = stringResource(R.string.vaccination_vaccinator, stringResource(vaccinator)),
            modifier = Modifier.padding(top = 2.dp),
            style = AppTheme.typography.body,
        )
      }
    }
  }
}
