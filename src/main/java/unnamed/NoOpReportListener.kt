/*
 * ReportListener that ignores every report and returns Unit.
 */
package unnamed

internal class NoOpReportListener : ReportListener {
    override fun onReport(sdkCore: RemoteConfigStore, reportTarget: ReportListener.Target) = Unit
}
