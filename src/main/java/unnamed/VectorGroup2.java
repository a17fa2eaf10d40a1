/*
 * Group node of a vector image tree. It holds child nodes, a transform built from translation,
 * rotation, scale and pivot, and an optional clip path, and draws its children inside that
 * transform and clip. tintColor tracks the one solid RGB color that all descendant fills and
 * strokes share; canOptimize turns false once colors differ or a non-solid brush appears, and
 * nothing here sets it back. Children report changes through childListener, which updates that
 * tint state and forwards the change to invalidateListener.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class VectorGroup2 extends ChangeNotifier {
    @NotNull
    public final ArrayList<ChangeNotifier> children = new ArrayList<>();
    /**
     * Once false, updateTint returns early and tintColor stays unspecified.
     */
    public boolean canOptimize = true;
    public long tintColor;
    @NotNull
    public final ChildListener childListener;
    @NotNull
    public String name;
    /**
     * Starts true; draw rebuilds matrix only while this is set and then clears it.
     */
    public boolean matrixDirty;
    /**
     * Allocated on the first rebuild and reset on later ones rather than replaced.
     */
    public float[] matrix;
    public float rotation;
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public float pivotX;
    public float pivotY;
    public Function1<? super ChangeNotifier, Unit> invalidateListener;
    /**
     * Starts true so the first draw converts clipPathData into clipLayer.
     */
    public boolean clipPathDirty;
    @NotNull
    public List<? extends PathNode> clipPathData;
    /**
     * Created lazily and refilled in place whenever the clip path is rebuilt.
     */
    public GraphicsPath clipLayer;

    @Override
    public final void draw(@NotNull DrawScope scope) {
        if (this.matrixDirty) {
            float[] values = this.matrix;
            if (values == null) {
                values = MatrixValues.create();
                this.matrix = values;
            } else {
                MatrixValues.reset(values);
            }

            // Applied to points in reverse order: move the pivot to the origin, scale, rotate,
            // move back, then translate. With pivot (10,10) and scale 2, (10,10) stays put and
            // (20,10) maps to (30,10).
            MatrixValues.translate(values, this.translationX + this.pivotX, this.translationY + this.pivotY, 0.0F);
            MatrixValues.rotateZ(values, this.rotation);
            MatrixValues.scale(values, this.scaleX, this.scaleY, 1.0F);
            MatrixValues.translate(values, -this.pivotX, -this.pivotY, 0.0F);
            this.matrixDirty = false;
        }

        if (this.clipPathDirty) {
            // An empty path leaves any old clipLayer as it is; the clip step below ignores it
            // because it also checks clipPathData.
            if (!this.clipPathData.isEmpty()) {
                GraphicsPath path = this.clipLayer;
                if (path == null) {
                    path = GraphicsPaths.create();
                    this.clipLayer = path;
                }

                PathRenderer.toPath(this.clipPathData, path);
            }

            this.clipPathDirty = false;
        }

        DrawContext context = scope.getDrawContext();
        long previousSize = context.getSize();
        // The canvas state and draw size are restored in finally, so this group's transform and
        // clip never reach siblings, even if a child throws.
        context.getCanvas().save();

        try {
            DrawTransform transform = context.transform;
            float[] values = this.matrix;
            if (values != null) {
                transform.transform(values);
            }

            GraphicsPath clip = this.clipLayer;
            if (!this.clipPathData.isEmpty() && clip != null) {
                transform.clipPath(clip, 1);
            }

            ArrayList<ChangeNotifier> list = this.children;
            int size = list.size();
            // Children draw in list order, so later children paint over earlier ones.
            for (int i = 0; i < size; i++) {
                list.get(i).draw(scope);
            }
        } finally {
            context.getCanvas().restore();
            context.setSize(previousSize);
        }
    }

    public final void insertChild(int index, @NotNull ChangeNotifier instance) {
        // An index inside the list replaces the child there, and any index at or past the end
        // appends, so index 10 on a 3-element list puts the child at position 3. A negative index
        // makes set throw IndexOutOfBoundsException.
        if (index < this.children.size()) {
            this.children.set(index, instance);
        } else {
            this.children.add(instance);
        }

        // The tint is updated before the child gets childListener, so the child's current colors
        // count right away and its later changes arrive through the listener; notifyListener runs
        // last.
        this.updateTintFrom(instance);
        instance.setListener(this.childListener);
        this.notifyListener();
    }

    /**
     * Only RGB is compared, so alpha differences keep the optimization. With a current opaque red,
     * a half-transparent red changes nothing, while a blue disables it and clears tintColor.
     */
    public final void updateTint(long color) {
        if (!this.canOptimize) {
            return;
        }
        // 16L is the unspecified color
        if (color != 16L) {
            long current = this.tintColor;
            if (current == 16L) {
                this.tintColor = color;
            } else if (ColorValue.red(current) != ColorValue.red(color)
                    || ColorValue.green(current) != ColorValue.green(color)
                    || ColorValue.blue(current) != ColorValue.blue(color)) {
                this.canOptimize = false;
                this.tintColor = ColorValue.UNSPECIFIED;
            }
        }
    }

    /**
     * Fill is checked before stroke, and any non-solid brush disables the optimization. A nested
     * group counts only while it can still optimize; one that still has an unspecified tint is
     * ignored by updateTint. Other node types are ignored.
     */
    public final void updateTintFrom(ChangeNotifier node) {
        if (node instanceof VectorPath) {
            VectorPath path = (VectorPath) node;
            Shader2 fill = path.fill;
            if (this.canOptimize && fill != null) {
                if (fill instanceof SolidColor) {
                    this.updateTint(((SolidColor) fill).color);
                } else {
                    this.canOptimize = false;
                    this.tintColor = ColorValue.UNSPECIFIED;
                }
            }

            Shader2 stroke = path.stroke;
            if (this.canOptimize && stroke != null) {
                if (stroke instanceof SolidColor) {
                    this.updateTint(((SolidColor) stroke).color);
                } else {
                    this.canOptimize = false;
                    this.tintColor = ColorValue.UNSPECIFIED;
                }
            }
        } else if (node instanceof VectorGroup2) {
            VectorGroup2 group = (VectorGroup2) node;
            if (group.canOptimize && this.canOptimize) {
                this.updateTint(group.tintColor);
            } else {
                this.canOptimize = false;
                this.tintColor = ColorValue.UNSPECIFIED;
            }
        }
    }

    @Override
    public final Function1<ChangeNotifier, Unit> getListener() {
        return (Function1<ChangeNotifier, Unit>) this.invalidateListener;
    }

    @Override
    public final void setListener(Function1<? super ChangeNotifier, Unit> listener) {
        this.invalidateListener = listener;
    }

    @Override
    @NotNull
    public final String toString() {
        // The name comes first, then each child on its own tab-prefixed line; a nested group's
        // text includes its own children.
        StringBuilder builder = new StringBuilder("VGroup: ");
        builder.append(this.name);
        ArrayList<ChangeNotifier> list = this.children;
        int size = list.size();

        for (int i = 0; i < size; i++) {
            ChangeNotifier child = list.get(i);
            builder.append("\t");
            builder.append(child.toString());
            builder.append("\n");
        }

        return builder.toString();
    }

    /**
     * Scale starts at 1 and the other transform floats at 0, so an untouched group draws its
     * children unchanged. Both dirty flags start true so the first draw builds the matrix and the
     * clip.
     */
    public VectorGroup2() {
        this.tintColor = ColorValue.UNSPECIFIED;
        this.clipPathData = VectorDefaults.EMPTY_PATH;
        this.clipPathDirty = true;
        this.childListener = new ChildListener();
        this.name = "";
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.matrixDirty = true;
    }

    /**
     * Inner class, so it updates this group's tint state and reads invalidateListener at call
     * time; a listener set after insertChild is therefore still reached.
     */
    public final class ChildListener extends Lambda implements Function1 {
        public ChildListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object p1) {
            ChangeNotifier child = (ChangeNotifier) p1;
            updateTintFrom(child);
            // Copied to a local once, so the null check and the call use the same listener.
            Function1 function = invalidateListener;
            if (function != null) {
                function.invoke(child);
            }

            return Unit.INSTANCE;
        }
    }
}
