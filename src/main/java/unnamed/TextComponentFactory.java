/*
 * Builds a DataRequest for one segment, taking its URI, position and length from the segment and
 * its cache key from the variant.
 */
package unnamed;

public final class TextComponentFactory {
    public static DataRequest create(MediaVariant variantUrlList, String representation, UriRange segmentTemplate, int i, HeaderMap headers) {
        DataRequest.Builder c = new DataRequest.Builder();
        c.uri = UriResolver.resolveToUri(representation, segmentTemplate.referenceUri);
        c.position = segmentTemplate.start;
        c.length = segmentTemplate.length;
        String cacheKey = variantUrlList.getCacheKey();
        // Without a cache key from the variant, the key is the URI the segment builds from the
        // first base URL, which needs at least one base URL.
        if (cacheKey == null) {
            cacheKey = segmentTemplate.toUri(variantUrlList.baseUrls.get(0).url).toString();
        }
        c.setKey(cacheKey);
        c.setFlags(i);
        c.setHeaders(headers);
        return c.build();
    }
}
