/*
 * Deprecated interface with two no-argument callbacks for a start and an end.
 */
package unnamed;

@Deprecated
public interface LegacyCallbacks {
  void onBegin();

  void onEnd();
}
