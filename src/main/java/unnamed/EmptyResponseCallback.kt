package unnamed

/**
 * Report callback that ignores every response it receives.
 */
internal class EmptyResponseCallback : Requester.ReportCallback {
  override fun onResponse(response: NetworkResponse) {
    // nothing here
  }
}
