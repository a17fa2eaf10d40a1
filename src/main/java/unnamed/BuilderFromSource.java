/*
 * Builds an empty list multimap whose backing map comes from the source builder and whose value
 * sizing comes from a fixed expected count.
 */
package unnamed;

import java.util.Map;

public final class BuilderFromSource extends MultimapBuilder.ListMultimapBuilder<Object, Object>
{
    public final MultimapBuilder.MultimapBuilderWithKeys source;
    public final int expectedValuesPerKey;
    
    public BuilderFromSource(final MultimapBuilder.MultimapBuilderWithKeys source) {
        this.source = source;
        // Fixed at 2; build passes it to ValuesPerKey, which is stored as the multimap's factory.
        this.expectedValuesPerKey = 2;
    }
    
    public final CustomListMultimap build() {
        final Map map = this.source.createMap();
        final MultimapBuilder.ValuesPerKey valuesPerKey = new MultimapBuilder.ValuesPerKey<>(this.expectedValuesPerKey);
        final CustomListMultimap multimap = new CustomListMultimap<>();
        // the backing map has to start out empty
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        multimap.map = map;
        multimap.factory = valuesPerKey;
        return multimap;
    }
}
