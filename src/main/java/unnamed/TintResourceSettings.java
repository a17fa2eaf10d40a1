package unnamed;

/** Resource tint setting read by DelegatingActivity.getResources. */
final class TintResourceSettings {
    static int MODE;

    private TintResourceSettings() {}
}
