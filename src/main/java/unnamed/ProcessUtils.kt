/*
 * Lists the running processes that share this app's uid as an ArrayList. Each entry is marked as
 * the default process when its name equals the app's own process name.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

object ProcessUtils {
    fun getProcessDetails(context: Context): ArrayList<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val myProcessName = context.applicationInfo.processName

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty result rather than an
        // exception.
        val runningProcesses = am?.runningAppProcesses ?: emptyList()

        return runningProcesses
            .filterNotNull()
            .filter { it.uid == uid }
            .map { ProcessDetails(
                processName = it.processName,
                pid = it.pid,
                importance = it.importance,
                isDefaultProcess = it.processName == myProcessName
            ) }
            .let { ArrayList(it) }
    }
}
