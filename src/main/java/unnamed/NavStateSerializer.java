/*
 * Function object that dispatches on a style code. Style 0 turns a navigation controller into a
 * Bundle holding navigator states, the back stack, destination ids, saved back stacks and the
 * deep-link flag. Style 1 builds a BookingRepository from a BookingApi taken from a Koin scope.
 * Any other style builds a CallController from three scope lookups. The result Bundle of style 0
 * stays null until some section has data.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import androidx.navigation.NavHostController;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

// Saves the navigation controller state to a Bundle, or creates injected instances, depending on style.
public final class NavStateSerializer extends Lambda implements Function2 {

    /**
     * Shared instance with arity 2, matching Function2, and style 0, which selects the
     * controller-saving branch.
     */
    public static final NavStateSerializer INSTANCE = new NavStateSerializer(2, 0);

    public NavStateSerializer(int arity, int style) {
        super(arity);
        this.style = style;
    }

    /**
     * Selects the branch in invoke: 0, 1, or anything else.
     */
    public final int style;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.style) {
            case 0:
                ObjectPredicate saver = (ObjectPredicate) first;
                NavigationController controller = (NavHostController) second;
                // Calling getClass makes a null controller throw NullPointerException before any
                // state is read.
                controller.getClass();
                ArrayList<String> navigatorNames = new ArrayList<>();
                Bundle navigatorState = new Bundle();
                // Each registered navigator is visited by name and asked for its saved state.
                Iterator iterator =
                        MapUtils.copyOf(controller.navigatorProvider.navigators).entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String name = (String) entry.getKey();
                    NavigatorHandle navigator = (NavigatorHandle) entry.getValue();
                    navigator.getClass();
                    Bundle savedState = navigator.onSaveState();
                    // Navigators that return null have nothing to save and are left out of both
                    // the name list and the state bundle.
                    if (savedState != null) {
                        navigatorNames.add(name);
                        navigatorState.putBundle(name, savedState);
                    }
                }
                Bundle bundle3;
                // The name list is stored inside navigatorState so that each per-navigator bundle
                // can be found by name on restore. With no saved navigators, no result bundle is
                // made yet.
                if (!navigatorNames.isEmpty()) {
                    bundle3 = new Bundle();
                    navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names",
                            navigatorNames);
                    bundle3.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                } else {
                    bundle3 = null;
                }
                CallbackList backQueue = controller.backQueue;
                // The back stack is written as NavBackStackEntryState parcelables in queue order;
                // for example, three entries give an array of length three.
                if (!backQueue.isEmpty()) {
                    // Each section creates the result bundle lazily, so it turns non-null only
                    // once some section writes data.
                    if (bundle3 == null) {
                        bundle3 = new Bundle();
                    }
                    Parcelable[] backStack = new Parcelable[backQueue.size];
                    Iterator iterator2 = backQueue.iterator();
                    int i = 0;
                    while (iterator2.hasNext()) {
                        Object next = iterator2.next();
                        backStack[i] = new NavBackStackEntryState((NavBackStackEntry) next);
                        i++;
                    }
                    bundle3.putParcelableArray("android-support-nav:controller:backStack", backStack);
                }
                LinkedHashMap backStackMap = controller.backStackMap;
                if (!backStackMap.isEmpty()) {
                    if (bundle3 == null) {
                        bundle3 = new Bundle();
                    }
                    // Map entries are split into two parallel collections with the same index per
                    // entry. For example, {5→"a", 9→"b"} gives ids [5, 9] and the list ["a", "b"].
                    int[] backStack = new int[backStackMap.size()];
                    ArrayList<String> backStackIds = new ArrayList<>();
                    Iterator iterator3 = backStackMap.entrySet().iterator();
                    int i2 = 0;
                    while (iterator3.hasNext()) {
                        Map.Entry entry2 = (Map.Entry) iterator3.next();
                        // The next index is computed first, so the current entry is written to
                        // slot i2 and the loop then advances.
                        int i3 = i2 + 1;
                        int id = ((Number) entry2.getKey()).intValue();
                        String uuid = (String) entry2.getValue();
                        backStack[i2] = id;
                        backStackIds.add(uuid);
                        i2 = i3;
                    }
                    bundle3.putIntArray("android-support-nav:controller:backStackDestIds",
                            backStack);
                    bundle3.putStringArrayList("android-support-nav:controller:backStackIds",
                            backStackIds);
                }
                LinkedHashMap backStackStateMap = controller.backStackStates;
                // Each saved back stack is written under a key made by appending its id to a
                // prefix. The id list is stored too, so those keys can be found on restore.
                if (!backStackStateMap.isEmpty()) {
                    if (bundle3 == null) {
                        bundle3 = new Bundle();
                    }
                    ArrayList<String> backStackStates = new ArrayList<>();
                    Iterator iterator4 = backStackStateMap.entrySet().iterator();
                    while (iterator4.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator4.next();
                        String backStackStateId = (String) entry.getKey();
                        CallbackList backStack = (CallbackList) entry.getValue();
                        backStackStates.add(backStackStateId);
                        Parcelable[] backStackStatesArray = new Parcelable[backStack.size];
                        Iterator iterator5 = backStack.iterator();
                        int i4 = 0;
                        while (iterator5.hasNext()) {
                            Object next2 = iterator5.next();
                            int i5 = i4 + 1;
                            // A negative index means the counter wrapped past Integer.MAX_VALUE;
                            // that case goes to ArrayUtils3.throwIndexOverflow, and throw null
                            // ends the branch.
                            if (i4 < 0) {
                                ArrayUtils3.throwIndexOverflow();
                                throw null;
                            }
                            // Elements are cast to NavBackStackEntryState, so saved stacks must
                            // already hold that state type and not live entries.
                            backStackStatesArray[i4] = (NavBackStackEntryState) next2;
                            i4 = i5;
                        }
                        bundle3.putParcelableArray(
                                EnumSerializedName.concat(
                                        "android-support-nav:controller:backStackStates:",
                                        backStackStateId),
                                backStackStatesArray);
                    }
                    bundle3.putStringArrayList(
                            "android-support-nav:controller:backStackStates",
                            backStackStates);
                }
                // The deep-link flag is written only when it is true, so a false flag adds no key
                // and cannot by itself create the bundle.
                if (controller.deepLinkHandled) {
                    if (bundle3 == null) {
                        bundle3 = new Bundle();
                    }
                    bundle3.putBoolean(
                            "android-support-nav:controller:deepLinkHandled",
                            controller.deepLinkHandled);
                }
                // This is null when no section had data: no navigator state, empty back stack and
                // maps, and no deep link.
                return bundle3;
            case 1:
                // Style 1: the second argument is a Koin ParametersHolder.
                // ServiceDelegate.resolveClass receives it together with the scope, a label and
                // BookingApi.class, and its result becomes the key for Scope.get, with null
                // qualifier and parameters.
                Scope it = (Scope) first;
                return new BookingRepository(
                        (BookingApi)
                                it.get(
                                        ServiceDelegate.resolveClass(
                                                it,
                                                "$this$single",
                                                (ParametersHolder) second,
                                                "",
                                                BookingApi.class),
                                        null,
                                        null));
            default:
                // Default style: CallStateMachine is looked up through resolveClass using the
                // parameters, while DetailDefinition and CallStatePrefs are fetched directly by
                // their Kotlin classes without parameters.
                Scope it2 = (Scope) first;
                Object obj2 =
                        it2.get(
                                ServiceDelegate.resolveClass(
                                        it2,
                                        "$this$factory",
                                        (ParametersHolder) second,
                                        "",
                                        CallStateMachine.class),
                                null,
                                null);
                Object obj3 = it2.get(Reflection.getOrCreateKotlinClass(DetailDefinition.class), null, null);
                CallStatePrefs callStatePrefs =
                        (CallStatePrefs)
                                it2.get(
                                        Reflection.getOrCreateKotlinClass(CallStatePrefs.class),
                                        null,
                                        null);
                // The three lookups run in order, machine, definition, prefs, before the
                // controller is built.
                return new CallController((CallStateMachine) obj2, (DetailDefinition) obj3, callStatePrefs);
        }
    }
}
