/*
 * Renders one lazy-list row: the item at the given index has its vaccination date formatted as
 * year-month-day and shown in a full-width LabeledValueRow no taller than 100 dp.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter

class DateListContent(
    private val items: List<VaccinationCardData>
) : @Composable LazyItemScope.(Int) -> Unit {
     @Composable
     override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so the list must report items.size as its item count.
        val it = items[index]
        val vaccinationDate = it.vaccinationDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        LabeledValueRow(
            modifier = Modifier
                .heightIn(max = 100.dp)
                .fillMaxWidth(),
            value = vaccinationDate,
        )
    }
}
