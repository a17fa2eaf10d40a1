/*
 * Writes objects in protocol buffer wire format: each field's number comes from a ProtoAnnotation
 * in its descriptor, and the wire type follows the value's Java type. encodeObject dispatches on
 * the runtime type. It handles strings, collections, maps, numbers, booleans and byte arrays
 * itself. Other objects go to a per-class object encoder, a per-class value encoder, an enum
 * number or the fallback encoder. Nested messages are encoded twice, once into a counting stream
 * to learn their length, which temporarily swaps the shared output field. The public write methods
 * skip zero, empty and null values at their own level.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufWriter implements ValueWriter {
  /**
   * Strings are written as UTF-8 bytes.
   */
  public static final Charset UTF8 = Charset.forName("UTF-8");

  /**
   * Map entries are written as nested messages whose key is field 1 and value field 2, described
   * by these two descriptors.
   */
  public static final FieldDescriptor keyFieldDescriptor;

  public static final FieldDescriptor valueFieldDescriptor;
  public static final MapEntryEncoder mapEntryEncoder;
  /**
   * A single context is reused for every value-encoder call; its field, inline flag and
   * skipDefault are overwritten before each use, so those calls must not interleave.
   */
  public final ValueEncoderContext valueEncoderContext = new ValueEncoderContext(this);
  /**
   * Not final: encodeNested points it at a counting stream during the measuring pass and restores
   * it afterwards.
   */
  public OutputStream output;
  /**
   * Looked up by exact runtime class, so a subclass does not match its parent's encoder.
   */
  public final Map<Class<?>, TypedResultCallback<?>> objectEncoders;
  public final Map<Class<?>, ObjectEncoder<?>> valueEncoders;
  /**
   * Used for any object that no map entry, enum rule or built-in type covers.
   */
  public final TypedResultCallback<Object> fallbackEncoder;

  static {
    HashMap keyProperties = AnnotationMaps.of(ProtoAnnotation.class, new ProtoTagAnnotation(1));
    keyFieldDescriptor = new FieldDescriptor("key", MapUtils.unmodifiable(keyProperties));
    HashMap valueProperties = AnnotationMaps.of(ProtoAnnotation.class, new ProtoTagAnnotation(2));
    valueFieldDescriptor = new FieldDescriptor("value", MapUtils.unmodifiable(valueProperties));
    mapEntryEncoder = new MapEntryEncoder();
  }

  public ProtobufWriter(
      ByteArrayOutputStream outputStream,
      Map objectEncoders,
      Map valueEncoders,
      TypedResultCallback fallbackEncoder) {
    this.output = outputStream;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Throws EncodingException when the descriptor has no ProtoAnnotation; callers shift the result
   * left by 3 to form the tag.
   */
  public static int getFieldNumber(FieldDescriptor field) {
    ProtoAnnotation annotation =
        (ProtoAnnotation) field.properties.get(ProtoAnnotation.class);
    if (annotation == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return ((ProtoTagAnnotation) annotation).tag;
  }

  public void writeVarint32(int value) throws IOException {
    // Emits seven bits per byte, low bits first, with the high bit set on every byte but the last,
    // so 300 becomes 0xAC 0x02; the unsigned shift makes a negative int end after five bytes.
    while ((value & ~0x7F) != 0) {
      output.write((value & 0x7F) | 0x80);
      value >>>= 7;
    }
    output.write(value & 0x7F);
  }

  public void writeVarint64(long value) throws IOException {
    // Same scheme over 64 bits, so a negative long takes ten bytes.
    while ((value & ~0x7FL) != 0) {
      output.write(((int) value & 0x7F) | 0x80);
      value >>>= 7;
    }
    output.write(((int) value & 0x7F));
  }

  public void encodeDoubleField(@NonNull FieldDescriptor field, double doubleValue, boolean skipDefault)
      throws IOException {

    // Under skipDefault, 0.0 is dropped, and -0.0 too, since it compares equal.
    if (skipDefault && doubleValue == 0.0) {
      return;
    }

    // Wire type 1: 64-bit little-endian value.
    writeVarint32((getFieldNumber(field) << 3) | 1);
    // After the tag, for example 25 for field 3 ((3 << 3) | 1), come the eight little-endian bytes
    // of the double.
    this.output.write(
        ByteBuffer.allocate(8)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putDouble(doubleValue)
            .array());
  }

  public void encodeNested(
      TypedResultCallback encoder, FieldDescriptor field, Object obj, boolean skipDefault)
      throws IOException {
    long size;
    // First pass only measures the encoded length.
    try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
      countingOutputStream.count = 0L;
      // The length prefix must precede the body, so the encoder first runs against a counting
      // stream; finally restores the real output even if encoding throws.
      OutputStream originalOutputStream = output;
      output = countingOutputStream;
      try {
        encoder.encode(obj, this);
      } finally {
        output = originalOutputStream;
      }
      // size is the number of bytes the nested encoder wrote.
      size = countingOutputStream.count;
    }

    // An empty nested message is omitted only under skipDefault; otherwise a tag and a zero length
    // are written.
    if (skipDefault && size == 0) {
      return;
    }

    // Wire type 2: length-delimited.
    writeVarint32((getFieldNumber(field) << 3) | 2);
    writeVarint64(size);
    // The encoder runs a second time to write the body, so it must produce the same bytes both
    // times or the length prefix will be wrong.
    encoder.encode(obj, this);
  }

  public void encodeObject(@NonNull FieldDescriptor field, Object obj, boolean skipDefault)
      throws IOException {
    // Null writes nothing, whatever skipDefault says.
    if (obj == null) {
      return;
    }

    if (obj instanceof CharSequence) {
      CharSequence str = (CharSequence) obj;

      if (skipDefault && str.length() == 0) {
        return;
      }

      writeVarint32((getFieldNumber(field) << 3) | 2);

      // The length prefix counts UTF-8 bytes, not chars; "hi" as field 2 comes out as 0x12 0x02
      // followed by its two bytes.
      final byte[] bytes = str.toString().getBytes(UTF8);
      writeVarint32(bytes.length); // Encode the string as a byte array.
      output.write(bytes);

    } else if (obj instanceof Collection) {
      // Each element is written as a separate occurrence of the same field; zero or empty elements
      // are kept, while null elements still write nothing.
      for (Object element : (Collection) obj) {
        // There's already a tag number in this encoder, so we don't pass down a field
        encodeObject(field, element, /* skipDefault */ false);
      }
    } else if (obj instanceof Map) {
      Map map = (Map) obj;
      // Each entry becomes its own nested message under the same field, encoded by
      // mapEntryEncoder, and empty entries are still written.
      for (Object entry : map.entrySet()) {
        // Map.Entry objects in protos are just like a key-value pair of the field
        encodeNested(mapEntryEncoder, field, entry, /* skipDefault */ false);
      }

    } else if (obj instanceof Double) {
      encodeDoubleField(field, (double) obj, skipDefault); // Already boxed, so just unbox it.

    } else if (obj instanceof Float) {

      // 0f is dropped only under skipDefault, and -0f too, since it compares equal.
      float valueFloat = (float) obj; // Already boxed, so just unbox it.
      if (!skipDefault || valueFloat != 0f) {

        // Wire type 5: 32-bit little-endian value.
        writeVarint32((getFieldNumber(field) << 3) | 5);
        this.output.write(
            ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putFloat(valueFloat)
                .array());
      }

    } else if (obj instanceof Number) {
      // Any other Number is widened to long and written as a varint, so the tag is just the field
      // number shifted by 3, with wire type 0.
      long valueLong = ((Number) obj).longValue();

      if (!skipDefault || valueLong != 0) {
        ProtoAnnotation annotation =
            (ProtoAnnotation) field.properties.get(ProtoAnnotation.class);
        if (annotation == null) {
          throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((ProtoTagAnnotation) annotation).tag << 3);
        writeVarint64(valueLong);
      }
    } else if (obj instanceof Boolean) {
      // Booleans become varint 0 or 1, so false is skipped under skipDefault.
      boolean truthValue = (Boolean) obj;
      // encodeVarintField will handle skipping. false == 0
      encodeVarintField(field, truthValue ? 1 : 0, skipDefault);
    } else if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      // Byte arrays are length-delimited like strings but written without conversion.
      if (skipDefault && bytes.length == 0) {
        return;
      }
      writeVarint32((getFieldNumber(field) << 3) | 2);
      writeVarint32(bytes.length);
      this.output.write(bytes);

    } else {
      // The lookup order decides the encoding: a registered object encoder wins over a value
      // encoder, which wins over enum handling, and the fallback comes last.
      TypedResultCallback objectEncoder = (TypedResultCallback)
          objectEncoders.get(obj.getClass());
      if (objectEncoder != null) {
        encodeNested(objectEncoder, field, obj, skipDefault);
      } else {
        ObjectEncoder valueEncoder = (ObjectEncoder) valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
          // The value encoder writes through the shared context, which is first told the field and
          // the skip rule.
          valueEncoderContext.inline = false;
          valueEncoderContext.field = field;
          valueEncoderContext.skipDefault = skipDefault;
          valueEncoder.encode(obj, valueEncoderContext);
        } else if (obj instanceof ProtoEnum) {
          // Enums skip a zero value whatever the caller passed; ProtoEnum values use their own
          // number and plain enums their ordinal, so ordinal 0 is never written.
          encodeVarintField(field, ((ProtoEnum) obj).getNumber(), /* skipDefault */ true);

        } else if (obj instanceof Enum) {
          encodeVarintField(field, ((Enum) obj).ordinal(), /* skipDefault */ true);

        } else {
          encodeNested(fallbackEncoder, field, obj, skipDefault);
        }
      }
    }
  }

  public void encodeVarintField(
      @NonNull FieldDescriptor field, int intValue, boolean skipDefault) throws IOException {

    // A zero int is dropped under skipDefault; otherwise tag and value follow, so field 1 with
    // value 150 gives 0x08 0x96 0x01.
    if (skipDefault && intValue == 0) {
      return;
    }

    ProtoAnnotation annotation =
        (ProtoAnnotation) field.properties.get(ProtoAnnotation.class);
    if (annotation == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    writeVarint32(((ProtoTagAnnotation) annotation).tag << 3);
    writeVarint32(intValue);
  }

  @NonNull
  @Override
  public ValueWriter writeInt(
      @NonNull FieldDescriptor field, int arg) throws IOException {
    encodeVarintField(field, arg, true); // skipDefault

    // Returns this so field writes can be chained.
    return this;
  }

  @NonNull
  @Override
  public ValueWriter writeDouble(
      @NonNull FieldDescriptor field, double arg) throws IOException {
    encodeDoubleField(field, arg, true); // skipDefault

    return this;
  }

  @NonNull
  @Override
  public ValueWriter writeBoolean(
      @NonNull FieldDescriptor field, boolean arg) throws IOException {
    encodeVarintField(field, arg ? 1 : 0, true); // skipDefault
    return this;
  }

  @Override
  @NonNull
  public ValueWriter writeObject(@NonNull FieldDescriptor field, Object obj) throws IOException {
    encodeObject(field, obj, true); // skipDefault

    return this;
  }

  @NonNull
  @Override
  public ValueWriter writeLong(@NonNull FieldDescriptor field, long arg) throws IOException {
    // A zero long is always skipped here; a nonzero one is written as the tag (field number << 3)
    // and then a 64-bit varint.
    if (arg != 0) {
      ProtoAnnotation annotation =
          (ProtoAnnotation) field.properties.get(ProtoAnnotation.class);
      if (annotation == null) {
        throw new EncodingException("Field has no @Protobuf config");
      }
      writeVarint32(((ProtoTagAnnotation) annotation).tag << 3);
      writeVarint64(arg);
    }

    return this;
  }
}
