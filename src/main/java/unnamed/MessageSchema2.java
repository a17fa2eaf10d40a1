/*
 * Operations on message instances of type T: hashing, equality, size, initialization check,
 * freezing, and merging from a reader, another instance or bytes. It also creates new instances
 * and writes them out.
 */
package unnamed;

public interface MessageSchema2<T> {
    int computeHashCode(T t);

    boolean equals(T t, T t2);

    int getSerializedSize(T t);

    boolean isInitialized(T t);

    void makeImmutable(T t);

    void mergeFrom(T t, Reader reader, ExtensionRegistryLite extensionRegistryLite);

    void mergeFrom(T t, T t2);

    void mergeFrom(T t, byte[] bArr, int i, int i2, ArrayDecoders.Registers registers);

    T newInstance();

    void writeTo(Object obj, Writer writer);
}
