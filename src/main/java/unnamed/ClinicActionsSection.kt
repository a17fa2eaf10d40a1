/*
 * Builds a card section with three tappable action rows, one each for urgent care, nightly urgent
 * care at the given clinic, and skin care. Each row calls only its own callback, and dividers
 * separate the rows. The clinic name is used twice: it fills the middle row's formatted title and
 * supplies the letter shown in its icon. ActionRow gives every row the same layout and makes the
 * whole row one clickable, labelled target, while ClinicIcon draws the letter badge.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun ClinicActionsSection(
    clinicName: String,
    onBookUrgentCarePressed: () -> Unit,
    onBookNightlyUrgentCarePressed: () -> Unit,
    onBookSkinCarePressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(R.string.general_access)
    // The same bottom spacing serves as the section's padding, and the column below also uses it
    // as the gap between rows.
    val spacing = CardTheme.bottom
    CardSection(
        header = title,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = CardTheme.vertical),
                verticalArrangement = Arrangement.spacedBy(CardTheme.bottom)
            ) {
                // The title and the spoken label come from the same string, so a screen reader
                // announces exactly what is shown.
                ActionRow(
                    icon = { IconComposables.urgentCare.invoke(currentComposer, 0) },
                    title = stringResource(R.string.urgent_care_description),
                    onTap = onBookUrgentCarePressed,
                    accessibilityLabel = stringResource(R.string.urgent_care_description)
                )
                Divider()
                
                // The clinic name is formatted into the string, so both title and label change
                // with it.
                ActionRow(
                    icon = { ClinicIcon(clinicName) },
                    title = stringResource(R.string.book_nightly_urgent_care_for, clinicName),
                    onTap = onBookNightlyUrgentCarePressed,
                    accessibilityLabel = stringResource(R.string.book_nightly_urgent_care_for, clinicName)
                )
                Divider()
                
                ActionRow(
                    icon = { IconComposables.skinCare.invoke(currentComposer, 0) },
                    title = stringResource(R.string.book_skin_care_description),
                    onTap = onBookSkinCarePressed,
                    accessibilityLabel = stringResource(R.string.book_skin_care_description)
                )
            }
        },
        modifier = modifier,
        padding = spacing
    )
}

/** One tappable row of the section: its icon, then its title; the label is what is read aloud. */
@Composable
private fun ActionRow(
    icon: @Composable () -> Unit,
    title: String,
    onTap: () -> Unit,
    accessibilityLabel: String,
) {
    // The whole row is clickable, and mergeDescendants makes it a single accessibility node whose
    // description is the label rather than the separate icon and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onTap)
            .semantics(mergeDescendants = true) { contentDescription = accessibilityLabel },
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        // The vertical card dimension is reused here as the horizontal gap between icon and title.
        Spacer(Modifier.width(CardTheme.vertical))
        Text(text = title, color = LocalAppColors.current.text, style = LocalPatientTextStyles.current.bodyM)
    }
}

/** The clinic's icon: the first letter of its name in a circle. */
@Composable
private fun ClinicIcon(clinicName: String) {
    Box(
        modifier = Modifier
            .size(LocalCardTheme.current.iconSize)
            .background(LocalAppColors.current.surfaceVariant, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // take(1) on an empty name yields an empty string, so the circle is drawn blank; for a
        // name such as "northside" it shows "N".
        Text(text = clinicName.take(1).uppercase(), color = LocalAppColors.current.text, style = LocalPatientTextStyles.current.labelS)
    }
}
