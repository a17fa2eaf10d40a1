package unnamed;

public final class PlaceholderMarker implements Interaction {
}
