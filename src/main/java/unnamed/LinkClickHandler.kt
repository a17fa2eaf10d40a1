/*
 * Handles a link tap by wrapping the link in BannerEvent.Link and passing it to the owner's app
 * state machine on the owner's viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.Unit
import kotlin.jvm.functions.Function1

class LinkClickHandler(private val owner: ChatTrackingEventOwner) : Function1<String, Unit> {
    override fun invoke(link: String) {
        val clickEvent = BannerEvent.Link(link)
        owner.viewModelScope.launch {
            owner.appStateMachine.onBannerClicked(clickEvent)
        }
    }
}
