/*
 * Property reference that passes owner, owner class, name, signature and flags unchanged to its
 * base class.
 */
package unnamed;

public class ReflectedProperty extends ReflectivePropertyBase {
    public ReflectedProperty(Object owner, Class ownerClass, String name, String signature, int flags) {
        super(owner, ownerClass, name, signature, flags);
    }
}
