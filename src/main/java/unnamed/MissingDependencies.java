/*
 * Holds one shared MissingDependency, also the only element of ALL.
 */
package unnamed;

public final class MissingDependencies {

    public static final MissingDependency INSTANCE = new MissingDependency();
    public static final MissingDependency[] ALL = new MissingDependency[] {INSTANCE};

}
