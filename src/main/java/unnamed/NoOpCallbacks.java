package unnamed;

/**
 * Info window and marker clicks are ignored here.
 */
public final class NoOpCallbacks implements MarkerCallbacks {

  @Override
  public final void onInfoWindowClick() {
    // no-op
  }

  @Override
  public final void onMarkerDrag() {
    throw null;
  }

  @Override
  public final void onMarkerClick() {
    // no-op
  }
}
