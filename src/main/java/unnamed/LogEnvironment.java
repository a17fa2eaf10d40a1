/*
 * Enumerates log environments, each with a fixed integer code from 0 to 3 that getValue exposes.
 */
package unnamed;

public enum LogEnvironment implements IntValued {
   LOG_ENVIRONMENT_UNKNOWN(0),
   LOG_ENVIRONMENT_AUTOPUSH(1),
   LOG_ENVIRONMENT_STAGING(2),
   LOG_ENVIRONMENT_PROD(3);

   public final int value;

   private LogEnvironment(int value) {
      this.value = value;
   }

   @Override
   public final int getValue() {
      return this.value;
   }
}
