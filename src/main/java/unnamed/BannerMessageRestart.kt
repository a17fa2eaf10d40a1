package unnamed

import androidx.compose.runtime.Composer

/**
 * BannerMessage's restart: recomposes the banner message with the same strings and the caller's
 * changed flags, marked as a restart.
 */
class BannerMessageRestart(
    private val changed: Int,
    private val title: String,
    private val message: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        BannerMessage(title, message, composer, ChangedFlags.update(changed or 1))
    }
}
