/*
 * Output sink for one media track. Implementations receive a format, sample bytes from either a
 * DataReader or a ParsableByteArray, and per-sample metadata that may carry encryption details in
 * CryptoData. The default methods forward to the abstract readData and writeData;
 * writeDataAtOffset fixes the offset at 0.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;

import java.io.IOException;
import java.util.Arrays;

public interface TrackOutput {
   /**
    * Forwards its arguments unchanged to readData and returns its result.
    */
   default int readWithDefaults(DataReader dataReader, int i, boolean readToEndOfStream) throws IOException {
      return this.readData(dataReader, i, readToEndOfStream);
   }

   void setFormat(Format format);

   int readData(DataReader input, int length, boolean readToEndOfStream) throws IOException;

   /**
    * Despite its name, this always passes offset 0 to writeData.
    */
   default void writeDataAtOffset(int length, ParsableByteArray data) {
      this.writeData(data, length, 0);
   }

   void writeData(ParsableByteArray data, int length, int offset);

   void sampleMetadata(long time, int flags, int size, int offset, TrackOutput.CryptoData cryptoData);

   /**
    * Encryption details for a sample: the mode, the key bytes, and the counts of encrypted and
    * clear blocks.
    */
   public static final class CryptoData {
      public final int cryptoMode;
      public final byte[] keyData;
      public final int encryptedBlocks;
      public final int clearBlocks;

      public CryptoData(int cryptoMode, int encryptedBlocks, int clearBlocks, byte[] keyData) {
         this.cryptoMode = cryptoMode;
         this.keyData = keyData;
         this.encryptedBlocks = encryptedBlocks;
         this.clearBlocks = clearBlocks;
      }

      @Override
      public final boolean equals(Object other) {
         boolean result = true;
         if (this == other) {
            return true;
         } else if (other != null) {
            if (this.getClass() != other.getClass()) {
               return false;
            } else {
               TrackOutput.CryptoData data = (TrackOutput.CryptoData)other;
               // Key bytes are compared by content, so two instances holding different arrays with
               // equal bytes are equal.
               if (this.cryptoMode != data.cryptoMode || this.encryptedBlocks != data.encryptedBlocks || this.clearBlocks != data.clearBlocks || !Arrays.equals(this.keyData, data.keyData)) {
                  result = false;
               }

               return result;
            }
         } else {
            return false;
         }
      }

      @Override
      public final int hashCode() {
         // For example, null keyData (hash 0) with mode 1, 2 encrypted and 3 clear blocks gives
         // ((0 + 31) * 31 + 2) * 31 + 3 = 29856.
         return ((Arrays.hashCode(this.keyData) + this.cryptoMode * 31) * 31 + this.encryptedBlocks) * 31 + this.clearBlocks;
      }
   }
}
