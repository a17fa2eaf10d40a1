/*
 * Reads one JSON element by peeking at the next token without consuming it. Strings and other
 * literals become primitive values, a bracket starts an array and a brace starts an object. Any
 * other token makes the lexer fail.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.JsonTreeReader
import kotlinx.serialization.json.internal.TC_BEGIN_LIST
import kotlinx.serialization.json.internal.TC_BEGIN_OBJ
import kotlinx.serialization.json.internal.TC_OTHER
import kotlinx.serialization.json.internal.TC_STRING

internal suspend fun DeepRecursiveScope<Unit, JsonElement>.readDeepRecursive(reader: JsonTreeReader): JsonElement {
    val tc = reader.lexer.peekNextToken()
    return when {
        tc == TC_STRING -> reader.readValue(true)

        tc == TC_OTHER -> reader.readValue(false)

        tc == TC_BEGIN_LIST -> reader.readArray()

        tc == TC_BEGIN_OBJ -> with(reader) { readObject() }

        else -> reader.lexer.fail("Can't begin reading element, unexpected token")
    }
}
