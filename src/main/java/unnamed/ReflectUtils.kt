/*
 * Gathers standalone helpers: reflective lookup of kotlinx.serialization serializers, conversions
 * among rectangle types and packed offsets, copying a collection into an array while tolerating a
 * size that changes during iteration, a composable focus tracker, and a hash of the app's signing
 * certificates. findSerializer drives the lookup and calls callSerializerMethod for its companion
 * stages, returning at the first stage that yields a serializer. The file-level suppressions and
 * opt-in let it use internal serialization classes such as EnumSerializer and NamedCompanion. As a
 * Logger5 it accepts log events and drops them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.security.NoSuchAlgorithmException
import java.util.HashSet
import java.util.LinkedHashMap
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.unit.IntOffset
import kotlin.reflect.KClass
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.NamedCompanion
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

internal object ReflectUtils : Logger5 {

    /**
     * Shared zero-length array that toObjectArray returns for empty input, so every such call
     * yields this same instance.
     */
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    /**
     * Calls the target's declared serializer method whose parameter count equals the number of
     * serializers; returns null if no such method exists or the result is not a KSerializer.
     */
    fun callSerializerMethod(target: Any, vararg serializers: KSerializer<*>): KSerializer<*>? = try {

        // One KSerializer parameter type per argument, so two serializers look up
        // serializer(KSerializer, KSerializer); getDeclaredMethod searches only the target's own
        // class, not inherited methods.
        val params = Array(serializers.size) { KSerializer::class.java }
        val method = target::class.java.getDeclaredMethod("serializer", *params)

        method.invoke(target, *serializers) as? KSerializer<*>

    } catch (ite: InvocationTargetException) {

        // An exception thrown inside serializer is rewrapped in a new InvocationTargetException
        // carrying the cause's message, or the original message if the cause has none; with no
        // cause the original is rethrown.
        ite.cause?.let { throw InvocationTargetException(it, it.message ?: ite.message) }
            ?: throw ite

    } catch (e: NoSuchMethodException) {
        null
    }

    fun getOrientedOffset(offsetScrollState: IntOffset, orientation: Orientation): Int =
        when (orientation) {
            // IntOffset packs x in the high 32 bits and y in the low 32, so vertical yields y and
            // horizontal yields x; for x = 3, y = 5 the result is 5 vertically and 3 horizontally.
            Orientation.Vertical -> (offsetScrollState.packedValue and 0xffffffff).toInt()
            Orientation.Horizontal -> (offsetScrollState.packedValue shr 32).toInt()
        }


    fun toRectF(r: Rect2): RectF = RectF(r.left, r.top, r.right, r.bottom)

    /**
     * Each edge is truncated toward zero by toInt, so 1.9 becomes 1 and -1.9 becomes -1.
     */
    fun toIntRect(r: Rect2): Rect = Rect(r.left.toInt(), r.top.toInt(), r.right.toInt(), r.bottom.toInt())

    /**
     * Looks up a [KSerializer] for [c] by reflection.
     *
     * Enums without [Serializable] or [Polymorphic] get an [EnumSerializer].
     * Interfaces get a [PolymorphicClassSerializer] unless [Serializable] names another serializer.
     *
     * Otherwise these are tried in order: `serializer(...)` on the `Companion` field,
     * `serializer()` on the `INSTANCE` of an object, `serializer(...)` on the nested class
     * annotated with [NamedCompanion], and the `INSTANCE` of the nested `$serializer` class.
     *
     * As a last resort, classes marked with [Polymorphic] or with [Serializable] naming
     * [PolymorphicClassSerializer] get a [PolymorphicClassSerializer]; all others get null.
     */
    fun findSerializer(c: Class<*>, vararg args: KSerializer<*>): KSerializer<*>? {

        if (c.isEnum &&
            c.getAnnotation(Serializable::class.java) == null &&
            c.getAnnotation(Polymorphic::class.java) == null)
        {
            return EnumSerializer(
                c.canonicalName,
                @Suppress("UNCHECKED_CAST")
                c.enumConstants as Array<out Enum<*>>
            )
        }

        if (c.isInterface) {
            val anno = c.getAnnotation(Serializable::class.java) as Serializable?
            val polySerial = if (anno == null || anno.with == PolymorphicClassSerializer::class) {
                @Suppress("UNCHECKED_CAST")
                PolymorphicClassSerializer(c.kotlin as KClass<Any>)
            } else null

            if (polySerial != null) return polySerial
        }

        val companionNullable = try {
            // Any failure, whether a missing field or a read error, counts as no companion.
            c.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
        } catch (e: Throwable) {
            null
        }

        // serializer() method is present in companion object
        val serializerFromCompanion =
            if (companionNullable != null) callSerializerMethod(companionNullable, *args) else null

        if (serializerFromCompanion != null) {
            return serializerFromCompanion
        }

        val instanceSerializer = run {

            // Classes without a canonical name, such as local or anonymous ones, and classes under
            // java. or kotlin. skip this stage.
            if (c.canonicalName == null) return@run null
            if (c.canonicalName!!.startsWith("java.") || c.canonicalName!!.startsWith("kotlin.")) {
                return@run null
            }

            // Exactly one static INSTANCE field typed as c itself is required; none or several
            // skip the stage.
            val instanceField = c.declaredFields
                .filter { it.name == "INSTANCE" && it.type == c && Modifier.isStatic(it.modifiers) }
                .singleOrNull() ?: return@run null

            val instance = instanceField.get(null)

            // c.methods lists public methods, inherited ones included; the method must take no
            // arguments and declare exactly KSerializer as its return type, and several matches
            // count as none.
            val instanceSerializerFunction = c.methods
                .filter {
                    it.name == "serializer" && it.parameterTypes.isEmpty() && it.returnType == KSerializer::class.java
                }
                .singleOrNull()

            instanceSerializerFunction?.invoke(instance) as? KSerializer<*>
        }
        if (instanceSerializer != null) {
            return instanceSerializer
        }

        // Only the first nested class carrying NamedCompanion is used, and its simple name is read
        // as a static field of c.
        val companionFromAnnotation = c.declaredClasses
            .filter { it.getAnnotation(NamedCompanion::class.java) != null }
            .firstOrNull()
            ?.let { annotatedCompanion ->
                try {
                    c.getDeclaredField(annotatedCompanion.simpleName).apply { isAccessible = true }.get(null)
                } catch (e: Throwable) {
                    null
                }
            }

        val companionAnnotated =
            if (companionFromAnnotation != null) callSerializerMethod(companionFromAnnotation, *args) else null

        // getField finds only a public INSTANCE field; a value that is not a KSerializer becomes
        // null through the cast.
        val todoResult = companionAnnotated ?: c.declaredClasses
            .singleOrNull { klass -> klass.simpleName == "\$serializer" }
            ?.let { serializerKlass ->
                return@let try {
                    serializerKlass.getField("INSTANCE").get(null)
                } catch (e: NoSuchFieldException) {
                    null
                }
            } as? KSerializer<*>

        if (todoResult != null) {
            return todoResult
        }

        if (c.getAnnotation(Polymorphic::class.java) != null ||
            (c.getAnnotation(Serializable::class.java) as Serializable?)
                ?.with == PolymorphicClassSerializer::class)
        {
            @Suppress("UNCHECKED_CAST")
            return PolymorphicClassSerializer(c.kotlin as KClass<Any>)
        }

        return null
    }

    fun toObjectArray(collection: Collection<*>): Array<Any?> {

        var r: Array<Any?> = EMPTY_ARRAY

        val size = collection.size
        // A reported size of 0 returns the shared empty array without touching the iterator, as
        // does an iterator that is empty despite a positive size.
        if (size == 0) return r

        val it = collection.iterator()
        if (!it.hasNext()) return r
        // The array starts at the reported size; the loop trims it if the iterator yields fewer
        // elements and grows it if it yields more, so a collection that changes size while being
        // read is still copied whole.
        r = arrayOfNulls<Any>(size).also { result -> result[0] = it.next() }

        var i = 1
        while (true) {
            if (i == r.size) {
                if (!it.hasNext()) return r

                // Grow by about half; when that overflows, cap the size just below Int.MAX_VALUE
                var j = (i * 3 + 1) ushr 1
                // For example, a full array of 10 grows to 31 ushr 1 = 15; once i * 3 + 1 wraps
                // around, j comes out no larger than i, which triggers the cap.
                if (j <= i) {
                    j = Int.MAX_VALUE - 2
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                }
                r = r.copyOf(j)
            } else {
                // Fewer elements than reported: the copy keeps only the i elements actually read.
                if (!it.hasNext()) return r.copyOf(i)
            }
            r[i++] = it.next()
        }
    }

    fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {

        val size = collection.size
        // For an empty collection the caller's array itself is returned, with its first slot set
        // to null when it has one.
        if (size == 0) return array.also { if (it.isNotEmpty()) it[0] = null }

        val it = collection.iterator()
        if (!it.hasNext()) return array.also { if (it.isNotEmpty()) it[0] = null }

        @Suppress("UNCHECKED_CAST")
        var r = if (size <= array.size) array else {
            val component = array.javaClass.componentType
            java.lang.reflect.Array.newInstance(component, size) as Array<Any?>
        }
        r[0] = it.next()

        var i = 1
        while (true) {
            if (i == r.size) {
                // A reused array that is filled exactly gets no null marker.
                if (!it.hasNext()) return r

                // Grow by about half; when that overflows, cap the size just below Int.MAX_VALUE
                var j = (i * 3 + 1) ushr 1
                if (j <= i) {
                    j = Int.MAX_VALUE - 2
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                }
                r = r.copyOf(j)
            } else {
                if (!it.hasNext()) {
                    // The caller's array is null-terminated, any other array is trimmed
                    if (r === array) {
                        // For example, a caller's array of 5 given 3 elements gets null at index 3
                        // and is returned, with the slot after it left as it was.
                        r[i] = null
                        return r
                    }
                    return r.copyOf(i)
                }
            }
            r[i++] = it.next()
        }
    }

    fun fromRectF(f: RectF): Rect2 = Rect2(f.left, f.top, f.right, f.bottom)

    fun toRect(r: IntRect): Rect = Rect(r.left, r.top, r.right, r.bottom)


    /**
     * The state survives recomposition; when source changes, LaunchedEffect restarts collection
     * with an empty list, while the state keeps its last value until the new source emits.
     */
    @JvmStatic
    @Composable fun rememberBooleanState(source: InteractionSource): MutableState<Boolean> =
        remember { mutableStateOf(false) }
            .also { isFocusedState -> LaunchedEffect(source) {
                // Focus events still without their unfocus; the state is true while any is open.
                val focusInteractions = mutableListOf<FocusInteraction.Focus>()
                // Unfocus removes the matching Focus; any other interaction only recomputes the
                // value.
                source.interactions.collect { interaction ->
                    when (interaction) {
                        is FocusInteraction.Focus -> focusInteractions.add(interaction)
                        is FocusInteraction.Unfocus -> focusInteractions.remove(interaction.focus)
                    }
                    isFocusedState.value = focusInteractions.isNotEmpty()
                }
            } }

    /**
     * A missing package or an unavailable SHA1 algorithm returns an empty string.
     */
    fun getSignatureHash(ctx: Context): String = try {

        ctx.packageManager.getPackageInfo(
            ctx.packageName,
            PackageManager.GET_SIGNATURES
        ).signatures.run {

            StringBuilder().also { sb ->

                val digest = java.security.MessageDigest.getInstance("SHA1")

                // digest() resets the MessageDigest, so each entry hashes one signature alone
                // rather than the running concatenation.
                forEachIndexed { i, signature ->
                    digest.update(signature.toByteArray())
                    // Base64.DEFAULT ends each encoding with a newline, so entries read as hash,
                    // newline, colon.
                    sb.append(android.util.Base64.encodeToString(digest.digest(), android.util.Base64.DEFAULT))
                    sb.append(":")
                }

                // The colon after the last entry is removed; with no signatures the result is
                // empty.
                if (sb.isNotEmpty()) sb.delete(sb.length - 1, sb.length)

            }.toString()

        }

    } catch (e: PackageManager.NameNotFoundException) {
        ""
    } catch (e: NoSuchAlgorithmException) {
        ""
    }

    // Discards every log event.
    override fun log(
        level: Int,
        message: String,
        throwable: Throwable?,
        attributes: LinkedHashMap<String, Any?>,
        tags: HashSet<String>,
        timestamp: Long?
    ) {
    }
}
