package unnamed

import android.content.Context
import com.opentok.android.PublisherKit
import com.opentok.android.SubscriberKit
import com.vonage.webrtc.JavaI420Buffer
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import com.datadog.android.api.InternalLogger.Level.ERROR
import com.datadog.android.api.InternalLogger.Target.MAINTAINER
import com.datadog.android.api.InternalLogger.Target.TELEMETRY
import com.datadog.android.core.internal.persistence.file.existsSafe
import com.datadog.android.core.internal.persistence.file.listFilesSafe
import com.datadog.android.core.internal.persistence.file.readTextSafe

/**
 * Runs one task chosen by kind. The payload's type must match that kind, or the cast throws
 * ClassCastException.
 */
class DispatchRunnable16(val kind: Int, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val handler = payload as NdkCrashHandler
                val crashDir = handler.crashDir
                val logger = handler.logger
                if (crashDir.existsSafe(logger)) {
                    try {
                        // The supplier's result is stored before any file is read.
                        handler.result = handler.supplier()
                        val files = crashDir.listFilesSafe(logger)
                        if (files != null) {
                            for (file in files) {
                                val get = file.name
                                val fileLoader = handler.fileLoader
                                // Files with any other name are ignored.
                                when (get) {
                                    "network_information" -> {
                                        handler.networkInformation = handler.readFileContent(file, fileLoader)?.let { str ->
                                            handler.networkInfoConverter.convert(str)
                                        }
                                    }

                                    "user_information" -> {
                                        handler.userInformation = handler.readFileContent(file, fileLoader)?.let { str ->
                                            handler.userInfoConverter.convert(str)
                                        }
                                    }

                                    "crash_log" -> {
                                        // The crash log is read directly as UTF-8, not through the
                                        // file loader.
                                        handler.crashLog = file.readTextSafe(Charsets.UTF_8, logger)?.let { str ->
                                            handler.crashLogConverter.convert(str)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: SecurityException) {
                        // Only SecurityException is caught here; other exceptions still propagate
                        // after cleanup.
                        logger.log(
                            ERROR, listOf(MAINTAINER, TELEMETRY),
                            NdkCrashDirErrorMessage,
                            e
                        )
                    } finally {
                        // Runs whether the files were read or an exception was thrown.
                        handler.cleanup()
                    }
                }
            }

            // A null function in the box is skipped without error.
            1 -> {
                ((payload as ValueBox).value as Function0<*>?)?.invoke()
            }

            2 -> {
                JavaI420Buffer.Code(payload as ByteBuffer)
            }

            3 -> {
                // Each call creates a new executor with one thread at most. A core size of zero
                // lets that thread end when idle.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                    .execute(DeferredAction7(3, payload as Context))
            }

            4 -> {
                PublisherKit.Code(payload as PublisherKit)
            }

            else -> {
                // Any kind other than 0 to 4 is treated as a SubscriberKit payload.
                SubscriberKit.i(payload as SubscriberKit)
            }
        }
    }
}
