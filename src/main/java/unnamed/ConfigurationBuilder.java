/*
 * Base for builders that keep an action to apply to a SharedStateHolder; subclasses read the
 * stored function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class ConfigurationBuilder {
   @NotNull
   public final Function1<SharedStateHolder, Unit> builderAction;

   public ConfigurationBuilder(@NotNull Function1<? super SharedStateHolder, Unit> builderAction) {
      // Unchecked cast narrows the wildcard type; a function accepting any supertype also accepts
      // a SharedStateHolder.
      this.builderAction = (Function1<SharedStateHolder, Unit>) builderAction;
   }
}
