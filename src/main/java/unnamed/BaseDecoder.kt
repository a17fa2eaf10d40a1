/*
 * Provides a decoding base whose typed accessors feed every element-decoding call, so a subclass
 * supplies a few values and gets the CompositeDecoder surface with them. Byte, short, int and long
 * come from abstract properties, while float, double, char, string and boolean throw through
 * throwUntypedError unless overridden. Structure and element-decoder calls return this same
 * instance, so nested decoding reads the same values. Checked index lookups are built on
 * readIndexAt and readIndexAfter, and unbindServiceConnection manages the per-config connection
 * set of an instance that is also a ConnectionManager.
 */
package unnamed

import android.graphics.Path
import android.graphics.Typeface
import android.os.HandlerThread
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * Base decoder that rejects untyped values unless a subclass supplies them. [kind] selects
 * the behaviour of [toString].
 */
abstract class BaseDecoder(@JvmField val kind: Int) : ValueAccessors, CompositeDecoder, ValueDecoder {
    companion object {
        /**
         * JvmField fields are exposed as static fields shared by all instances, not held per
         * decoder.
         */
        @JvmField
        val lock = Any()
        @JvmField
        var handlerThread: HandlerThread? = null
        @JvmField
        var connectionCallbacks: ConnectionCallbacks? = null
        @JvmField
        var connectionSupervisor: ConnectionManager? = null
    }

    abstract fun writeBytes(data: ByteArray, length: Int, offset: Int)
    abstract fun accepts(what: ValueType): Boolean

    abstract fun evaluate(type: KClass<*>, serializers: List<*>): KSerializer<*>?
    abstract fun parseList(tags: String, values: List<String?>): List<SharedPlaceholder>
    abstract fun applyTypeface(typeface: Typeface?, isEnabled: Boolean)
    abstract fun bindService(
        config: ServiceConfig,
        callback: ServiceConnectionCallback,
        session: String?,
        executor: Executor?,
    ): Boolean

    abstract fun unbindService(binding: ServiceBinding)

    abstract fun setPosition(position: Int)
    abstract fun wrapArrayBuffer(delegate: SizedLongBuffer, buffer: ByteBuffer): WrappedBuffer?
    abstract fun readIndexAt(index: Int): Int
    abstract fun readIndexAfter(index: Int): Int
    abstract fun getPath(startX: Float, startY: Float, endX: Float, endY: Float): Path
    abstract fun process(request: Request): Any?
    abstract fun findDecoder(cls: KClass<*>, name: String?): Provider2<*>?
    abstract fun findEncoder(cls: KClass<*>, value: Any): EncoderStrategy?

    open fun throwUntypedError(): Nothing =
        throw IllegalInputException("${this::class} can't retrieve untyped values")

    /**
     * Getters below that call throwUntypedError fail by default; a subclass overrides only the
     * kinds it can provide.
     */
    override val alpha: Float
        get() = throwUntypedError()

    abstract override val flags: Byte

    abstract override val priority: Short

    abstract override val count: Int

    abstract override val duration: Long

    override val scale: Double
        get() = throwUntypedError()

    override val separator: Char
        get() = throwUntypedError()

    override val label: String
        get() = throwUntypedError()

    override val isEnabled: Boolean
        get() = throwUntypedError()

    /**
     * Defaults to true, which makes decodeNullableSerializableElement decode instead of returning
     * null.
     */
    override val isActive: Boolean
        get() = true

    /**
     * Any kind other than 12 falls back to the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            // Kind 12 is always an Inner instance and prints its wrapped value.
            12 -> (this as Inner).value.toString()
            else -> super.toString()
        }
    }

    /**
     * Descriptor, index and previousValue are ignored; the deserializer reads from this decoder
     * directly.
     */
    override fun decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: Provider2<*>,
        previousValue: Any?,
    ): Any? {
        return decodeSerializableValue(deserializer)
    }

    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean {
        return isEnabled
    }

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double {
        return scale
    }

    override fun endStructure(descriptor: SerialDescriptor) {}
    /**
     * Every element decoder ignores its index, so decodeIntElement returns count for index 0 and
     * index 5 alike.
     */
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int {
        return count
    }

    override fun decodeCharElement(descriptor: DescriptorSource, index: Int): Char {
        return separator
    }

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float {
        return alpha
    }

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long {
        return duration
    }

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String {
        return label
    }

    /**
     * Resolves the element's descriptor, but since withContext returns this, the result is still
     * this decoder.
     */
    override fun decodeElementDecoder(descriptor: DescriptorSource, index: Int): ValueAccessors {
        return withContext(descriptor.getElementDescriptor(index))
    }

    override fun withContext(descriptor: SerialDescriptor): ValueAccessors {
        return this
    }

    override fun decodeShortElement(descriptor: DescriptorSource, index: Int): Short {
        return priority
    }

    override fun decodeSerializableValue(deserializer: Provider2<*>): Any? {
        return deserializer.deserialize(this)
    }

    override fun resolve(descriptor: SerialDescriptor): CompositeDecoder {
        return this
    }

    override fun decodeByteElement(descriptor: DescriptorSource, index: Int): Byte {
        return flags
    }

    override fun decodeNullableSerializableElement(
        descriptor: GeneratedSerialDescriptor,
        index: Int,
        deserializer: KSerializer<*>,
        previousValue: Any?,
    ): Any? {
        // Returns null only for a non-inline target while isActive is false; inline targets are
        // always decoded.
        return if (!deserializer.descriptor.isInline && !isActive) {
            null
        } else {
            decodeSerializableValue(deserializer)
        }
    }

    /**
     * Enum decoding is not supported here and always throws unless a subclass overrides it.
     */
    override fun measure(enumDescriptor: SerialDescriptor): Int {
        throwUntypedError()
    }

    // Returns the index after [index] only if yet another index follows it, else -1.
    override fun checkedNextIndex(index: Int): Int {
        val next = readIndexAt(index)
        if (next == -1) {
            return -1
        }
        // Example: if readIndexAt(3) is 5 and readIndexAt(5) is -1, the result is -1 even though 5
        // exists.
        return if (readIndexAt(next) == -1) -1 else next
    }

    /**
     * Same check as checkedNextIndex, but over readIndexAfter.
     */
    override fun checkedNextIndexAfter(index: Int): Int {
        val next = readIndexAfter(index)
        if (next == -1) {
            return -1
        }
        return if (readIndexAfter(next) == -1) -1 else next
    }

    /**
     * Unchecked counterpart that returns readIndexAfter directly, including -1.
     */
    override fun period(index: Int): Int {
        return readIndexAfter(index)
    }

    override fun nextIndex(index: Int): Int {
        return readIndexAt(index)
    }

    open fun wrapBuffer(buffer: SizedLongBuffer): WrappedBuffer? {
        val data = buffer.buffer
        // Requires position 0, an accessible backing array and zero array offset, so
        // wrapArrayBuffer can use the array from its first byte.
        checkArgument(
            data.position() == 0 && data.hasArray() && data.arrayOffset() == 0
        )
        return wrapArrayBuffer(buffer, data)
    }

    // Removes the connection; once none are left, the actual unbind is scheduled after a delay.
    open fun unbindServiceConnection(
        action: String,
        packageName: String,
        connection: ServiceConnectionCallback,
        flag: Boolean,
    ) {
        // The key is rebuilt from the arguments, so they must match those used when the connection
        // was bound, or the lookup finds nothing and throws.
        val config = ServiceConfig(action, packageName, flag)
        // Only instances that are also a ConnectionManager can use this; any other subclass fails
        // with ClassCastException.
        val manager = this as ConnectionManager
        // Locking the status map keeps lookup, removal and scheduling atomic against other callers
        // that lock the same map.
        synchronized(manager.connectionStatus) {
            val status = manager.connectionStatus[config]
                ?: throw IllegalStateException("Nonexistent connection status for service config: $config")
            if (!status.connections.containsKey(connection)) {
                throw IllegalStateException(
                    "Trying to unbind a GmsServiceConnection  that was not bound before.  config=$config"
                )
            }
            status.connections.remove(connection)
            if (status.connections.isEmpty()) {
                // The message has what 0 and the config as its object; it is delivered after
                // unbindDelayMillis.
                val message = manager.handler.obtainMessage(0, config)
                manager.handler.sendMessageDelayed(message, manager.unbindDelayMillis)
            }
        }
    }
}
