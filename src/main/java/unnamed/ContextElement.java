/*
 * Coroutine context element that exposes a payload object, found in a context by its singleton
 * Key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element
{
  Object getPayload();

  public static final class Key implements CoroutineContext.Key<ContextElement> {
    public static final Key INSTANCE = new Key();
  }
}
