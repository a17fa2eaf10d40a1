/*
 * ValueProvider whose every get call builds a new Bindings.Combined from the spec binding and the
 * type binding's current value.
 */
package unnamed;

public final class ProviderImpl implements ValueProvider {

    public final TypeModule.Binding type;
    public final SpecModule.Binding spec;

    public ProviderImpl(TypeModule.Binding type, SpecModule.Binding spec) {
        this.type = type;
        this.spec = spec;
    }

    @Override
    public final Object get() {
        return new Bindings.Combined(spec, type.value);
    }

}
