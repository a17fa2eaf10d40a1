/*
 * Builds decoders only for encodings in a fixed supported set, and hands the shared params
 * serializer and object decoder factory to each EncodingDecoder it creates. An encoding outside
 * the set raises IllegalArgumentException whose message names both that encoding and the whole
 * set.
 */
package unnamed;

import java.util.Set;

public final class EncodingFactory implements DecoderFactory {
   public final Set<Encoding> encodings;
   public final ObjectDecoderFactory decoderFactory;
   public final ParamsSerializer paramsSerializer;

   public EncodingFactory(Set encodings, DefaultParamsSerializer paramsSerializer, ObjectDecoderFactory decoderFactory) {
      this.encodings = encodings;
      this.paramsSerializer = paramsSerializer;
      this.decoderFactory = decoderFactory;
   }

   @Override
   public final EncodingDecoder create(String key, Encoding encoding, Transformer3 handler) {
      Set<Encoding> supportedEncodings = this.encodings;
      // Membership uses the set's own lookup, so it relies on Encoding's equals, and on hashCode
      // too when the set is hash based.
      if (!supportedEncodings.contains(encoding)) {
         throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, supportedEncodings));
      } else {
         return new EncodingDecoder<>(this.paramsSerializer, key, encoding, handler, this.decoderFactory);
      }
   }
}
