/*
 * Adapts a Config.Impl to Splitting.SplitStrategy by keeping it in a public field.
 */
package unnamed;

public final class ConfigWrapper implements Splitting.SplitStrategy {
    public final Config config;
    public ConfigWrapper(final Config.Impl config) {
        this.config = config;
    }

}
