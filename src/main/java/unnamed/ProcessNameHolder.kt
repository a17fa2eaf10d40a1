/*
 * Gives the current process name; Application.getProcessName needs API level 28.
 */
package unnamed

import android.app.Application

object ProcessNameHolder {
    fun processName(): String = Application.getProcessName()
}
