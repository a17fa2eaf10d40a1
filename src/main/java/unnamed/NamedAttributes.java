/*
 * Base analytics event that holds a name and an attribute map; the one-argument constructor fills
 * the map from MapUtils.emptyMap().
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class NamedAttributes implements AnalyticsEvent {
    @NotNull
    public final String name;
    @NotNull
    public final Map<String, Object> attributes;


    public NamedAttributes(String name, Map attributes) {
        super();
        this.name = name;
        this.attributes = attributes;
    }

    public NamedAttributes(String name) {
        this(name, MapUtils.emptyMap());
    }
}
