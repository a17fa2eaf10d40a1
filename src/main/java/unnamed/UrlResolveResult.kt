/*
 * Outcome of resolving a URL: either the resolved value with its file name, or the error.
 */
package unnamed

sealed class UrlResolveResult {
    data class SuccessUrlResolve(val urlValue: String, val fileName: String) : UrlResolveResult()
    data class Error(val error: Throwable) : UrlResolveResult()
}
