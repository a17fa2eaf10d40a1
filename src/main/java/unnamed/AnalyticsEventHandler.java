/*
 * Static helpers pass five ints to BinarySearch.fieldId, build an AnalyticsEvent1 from a class,
 * two strings and an int, and store two string-keyed pairs in a map. As an Updater listener,
 * onEvent casts each incoming object to Event.
 */
package unnamed;

import java.util.HashMap;

public final class AnalyticsEventHandler implements Updater.Listener {
    public static void assertValues(int t1, int t2, int t3, int t4, int t5) {
        BinarySearch.fieldId(t1);
        BinarySearch.fieldId(t2);
        BinarySearch.fieldId(t3);
        BinarySearch.fieldId(t4);
        BinarySearch.fieldId(t5);
    }

    public static AnalyticsEvent1 create(Class<?> cls, String str, String str2, int i, Logger logger) {
        AnalyticsEvent1 event = new AnalyticsEvent1(cls, str, str2, i);
        logger.getClass();
        return event;
    }

    /**
     * The ints are boxed to Integer. If key1 equals key2, the second put wins and the map keeps
     * only t2.
     */
    public static void putPair(int t1, HashMap hashMap, String key1, int t2, String key2) {
        hashMap.put(key1, t1);
        hashMap.put(key2, t2);
    }

    @Override
    public void onEvent(Object o, EventContext context) {
        Event event = (Event) o;
    }
}
