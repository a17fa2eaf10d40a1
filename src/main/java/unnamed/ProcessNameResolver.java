/*
 * Returns the current process name, cached in a static field after the first successful lookup. On
 * API 28 and later it asks Application. Earlier versions read the first line of
 * /proc/<pid>/cmdline, caching the pid as well.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class ProcessNameResolver {
   public static String processName;
   public static int cachedPid;

   public static String getProcessName() {
      if (processName == null) {
         if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
         } else {
            int pid = cachedPid;
            if (pid == 0) {
               pid = android.os.Process.myPid();
               cachedPid = pid;
            }
            String nullableProcessName = null;
            // A non-positive pid skips the file read and leaves the name null.
            if (pid > 0) {
               BufferedReader reader = null;
               try {
                  String processCmdlinePath = "/proc/" + pid + "/cmdline";
                  // Disk reads are allowed under StrictMode only while the reader opens; the old
                  // policy is restored in finally, before readLine runs.
                  StrictMode.ThreadPolicy diskPolicy = StrictMode.allowThreadDiskReads();
                  try {
                     reader = new BufferedReader(new FileReader(processCmdlinePath));
                  } finally {
                     StrictMode.setThreadPolicy(diskPolicy);
                  }
                  // An IOException leaves the name null, and because processName stays null, the
                  // next call tries the lookup again.
                  nullableProcessName = reader.readLine().trim();
               } catch (IOException ignored) {
               } finally {
                  if (reader != null) {
                     try {
                        reader.close();
                     } catch (IOException ignored) {
                     }
                  }
               }
            }
            // Only a non-null result is kept for later calls, since the outer check retries
            // whenever processName is null.
            processName = nullableProcessName;
         }
      }
      return processName;
   }
}
