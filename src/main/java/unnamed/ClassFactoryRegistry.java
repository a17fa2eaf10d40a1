/*
 * Lookup contract: supports tells whether a class is handled, create builds its HostComponent.
 */
package unnamed;

public interface ClassFactoryRegistry {
    boolean supports(final Class<?> clazz);
    
    HostComponent create(final Class<?> clazz);
}
