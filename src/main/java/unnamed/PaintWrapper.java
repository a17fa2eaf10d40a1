/*
 * Wraps an Android Paint and translates between integer codes and Paint's enums for stroke cap,
 * stroke join and style. It also translates between a long color and the Paint's int color, and
 * between a 0 to 1 alpha and Paint's 0 to 255 alpha. The setters write straight to the Paint;
 * blend mode, color filter, path effect and shader are also cached in fields so the last value
 * given can be read back. setBlendMode compares against the cached mode and skips the Paint when
 * the mode has not changed.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class PaintWrapper {

    /**
     * Cached blend mode, starting at 3; because of the equality check in setBlendMode, a first
     * call with 3 leaves the Paint untouched.
     */
    public int blendMode = 3;
    @NotNull
    public final Paint paint;
    /**
     * Last wrapper passed to setColorFilter; the Paint itself only holds the wrapper's
     * nativeFilter.
     */
    public androidx.compose.ui.graphics.ColorFilter colorFilter;
    public PathEffectWrapper pathEffect;
    public Shader shader;

    public PaintWrapper(@NotNull Paint internalPaint) {
        paint = internalPaint;
    }

    /**
     * Null and BUTT both give 0, ROUND gives 1 and SQUARE gives 2, the same codes setStrokeCap
     * accepts, so a value read here can be fed back unchanged.
     */
    public final int getStrokeCapValue() {
        Paint.Cap lineCap = paint.getStrokeCap();
        int cap;
        if (lineCap == null) {
            cap = 0;
        } else {
            switch (lineCap) {
                case ROUND:
                    cap = 1;
                    break;
                case SQUARE:
                    cap = 2;
                    break;
                default:
                    cap = 0;
            }
        }
        return cap;
    }

    /**
     * Null and MITER give 0, ROUND gives 1 and BEVEL gives 2, matching the codes setStrokeJoin
     * accepts.
     */
    public final int getStrokeJoinValue() {
        Paint.Join strokeJoin = paint.getStrokeJoin();
        int join;
        if (strokeJoin == null) {
            join = 0;
        } else {
            switch (strokeJoin) {
                case ROUND:
                    join = 1;
                    break;
                case BEVEL:
                    join = 2;
                    break;
                default:
                    join = 0;
            }
        }
        return join;
    }

    @NotNull
    public final Paint getPaint() {
        return paint;
    }

    /**
     * The long color goes through Coroutines.toArgb before reaching the Paint; getColor applies
     * Coroutines.fromArgb to the Paint's int color.
     */
    public final void setColor(long color) {
        int composeColor = Coroutines.toArgb(color);
        paint.setColor(composeColor);
    }

    /**
     * When ConstraintsOffset.isSame reports the cached mode matches, nothing is done; otherwise
     * the cache is updated first. On API 29 and later the mode goes through PaintBlendHelper, and
     * on earlier versions it goes through a PorterDuffXfermode built by
     * BlendModes.toPorterDuffMode.
     */
    public final void setBlendMode(int intValue) {
        if (!ConstraintsOffset.isSame(blendMode, intValue)) {
            blendMode = intValue;
            if (Build.VERSION.SDK_INT >= 29) {
                PaintBlendHelper.INSTANCE.apply(paint, intValue);
            } else {
                paint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(intValue)));
            }
        }
    }

    public final long getColor() {
        return Coroutines.fromArgb(paint.getColor());
    }

    /**
     * A null wrapper clears the Paint's filter and also clears the cached field.
     */
    public final void setColorFilter(androidx.compose.ui.graphics.ColorFilter colorFilter2) {
        colorFilter = colorFilter2;
        ColorFilter composeFilter;
        if (colorFilter2 != null) {
            composeFilter = colorFilter2.nativeFilter;
        } else {
            composeFilter = null;
        }
        paint.setColorFilter(composeFilter);
    }

    /**
     * Math.rint rounds half to even, so 0.5 gives 127.5, which becomes 128, and getAlpha then
     * returns 128/255, about 0.502, not exactly 0.5.
     */
    public final void setAlpha(float alpha) {
        int alphaValue = (int) (float) Math.rint(alpha * 255.0F);
        paint.setAlpha(alphaValue);
    }

    public final float getAlpha() {
        return this.paint.getAlpha() / 255f;
    }

    public final Shader getShader() {
        return shader;
    }

    /**
     * Any quality code other than 0, as judged by CodecUtils.equalInts, turns bitmap filtering on.
     */
    public final void setFilterBitmap(int filterQuality) {
        boolean composeFlag = !CodecUtils.equalInts(filterQuality, 0);
        paint.setFilterBitmap(composeFlag);
    }

    /**
     * The Paint gets the wrapper's nativeEffect, or null to clear it; the wrapper itself is cached
     * afterwards.
     */
    public final void setPathEffect(PathEffectWrapper pathEffect2) {
        PathEffect pathEffect3;
        if (pathEffect2 != null) {
            pathEffect3 = pathEffect2.nativeEffect;
        } else {
            pathEffect3 = null;
        }
        paint.setPathEffect(pathEffect3);
        pathEffect = pathEffect2;
    }

    public final void setShader(Shader shader) {
        this.shader = shader;
        paint.setShader(shader);
    }

    /**
     * Codes 2 and 1 select SQUARE and ROUND; 0 and any unknown code fall back to BUTT.
     */
    public final void setStrokeCap(int cap) {
        Paint.Cap composeCap;
        if (FileUtils.matches(cap, 2)) {
            composeCap = Paint.Cap.SQUARE;
        } else if (FileUtils.matches(cap, 1)) {
            composeCap = Paint.Cap.ROUND;
        } else if (FileUtils.matches(cap, 0)) {
            composeCap = Paint.Cap.BUTT;
        } else {
            composeCap = Paint.Cap.BUTT;
        }
        paint.setStrokeCap(composeCap);
    }

    /**
     * 0 selects MITER, 2 BEVEL and 1 ROUND; any other code also falls back to MITER.
     */
    public final void setStrokeJoin(int join) {
        Paint.Join composeJoin;
        if (StrokeJoins.matches(join, 0)) {
            composeJoin = Paint.Join.MITER;
        } else if (StrokeJoins.matches(join, 2)) {
            composeJoin = Paint.Join.BEVEL;
        } else if (StrokeJoins.matches(join, 1)) {
            composeJoin = Paint.Join.ROUND;
        } else {
            composeJoin = Paint.Join.MITER;
        }
        paint.setStrokeJoin(composeJoin);
    }

    public final void setStrokeMiter(float miter) {
        paint.setStrokeMiter(miter);
    }

    public final void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    /**
     * Only code 1 selects STROKE; every other value, including unknown ones, gives FILL.
     */
    public final void setStyle(int style) {
        Paint.Style composeStyle;
        if (style == 1) {
            composeStyle = Paint.Style.STROKE;
        } else {
            composeStyle = Paint.Style.FILL;
        }
        paint.setStyle(composeStyle);
    }
}
