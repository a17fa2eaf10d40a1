/*
 * KeyTypeInfo specialised to BaseDecoder keys and CacheEntry values, built from a class.
 */
package unnamed;

public final class ClassKeyedCache extends KeyTypeInfo<BaseDecoder, CacheEntry> {
    public ClassKeyedCache(Class cls) {
        super(cls);
    }
}
