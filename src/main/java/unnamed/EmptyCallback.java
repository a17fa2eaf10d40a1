/*
 * A no-op ListenerRegistry.Listener whose callbacks all have empty bodies, so a subclass can
 * override only the events it cares about.
 */
package unnamed;

import androidx.annotation.NonNull;

public class EmptyCallback
  implements ListenerRegistry.Listener
{
  @Override
  public void onReset() {}
  
  @Override
  public void onUpdated(@NonNull ListenerRegistry registry) {}
  
  @Override
  public void onCleared() {}
  
  @Override
  public void onAttached(@NonNull ListenerRegistry registry) {}
  
  @Override
  public void onDetached(@NonNull ListenerRegistry registry) {}
}
