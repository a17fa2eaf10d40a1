package unnamed

import androidx.media3.extractor.DefaultExtractorInput
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A varint read from a stream: its first byte gives its length, and its marker bit is stripped. */
@RunWith(RobolectricTestRunner::class)
class VarintReaderTest {
    @Test
    fun aTwoByteVarintIsDecoded() {
        val bytes = ByteArrayInputStream(byteArrayOf(0x41, 0x23))
        val input = DefaultExtractorInput({ buffer, offset, length -> bytes.read(buffer, offset, length) }, 0, 2)

        assertEquals(0x123L, VarintReader().readVarintFrom(input, false, true, 8))
    }
}
