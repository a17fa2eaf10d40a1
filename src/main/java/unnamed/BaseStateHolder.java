/*
 * Abstract component that supplies a key store and a serializer holder.
 */
package unnamed;

public abstract class BaseStateHolder extends BaseComponent {
    public abstract KeyStore getKeyStore();

    public abstract SerializerHolder getSerializerHolder();

    public BaseStateHolder() {
        super(17);
    }
}
