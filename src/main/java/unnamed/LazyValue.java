/*
 * Holds a message value and its serialized bytes, each filled lazily under the object's lock using
 * double-checked reads of volatile fields. getOrInit installs a given default when no value is
 * set, getResult serializes the value on first request, and equals compares either by message or
 * by bytes.
 */
package unnamed;

public class LazyValue {

   public volatile ByteString cachedResult;
   public volatile MessageLiteApi value;


   static {
      ExtensionRegistryInit.ensureInitialized();
   }

   public final MessageLiteApi getOrInit(MessageLiteApi defaultInstance) {
      if(this.value == null) {
         synchronized(this) {
            MessageLiteApi current = this.value;
            if(current == null) {
               try {
                  // keeps the checked catch clause legal
                  if(false) {
                     throw (InvalidProtocolException)null;
                  }
                  // Installing the default also sets the cached bytes to empty, so a later
                  // getResult returns empty bytes rather than the default's serialization.
                  this.value = defaultInstance;
                  this.cachedResult = ByteString.EMPTY;
               } catch (InvalidProtocolException exception) {
                  this.value = defaultInstance;
                  this.cachedResult = ByteString.EMPTY;
               }
            }
         }
      }

      return this.value;
   }

   public final ByteString getResult() {
      if(this.cachedResult != null) {
         return this.cachedResult;
      } else {
         synchronized(this) {
            if(this.cachedResult == null) {
               // When neither a value nor bytes are set, the cached bytes become empty.
               if(this.value == null) {
                  this.cachedResult = ByteString.EMPTY;
               } else {
                  this.cachedResult = this.value.toByteString();
               }

               return this.cachedResult;
            }

            return this.cachedResult;
         }
      }
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LazyValue)) {
         return false;
      } else {
         LazyValue otherValue = (LazyValue)other;
         MessageLiteOrBuilder message = this.value;
         MessageLiteOrBuilder otherMessage = otherValue.value;
         if(message == null && otherMessage == null) {
            return this.getResult().equals(otherValue.getResult());
         } else if(message != null && otherMessage != null) {
            return message.equals(otherMessage);
         } else if(message != null) {
            // When only one side has a message, the other side is first initialised with that
            // message's default instance, so calling equals can change the other object.
            return message.equals(otherValue.getOrInit(message.getDefaultInstanceForType()));
         } else {
            return this.getOrInit(otherMessage.getDefaultInstanceForType()).equals(otherMessage);
         }
      }
   }

   @Override
   public int hashCode() {
      // A constant hash stays consistent with equals whichever form, message or bytes, each side
      // holds.
      return 1;
   }
}
