/*
 * Helpers that work directly on okio Buffer internals (segments and the Options trie), which is
 * why invisible-member checks are suppressed. readUtf8Line decodes one line and consumes its
 * terminator. select matches the buffer's leading bytes against an Options trie by walking the
 * circular segment list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.text.Charsets
import okio.Buffer
import okio.Options
import okio.Segment as BufferSegment

object BufferUtils {
    /**
     * Lowercase hex digit bytes, indexed by nibble value 0 to 15.
     */
    val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)
    fun readUtf8Line(buff: Buffer, limitArg: Long): String {
        var limit = limitArg;
        // limit is the index of the '\n'; a '\r' just before it is dropped too. "ab\r\n" with
        // limit 3 reads "ab" and skips 2; "ab\n" with limit 2 reads "ab" and skips 1.
        return if (limit > 0 && buff[limit - 1] == '\r'.code.toByte()) {
            val s: String = buff.readString(limit - 1, Charsets.UTF_8)
            buff.skip(2)
            s
        } else {
            val s: String = buff.readString(limit, Charsets.UTF_8)
            buff.skip(1)
            s
        }
    }
    // Walks the trie of the options over the buffered segments; returns the index of the
    // matched option, -1 when none matches, or -2 for a truncated match if requested.
    fun select(buffer: Buffer, options: Options, selectTruncated: Boolean): Int {
        // An empty buffer has no head segment, so nothing can match.
        val _head: BufferSegment = buffer.head ?: return if (selectTruncated) -2 else -1
        var _s: BufferSegment? = _head
        var _data: ByteArray = _head.data
        var _pos: Int = _head.pos
        var _limit: Int = _head.limit
        val _options: IntArray = options.trie
        var _trieIndex: Int = 0
        var _prefixIndex: Int = -1
        navigateTrie@ while (true) {
            // Every trie node starts with two ints: a negative value means a scan node of that
            // many bytes, a positive value means a select node with that many choices; the second
            // int is an option that ends here, or -1.
            val _scanOrSelect: Int = _options[_trieIndex++]
            val _possiblePrefixIndex: Int = _options[_trieIndex++]
            if (_possiblePrefixIndex != -1) {
                _prefixIndex = _possiblePrefixIndex
            }
            // The buffer ran out exactly at a node boundary.
            if (_s == null) {
                break@navigateTrie
            }
            var _nextStep: Int = 0
            if (_scanOrSelect < 0) {
                val _trieLimit: Int = _trieIndex + -_scanOrSelect
                while (true) {
                    val _byte: Int = _data[_pos++].toInt() and 0xff
                    // On a mismatch, the longest option that fully matched so far wins.
                    if (_byte != _options[_trieIndex++]) return _prefixIndex
                    val _last: Boolean = _trieIndex == _trieLimit
                    if (_pos == _limit) {
                        _s = _s!!.next!!
                        _pos = _s.pos
                        _limit = _s.limit
                        _data = _s.data
                        // The segments form a ring, so coming back to head means every byte has
                        // been consumed; ending mid-scan counts as truncated.
                        if (_s === _head) {
                            if (!_last) break@navigateTrie
                            _s = null
                        }
                    }
                    if (_last) {
                        _nextStep = _options[_trieIndex]
                        break
                    }
                }
            } else {
                val _selectChoiceCount: Int = _scanOrSelect
                val _selectByte: Int = _data[_pos++].toInt() and 0xff
                val _selectLimit: Int = _trieIndex + _selectChoiceCount
                while (true) {
                    if (_trieIndex == _selectLimit) return _prefixIndex
                    if (_selectByte == _options[_trieIndex]) {
                        // The next-step table sits choiceCount entries after the choice bytes, one
                        // entry for each choice.
                        _nextStep = _options[_trieIndex + _selectChoiceCount]
                        if (_pos == _limit) {
                            _s = _s!!.next!!
                            _pos = _s.pos
                            _limit = _s.limit
                            _data = _s.data
                            if (_s === _head) {
                                _s = null
                            }
                        }
                        break
                    }
                    _trieIndex++
                }
            }
            // A non-negative step is the matched option index; a negative one is the negated trie
            // index of the next node, e.g. -10 continues at index 10.
            if (_nextStep >= 0) return _nextStep
            _trieIndex = -_nextStep
        }
        return if (selectTruncated) -2 else _prefixIndex
    }
}
