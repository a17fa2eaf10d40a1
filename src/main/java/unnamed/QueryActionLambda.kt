/*
 * On each query string, wraps it in a Query action and launches ActionCoroutine in the scope of
 * the host's view model, resolving that view model anew on every call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class QueryActionLambda(@JvmField val host: LanguageSelectionHost) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(it: String) {
        val query = LanguageSelectionViewModel.Action.Query(it)
        val value = host.viewModelDelegate.value
        CoroutineStarter.launch(ViewModelScopes.scopeOf(value), block = ActionCoroutine(query, value, null))
    }
}
