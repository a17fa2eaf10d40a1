/*
 * Default methods that throw IllegalStateException on every call without reading any argument.
 * Implementers must override each method they actually use.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface UnsupportedDefaults {
   default void unsupportedOperation(Object first, Object second, @NotNull ComposableLambda content) {
      throw (new IllegalStateException("The method is not implemented".toString()));
   }

   default void unsupportedAction(int index, Function1 firstBlock, @NotNull Function1 secondBlock, @NotNull ComposableLambda content) {
      throw (new IllegalStateException("The method is not implemented".toString()));
   }
}
