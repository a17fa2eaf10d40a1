/*
 * Allocates a zero-filled flat float buffer whose length is the product of shape's dimensions.
 */
package unnamed

class Tensor(var shape: IntArray) {
    var data: FloatArray
    var size: Int

    init {
        this.size = computeSize(shape)
        this.data = FloatArray(size)
    }

    companion object {
        /**
         * For example, [2,3,4] gives 2*3*4 = 24; any 0 dimension gives 0, and an Int overflow
         * wraps silently.
         */
        fun computeSize(shape: IntArray): Int {
            if (shape.isEmpty()) {
                throw java.lang.UnsupportedOperationException("Empty array can't be reduced.");
            }
            var accumulator = shape[0];
            for (i in 1 until shape.size) {
                accumulator *= shape[i];
            }
            return accumulator;
        }
    }
}
