package unnamed;

/**
 * Base for an entry described by a single string.
 */
public abstract class NamedParcelable implements Parcels.Entry {

    public final String name;

    public NamedParcelable(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return name;
    }

}
