/*
 * Accumulates JSON text in a growable char array, where length marks the filled prefix.
 * appendQuoted adds quotes around a string and escapes characters according to the ESCAPE_MARKERS
 * and ESCAPE_STRINGS tables. toString copies the filled prefix, and recycle offers the array to a
 * shared pool, so it belongs at the end of a builder's use.
 */
package unnamed

/**
 * Lightweight replacement for [StringBuilder] used when writing JSON output.
 */
internal class JsonStringBuilder() {
    /**
     * Because it starts empty, doubling from position zero gives zero, so the first append grows
     * the array to exactly the size it needs.
     */
    private var buffer = CharArray(0)
    var length: Int = 0
        private set

    fun ensureCapacity(currentPosition: Int, extra: Int) {
        val desiredSize = currentPosition + extra
        if (buffer.size <= desiredSize) {
            // The array at least doubles. For example, ensureCapacity(10, 3) with a 12-char array
            // gives desired 13, which is below 20, so the array grows to 20.
            val newSize = if (desiredSize < 2 * currentPosition) currentPosition * 2 else desiredSize
            buffer = buffer.copyOf(newSize)
        }
    }
    
    fun appendChar(char: Char) {
        ensureCapacity(length, 1)
        buffer[length++] = char
    }
    
    fun appendLong(value: Long) = appendString(value.toString())
    
    fun appendString(text: String) {
        // An empty string changes nothing and returns before any capacity check.
        if (text.isEmpty()) return
        ensureCapacity(length, text.length)
        text.toCharArray(buffer, length, 0, text.length)
        length += text.length
    }
    
    fun appendQuoted(text: String) {
        // Room is reserved for the text plus both quotes, which is enough for the common case
        // where nothing needs escaping.
        ensureCapacity(length, text.length + 2)
        var currentLength = length
        val buffer = buffer
        buffer[currentLength] = '\"'
        currentLength += 1
        text.toCharArray(buffer, currentLength, 0, text.length)
        val quotePosition = currentLength + text.length
        for (index in currentLength until quotePosition) {
            val char = buffer[index]
            // A nonzero marker means the character needs escaping. Codes at or beyond the table
            // size are never escaped.
            if (char.code < ESCAPE_MARKERS.size && ESCAPE_MARKERS[char.code] != 0.toByte()) {
                // Rewrite the text from the first character needing an escape
                val textStart = index - currentLength
                // Output restarts at the first offending character and overwrites the raw copy,
                // while earlier characters stay as copied.
                currentLength = index
                for (textIndex in textStart until text.length) {
                    // Two slots cover a plain character or a backslash pair. Longer replacement
                    // strings reserve their own length below.
                    ensureCapacity(currentLength, 2)
                    val ch = text[textIndex]
                    if (ch.code < ESCAPE_MARKERS.size) { 
                        when (val marker = ESCAPE_MARKERS[ch.code]) {
                            // Marker 1 selects a full replacement string from ESCAPE_STRINGS for
                            // this character code.
                            1.toByte() -> {
                                val escapedString = ESCAPE_STRINGS[ch.code]!!
                                ensureCapacity(currentLength, escapedString.length)
                                escapedString.toCharArray(this.buffer, currentLength, 0, escapedString.length)
                                currentLength += escapedString.length
                                length = currentLength
                            }
                            0.toByte() -> {
                                this.buffer[currentLength] = ch
                                ++currentLength
                            }
                            else -> {
                                // Escape 'special' character
                                this.buffer[currentLength] = '\\'
                                // Any other marker is itself the character written after the
                                // backslash.
                                this.buffer[currentLength + 1] = marker.toInt().toChar()
                                currentLength += 2
                                length = currentLength
                            }
                        }
                    } else {
                        this.buffer[currentLength++] = ch
                    }
                }
                // Room for the closing quote, which the loop did not reserve.
                ensureCapacity(currentLength, 1)
                this.buffer[currentLength] = '\"'
                length = currentLength + 1
                return
            }
        }
        // Fast path: the raw copy needed no escapes, so only the closing quote is added.
        buffer[quotePosition] = '\"'
        length = quotePosition + 1
    }


    override fun toString(): String {
        return String(buffer, 0, length)
    }
    
    fun recycle() {
        val pool = DefaultInstanceHolder.charArrayPool
        // Hand the buffer back to the shared pool unless that would exceed its size limit
        synchronized(pool) {
            // The array is pooled only while pooledSize stays below POOL_SIZE minus its size; for
            // example, a 100-char array is kept only if pooledSize is under POOL_SIZE - 100.
            // Otherwise it is simply dropped.
            val buffersLeft = JsonPoolConfig.POOL_SIZE - buffer.size
            val currentPoolSize = pool.pooledSize
            if (currentPoolSize < buffersLeft) {
                pool.pooledSize = currentPoolSize + buffer.size
                pool.buffers.addLast(buffer)
            }
        }
    }
}
