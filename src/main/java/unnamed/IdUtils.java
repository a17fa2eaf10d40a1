/*
 * Helpers for trace-style identifiers and headers. Two composites fan out over lists of appliers
 * and resolvers. decode percent-decodes a string as UTF-8, and parseId builds an Identifier and
 * rejects values outside the IdBounds range.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IdUtils {

    public interface Applier {
        void apply(SpanContext context, HeaderSetter setter);
    }

    public interface Resolver {
        Resolution resolve(Headers headers);
    }

    /**
     * Applies each applier in order.
     */
    public static final class CompositeApplier implements Applier {
        public final List<Applier> appliers;

        /**
         * The given list is stored as is, not copied, so later changes to it by the caller change
         * which appliers run.
         */
        public CompositeApplier(ArrayList s) {
            this.appliers = s;
        }

        @Override
        public final void apply(SpanContext context, HeaderSetter setter) {
            Iterator iterator = this.appliers.iterator();

            while(iterator.hasNext()) {
                Applier applier = (Applier)iterator.next();
                applier.apply(context, setter);
            }

        }
    }

    /**
     * Returns the first terminal resolution, or else the last result.
     */
    public static final class CompositeResolver implements Resolver {
        public final List<Resolver> resolvers;

        public CompositeResolver(ArrayList resolvers) {
            this.resolvers = resolvers;
        }

        @Override
        public final Resolution resolve(Headers headers) {
            // With an empty resolver list the loop never runs and null is returned. A null result
            // from a resolver does not stop the loop.
            Resolution parentResult = null;
            for (Resolver resolver : resolvers) {
                parentResult = resolver.resolve(headers);
                if (parentResult != null && parentResult instanceof TerminalResolution) {
                    break;
                }
            }
            return parentResult;
        }
    }

    public static String decode(String str)  {
        try {
            // For example, "a%20b+c" becomes "a b c". UTF-8 is always supported, so the catch
            // branch returns the input unchanged only in theory. Malformed escapes are not caught
            // here.
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    public static Identifier parseId(int i, String key) {
        Identifier retVal = new Identifier(key, i);
        // Both bounds are inclusive: an Identifier equal to MIN or MAX is accepted. Anything below
        // or above throws IllegalArgumentException with the key in the message.
        if (retVal.compareTo(IdBounds.MIN) < 0 || retVal.compareTo(IdBounds.MAX) > 0) {
            throw new IllegalArgumentException(StringHelper.concat("ID out of range, must be between 0 and 2^64-1, got: ", key));
        }
        return retVal;
    }

}
