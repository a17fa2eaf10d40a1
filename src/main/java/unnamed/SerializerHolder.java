package unnamed;

/**
 * What a BaseStateHolder hands out beside its key bytes; its callers use no members of it.
 */
public interface SerializerHolder {
}
