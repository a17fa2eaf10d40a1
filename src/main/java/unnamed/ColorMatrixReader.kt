package unnamed

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter

/**
 * Reads the colour matrix that a platform ColorMatrixColorFilter holds.
 */
object ColorMatrixReader {
    fun read(filter: ColorMatrixColorFilter): FloatArray {
        val matrix = ColorMatrix()
        filter.getColorMatrix(matrix)
        return matrix.array
    }
}
