package unnamed;

/**
 * The default font family: no family of its own, so the platform's default typeface is used.
 */
public final class PermissionPriority extends TypefaceFamily {
}
