package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.recyclerview.widget.RecyclerView

class HolderComposeLambda(
    private val data: ChatMessageState,
    private val holder: RecyclerView.ViewHolder,
    private val variant: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a Composer and p2 a Number, or the casts throw.
        val composer = p1 as Composer
        // Nothing changed since the last pass: skip the group if the composer allows it
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Variant 0 needs a ComposeViewHolder10. Any other variant needs a LabelMessageState and a
        // LabelViewHolder, or the casts throw ClassCastException.
        when (variant) {
            0 -> {
                val content = composableLambda(
                    composer,
                    1679171130,
                    true,
                    HolderContentLambda(data, holder as ComposeViewHolder10),
                )
                // PatientTheme is a Kotlin composable: it is composed through a composable lambda,
                // run with this composer.
                val themed: @Composable () -> Unit = { PatientTheme(content = content as @Composable () -> Unit) }
                @Suppress("UNCHECKED_CAST")
                (themed as (Composer, Int) -> Unit).invoke(composer, 0)
            }

            else -> {
                val labelState = data as LabelMessageState
                // The label is resolved to text with the holder's item view context.
                val label = labelState.label

                val text = label.asString((holder as LabelViewHolder).itemView.context)
                val line: @Composable () -> Unit = { IconLabel(text, icon = labelState.style) }
                @Suppress("UNCHECKED_CAST")
                (line as (Composer, Int) -> Unit).invoke(composer, 0)
            }
        }
    }
}
