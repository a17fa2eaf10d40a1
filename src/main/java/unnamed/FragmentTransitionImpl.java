/*
 * Abstract base for fragment transitions that work on untyped transition objects. Subclasses
 * supply the abstract operations. The base gives static helpers that collect named views and
 * compute on-screen bounds, and defaults that do nothing, report no seeking support, or run the
 * completion work at once.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@SuppressLint("UnknownNullness")
public abstract class FragmentTransitionImpl {
    // Breadth-first walk that adds the view and its descendants carrying a transition name.
    public static void C(View view, List<View> list) {
        // size is the list length on entry. Only entries from there on are expanded, and duplicate
        // checks look only at entries before it, so views the caller already listed are not added
        // twice.
        int size = list.size();
        // If the start view is already among the existing entries, nothing is added.
        for (int i = 0; i < size; i++) {
            if (list.get(i) == view) {
                return;
            }
        }
        WeakHashMap<View, ViewAnimator> animators = KeyboardRouter.animators;
        if (KeyboardRouter.impl.getTransitionName(view) != null) {
            list.add(view);
        }
        // list.size() is re-read on each pass, so children added during the loop are themselves
        // expanded in order. A view without a transition name is never added, so its subtree is
        // never visited.
        for (int i2 = size; i2 < list.size(); i2++) {
            View view2 = list.get(i2);
            if (view2 instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view2;
                int childCount = viewGroup.getChildCount();
                for (int i3 = 0; i3 < childCount; i3++) {
                    View childAt = viewGroup.getChildAt(i3);
                    // Linear scan of the first size entries. A child found there is skipped;
                    // otherwise it is added only if it has a transition name.
                    int i4 = 0;
                    while (true) {
                        if (i4 < size) {
                            if (list.get(i4) == childAt) {
                                break;
                            } else {
                                i4++;
                            }
                        } else {
                            if (KeyboardRouter.impl.getTransitionName(childAt) != null) {
                                list.add(childAt);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    public static void getBoundsOnScreen(View view, Rect rect) {
        // For a detached view, rect is left unchanged.
        if (!view.isAttachedToWindow()) {
            return;
        }
        RectF rectF = new RectF();
        // Starts from the view's local bounds and applies its own matrix, then its left and top
        // offset within the parent.
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(rectF);
        rectF.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View view2 = (View) parent;
            // For each ancestor view: undo its scroll, apply its matrix, then shift by its
            // position within its own parent, up to the root.
            rectF.offset(-view2.getScrollX(), -view2.getScrollY());
            view2.getMatrix().mapRect(rectF);
            rectF.offset(view2.getLeft(), view2.getTop());
            parent = view2.getParent();
        }
        int[] iArr = new int[2];
        view.getRootView().getLocationOnScreen(iArr);
        // Adds the root's screen location. Example: a 100x50 view at left 10, top 20, with no
        // transforms or scroll, and a root at screen (0, 80) gives (10, 100, 110, 150).
        rectF.offset(iArr[0], iArr[1]);
        rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    public static boolean a(List list) {
        // True for null as well as for an empty list.
        return list == null || list.isEmpty();
    }

    public abstract void beginDelayedTransition(@NonNull ViewGroup viewGroup, Object obj);

    public abstract boolean canHandle(@NonNull Object obj);

    public abstract Object F(Object obj);

    public abstract Object o(Object obj);

    public abstract void f(@NonNull Object obj, @NonNull View view, @NonNull ArrayList<View> arrayList);

    public abstract Object d(Object obj, Object obj2, Object obj3);

    public abstract void replaceTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract void scheduleRemoveTargets(@NonNull Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2);

    public abstract void m(@NonNull Object obj, @NonNull View view, @NonNull ArrayList<View> arrayList);

    public abstract void j(@NonNull Object obj, @NonNull Rect rect);

    public abstract void i(View view, @NonNull Object obj);

    public abstract void Code(@NonNull View view, @NonNull Object obj);

    public abstract void V(@NonNull Object obj, @NonNull ArrayList<View> arrayList);

    public abstract Object e(Object obj, Object obj2);

    public void I(@NonNull Object obj) {
    }

    public void Z(@NonNull Object obj, @NonNull TransitionCallback callback) {
    }

    public void h(@NonNull Object obj, float f) {
    }

    public boolean isSeekingSupported() {
        // Logs only when the FragmentManager tag is loggable at info level, and returns false
        // either way.
        if (Log.isLoggable("FragmentManager", 4)) {
            Log.i("FragmentManager", "Older versions of AndroidX Transition do not support seeking. Add dependency on AndroidX Transition 1.5.0 or higher to enable seeking.");
        }
        return false;
    }

    public boolean c(@NonNull Object obj) {
        return false;
    }

    public Object D(@NonNull ViewGroup viewGroup, @NonNull Object obj) {
        return null;
    }

    public void l(@NonNull Object obj, @NonNull Options options, DispatchRunnable16 dispatchRunnable16, @NonNull Runnable runnable) {
        // By default the transition, options and dispatch runnable are ignored, and runnable runs
        // synchronously on the calling thread.
        runnable.run();
    }

    public void k(@NonNull androidx.fragment.app.Fragment c, @NonNull Object obj, @NonNull Options options, @NonNull Callback callback) {
        // The fragment is dropped, null goes in as l's third argument, and callback is passed as
        // the Runnable, so by default it runs immediately.
        l(obj, options, null, callback);
    }
}
