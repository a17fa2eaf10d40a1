package unnamed

import androidx.compose.runtime.Composer as UiComposer
import androidx.navigation.NavHostController as Host

/**
 * Terms screen for the back stack entry. Its arguments are read with the Terms route pattern, and
 * all three actions share the same navigator.
 */
class NavHostRouteContent(@JvmField val navigator: Host) : LambdaBase<Any?>(4), QuadFunction {

    override fun call(scope: Any?, backstack: Any?, composer: Any?, changed: Any?): Any? {
        scope as ComposableScope
        val entry = backstack as BackStack
        val uiComposer = composer as UiComposer
        (changed as Number).toInt()
        ListingTermsContent(
            RouteArguments.fromBackStack(entry, EnlistRoute.Terms.pattern),
            ShowMessageAction(navigator),
            TermsAcceptedAction(navigator),
            TermsCancelAction(navigator),
            null,
            null,
            uiComposer,
            0,
            48
        )
        return Unit
    }
}
