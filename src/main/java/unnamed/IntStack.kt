/*
 * Int stack on an array of 10 slots that doubles when full; pop needs size > 0.
 */
package unnamed

class IntStack {
    var size = 0
    var arr = IntArray(10)

    fun pop(): Int {
        return arr[--size]
    }

    fun push(v: Int) {
        if (size >= arr.size) {
            arr = arr.copyOf(arr.size * 2)
        }
        arr[size++] = v
    }
}
