/*
 * Navigation destinations, each a singleton subclass that carries its path template. Equality
 * depends on the subclass alone, and each subclass returns a fixed hash, so any two instances of
 * one route compare equal. toString gives a short route name rather than the path.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

// Navigation
public abstract class Route {
    @NotNull
    public final String path;

    public Route(String p0) {
        path = p0;
    }

    public static final class ClinicDetailsRoute extends Route {
        @NotNull
        public static final ClinicDetailsRoute instance = new ClinicDetailsRoute("myclinicv3/clinicdetails/{clinicId}");

        public final boolean equals(Object p0) {
            if (this == p0) return true;
            // Any ClinicDetailsRoute matches, even one built with a different path, since the path
            // is not compared.
            return p0 instanceof ClinicDetailsRoute;
        }

        public final int hashCode() {
            return 1395359730;
        }

        @NotNull
        public final String toString() {
            return "ClinicDetails";
        }

        public ClinicDetailsRoute(String p0) {
            super(p0);
        }
    }

    public static final class MyClinicRoute extends Route {
        @NotNull
        public static final MyClinicRoute instance = new MyClinicRoute("myclinicv3");

        public final boolean equals(Object p0) {
            if (this == p0) return true;
            return p0 instanceof MyClinicRoute;
        }

        public final int hashCode() {
            return 1759529724;
        }

        @NotNull
        public final String toString() {
            return "MyClinic";
        }

        public MyClinicRoute(String p0) {
            super(p0);
        }
    }

    public static final class UnlistedNoClinicsRoute extends Route {
        @NotNull
        public static final UnlistedNoClinicsRoute instance = new UnlistedNoClinicsRoute("myclinicv3/noclinics");

        public final boolean equals(Object p0) {
            if (this == p0) return true;
            return p0 instanceof UnlistedNoClinicsRoute;
        }

        public final int hashCode() {
            return -961114548;
        }

        @NotNull
        public final String toString() {
            return "UnlistedNoClinics";
        }

        public UnlistedNoClinicsRoute(String p0) {
            super(p0);
        }
    }
}
