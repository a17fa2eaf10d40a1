package unnamed;

/**
 * Info window clicks, marker drags and marker clicks are ignored here.
 */
public final class NoOpCallbacks implements MarkerCallbacks {

  @Override
  public final void onInfoWindowClick() {
    // no-op
  }

  @Override
  public final void onMarkerDrag() {
    // no-op
  }

  @Override
  public final void onMarkerClick() {
    // no-op
  }
}
