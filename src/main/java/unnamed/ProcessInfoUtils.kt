/*
 * Builds ProcessDetails records, either from given values or by listing the running processes that
 * share this app's uid. getSameUidProcesses flags the entry whose name equals the application's
 * processName as the current one, while createProcessInfo never flags its record.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

object ProcessInfoUtils {

    /**
     * This ProcessDetails is never marked as the default process, and importance is 0 unless given.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): ProcessDetails {
        return ProcessDetails(processName, pid, importance, false)
    }

    fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
        val currentProcessUid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName

        // A missing or non-ActivityManager service, a null runningAppProcesses list and null
        // entries all reduce to fewer or zero items, so the result can be empty but this code
        // throws nothing for them.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runningAppProcessInfo = activityManager?.runningAppProcesses.orEmpty().filterNotNull()
        val processInfoList = ArrayList<ProcessDetails>(runningAppProcessInfo.size)
        runningAppProcessInfo.forEach { processInfo ->
            val uid = processInfo.uid
            // Processes of other uids are dropped, so the result holds at most as many entries as
            // the pre-sized capacity.
            if (uid == currentProcessUid) {
                val processName = processInfo.processName
                val pid = processInfo.pid
                val importance = processInfo.importance
                processInfoList.add(
                    ProcessDetails(processName, pid, importance, processName == currentProcessName),
                )
            }
        }
        return processInfoList
    }
}
