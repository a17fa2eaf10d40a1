/*
 * Empty final marker class that only implements ModuleMarker.
 */
package unnamed;

public final class ComponentModule implements ModuleMarker {
}
