/*
 * A callback object whose methods cast owner to the type each role needs: a Facebook dialog
 * fragment or FLAC stream metadata.
 */
package unnamed

import android.os.Bundle
import com.facebook.FacebookException

class StateRestoreListener(val owner: Any?) : WebDialog.OnCompleteListener, BinarySearchSeeker.SeekTimestampConverter,
    TimeMapping.Converter {

    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val fragment = owner as FacebookDialogFragment
        fragment.onCompleteWebDialog(values, error)
    }

    /**
     * Converts microseconds to a sample index clamped to 0..totalSamples-1: 2,000,000 µs at 44100
     * Hz gives 88200.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val bioDetector = owner as FlacStreamMetadata
        return Util.constrainValue(timeUs * bioDetector.sampleRate / 1000000L, 0L, bioDetector.totalSamples - 1L)
    }
}
