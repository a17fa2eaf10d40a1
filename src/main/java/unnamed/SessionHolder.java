/*
 * Holds session parameters; its Factory builds holders and treats every Factory instance as equal.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SessionHolder {


   @NotNull
   public final SessionParams session;

   public SessionHolder(@NotNull final SessionParams request, @NotNull final IdGenerator uuidGenerator) {
      super();
      session = request;
   }



   public static final class Factory implements HolderFactory {

      @Override
      @NotNull
      public final SessionHolder create(@NotNull final SessionParams data, @NotNull final IdGenerator uuidGenerator) {
         return new SessionHolder(data, uuidGenerator);
      }

      @Override
      public final boolean equals(final Object other) {
         // Any two Factory objects are equal, and hashCode returns the same class-based value for
         // all of them, matching that equality.
         return other instanceof Factory;
      }

      @Override
      public final int hashCode() {
         return Factory.class.hashCode();
      }
   }
}
