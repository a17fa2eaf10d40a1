/*
 * Collects screen effects and forwards each OpenUrl to the navigator, which opens its address
 * externally. Every other effect is ignored without error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.LoginIssuesViewModel.ScreenEffect
import unnamed.LoginIssuesViewModel.ScreenEffect.OpenUrl

class LoginIssuesBannerEffectCollector(private val navigator: AppNavigator) :
    FlowCollector<ScreenEffect> {

    override suspend fun emit(value: ScreenEffect) {
        when (value) {
            is OpenUrl -> {
                navigator.openUrlExternally(value.url)
            }
            else -> {}
        }
    }
}
