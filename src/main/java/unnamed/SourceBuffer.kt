/*
 * Pairs an okio BufferedSource with a mutable size that defaults to 262144.
 */
package unnamed

import okio.BufferedSource

class SourceBuffer(val source: BufferedSource) {
    var bufferSize = 256L * 1024
}
