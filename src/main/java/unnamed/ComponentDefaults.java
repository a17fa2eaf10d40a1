/*
 * Context element type that exposes one shared ComponentDefaultsKey instance as DEFAULTS.
 */
package unnamed;

public interface ComponentDefaults extends ComponentContext.Element {
    ComponentDefaultsKey DEFAULTS = new ComponentDefaultsKey();
}
