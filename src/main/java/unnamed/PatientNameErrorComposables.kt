/*
 * Holds a lazy-list item lambda that shows the patient name error text, padded above and below by
 * the current card theme's spacing and drawn in the current app text colour with the labelM style.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.AppColors as PatientColors
import unnamed.CardTheme as CardThemeLocal

internal object PatientNameErrorComposables {

    val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = Utils.stringResource(R.string.patient_name_error_text),
            modifier = Modifier.padding(
                top = CardThemeLocal.current.topSpacing,
                bottom = CardThemeLocal.current.bottomSpacing
            ),
            color = PatientColors.current.text,
            style = PatientTextStyles.current.labelM
        )
    }
}
