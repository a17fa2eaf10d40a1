/*
 * Serves as two callbacks, and the role decides what state holds. As an Updater callback, state is
 * a PlaybackSnapshot, which is forwarded to the listener. As a download callback, state is the
 * list of rule entries. In that role the downloaded file is parsed into named tensors, its keys
 * are renamed by the RuleMap aliases, and a RuleMap is built. Each entry then gets its own rule
 * file, downloaded when missing, passed to a SlaveCallback. A failure at any step before the loop
 * yields null, and then no entry is processed.
 */
package unnamed

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.text.Charsets
import org.json.JSONObject
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class RuleFileLoader(val state: Any?) : Updater.Callback<PlayerListener>, FileDownloadTask.Callback {
    override fun onFileReady(file: File) {
        val files = state as List<RuleEntry>
        val rules = readRules(file)

        // A null from readRules makes ruleMap null, and nothing further happens.
        val ruleMap = rules?.let {
            // Renames the keys that have an alias; an alias of null drops the whole map.
            val aliases = if (CrashShieldHandler.isObjectCrashing(RuleMap::class.java)) {
                null
            } else {
                try {
                    RuleMap.aliases
                } catch (e: Throwable) {
                    // The throwable is reported to CrashShieldHandler under RuleMap, and aliasing goes on
                    // with null.
                    CrashShieldHandler.handleThrowable(e, RuleMap::class.java)
                    null
                }
            }
            val dict = HashMap<String, Tensor>()

            for ((rule, value) in it) {
                var newRule = rule
                if (aliases != null && aliases.containsKey(rule)) {
                    newRule = aliases[rule] ?: return@let null
                }
                // Keys without an alias keep their name. If two keys end up with the same name,
                // the later one in iteration order wins.
                dict[newRule] = value
            }

            dict
        }

        // An exception from the RuleMap constructor also gives null, so no entry is handled.
        val model = ruleMap?.let { dict ->
            try {
                RuleMap(dict)
            } catch (e: Exception) {
                null
            }
        }

        if (model != null) {
            for (entry in files) {
                // For example, code "en" and suffix "x" give "en_x_rule".
                val ruleFileName = "${entry.code}_" + entry.suffix + "_rule"
                val slaveCallback = SlaveCallback(entry, model)
                val file = File(RuleStorage.directory(), ruleFileName)
                val url = entry.url

                // A download starts only when the entry has a URL and the file is missing.
                // Otherwise the path goes straight to the callback, whether or not the file
                // exists.
                if (url != null && !file.exists()) {
                    FileDownloadTask(url, file, slaveCallback).execute()
                } else {
                    slaveCallback.onFileReady(file)
                }
            }
        }
    }

    override fun invoke(listener: PlayerListener) {
        // In this role state holds the playback state and the play-when-ready flag.
        val playbackSnapshot = state as PlaybackSnapshot
        listener.onPlayWhenReadyChanged(playbackSnapshot.playbackState, playbackSnapshot.playWhenReady)
    }

    /**
     * The file layout is a 4-byte little-endian header length n, then n bytes of UTF-8 JSON
     * mapping each name to its dimensions, then little-endian float32 data for each name in sorted
     * name order.
     */
    private fun readRules(file: File): Map<String, Tensor>? {
        if (CrashShieldHandler.isObjectCrashing(RuleStorage::class.java)) {
            return null
        }
        return try {
            try {
                val stream = FileInputStream(file)
                val size = stream.available()

                val dataInputStream = DataInputStream(stream)
                val byteArrayData = ByteArray(size)

                dataInputStream.use {
                    it.readFully(byteArrayData)
                }

                // Fewer than 4 bytes means there is no header length to read.
                if (size < 4) {
                    return null
                }

                val bb = ByteBuffer.wrap(byteArrayData, 0, 4)
                bb.order(ByteOrder.LITTLE_ENDIAN)
                val int = bb.int
                var metaIndex: Int
                // c is the read cursor and starts just past the length field and the JSON header.
                // With n = 20, data starts at byte 24.
                var c: Int = 4 + int

                if (size < c) {
                    return null
                }

                val str = JSONObject(String(byteArrayData, 4, int, Charsets.UTF_8))
                val jsonNames = str.names() ?: return null

                val dictionary = HashMap<String, Tensor>()
                val jsonNamesLength = jsonNames.length()
                val metas = Array(jsonNamesLength) { jsonNames.getString(it) }

                if (jsonNamesLength > 1) {
                    // Sorting matches the data blocks, which follow the names in lexicographic
                    // order.
                    metas.sort()
                }

                for (key in metas) {
                    val metaJsonArray = str.getJSONArray(key)
                    val metaJsonArrayLength = metaJsonArray.length()
                    val dims = IntArray(metaJsonArrayLength)
                    var count = 1

                    for (i in 0 until metaJsonArrayLength) {
                        dims[i] = metaJsonArray.getInt(i)
                        // count is the product of the dimensions. For example, [2, 3] gives 6
                        // floats, which take 24 bytes.
                        count *= dims[i]
                    }

                    val size2: Int = count * 4
                    metaIndex = c
                    val c2: Int = c + size2

                    // A block that would run past the end of the file discards the whole map.
                    if (c2 > size) {
                        return null
                    }

                    val bb2 = ByteBuffer.wrap(byteArrayData, metaIndex, size2)
                    bb2.order(ByteOrder.LITTLE_ENDIAN)

                    val tensor = Tensor(dims)
                    bb2.asFloatBuffer().get(tensor.data, 0, count)

                    dictionary[key] = tensor
                    // Moves the cursor to the start of the next name's block.
                    c = c2
                }

                dictionary
            } catch (e: Exception) {
                null
            }
        } catch (e: Throwable) {
            // Throwables that are not caught above, errors included, are reported under
            // RuleStorage, and the result is null.
            CrashShieldHandler.handleThrowable(e, RuleStorage::class.java)
            null
        }
    }
}
