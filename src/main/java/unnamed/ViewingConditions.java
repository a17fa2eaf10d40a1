/*
 * Computes once, in a static initializer, the default viewing conditions of a CAM16-style color
 * appearance model and stores them in immutable fields. The white point from Utils.d65WhitePoint
 * is mapped into the adaptation RGB space. The adapting luminance yields the per-channel
 * discounting factors and F_L, and the background ratio yields the induction factors and z. The
 * adapted white channels then form the achromatic response A_w.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;

    // Ratio of background luminance to the white point's Y.
    public final float backgroundLuminance;

    // Achromatic response to the achromatic adapting luminance A_w.
    public final float achromaticResponse;

    // Background induction factor Nbb.
    public final float brightnessFactor;

    // Chromatic induction factor Ncb.
    public final float chromaticBrightnessFactor;

    // Impact of surround c.
    public final float surroundImpact;

    // Chromatic induction factor Nc.
    public final float chromaticInduction;

    // Chromatic adaptation factors D_RGB.
    public final float[] discountingFactors;

    // Luminance-level adaptation factor F_L.
    public final float luminanceFactor;

    // Represents FL^1/4.
    public final float fourthRootLuminance;

    // Represents z = 1.48 + sqrt(n).
    public final float zFactor;

    static {
        float[] whitePoint = Utils.d65WhitePoint;
        // Adapting luminance L_A, scaled from Utils.midGrayLuminance by a fixed factor.
        float adaptingLuminance = (float) (Utils.midGrayLuminance() * 63.66197723675813 / 100.0);
        // CAM16 transform from XYZ to the adaptation RGB space (M16).
        float[][] matrix = Utils.bradfordMatrix;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        // White point transformed by the matrix.
        float rW = matrix[0][0] * whiteX + matrix[0][1] * whiteY + matrix[0][2] * whiteZ;
        float gW = matrix[1][0] * whiteX + matrix[1][1] * whiteY + matrix[1][2] * whiteZ;
        float bW = matrix[2][0] * whiteX + matrix[2][1] * whiteY + matrix[2][2] * whiteZ;
        // The test compares the constant 1.0 with 0.9, so the surround is always 0.69.
        float surround = 1.0F >= 0.9 ? 0.69F : 0.655F;
        // Degree of adaptation, clamped to [0, 1].
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        // With a factor of 1.0, degree is 1 minus a decaying exponential in L_A, so a larger L_A
        // pushes it toward 1.
        double degreeDouble = degree;
        if (degreeDouble > 1.0) {
            degree = 1.0F;
        } else if (degreeDouble < 0.0) {
            degree = 0.0F;
        }
        // Each channel blends full adaptation (100 over the white's channel) with no adaptation
        // (1) by degree. Degree 1 gives 100/rW, and degree 0 gives 1.
        float[] rgbD = {
                100.0F / rW * degree + 1.0F - degree,
                100.0F / gW * degree + 1.0F - degree,
                100.0F / bW * degree + 1.0F - degree};
        // k falls as L_A grows, so k4 shifts F_L from the direct L_A term toward the cube-root
        // term.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float oneMinusK4 = 1.0F - k4;
        float fl = 0.1F * oneMinusK4 * oneMinusK4 * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        float n = Utils.midGrayLuminance() / whitePoint[1];
        double nDouble = n;
        float z = (float) Math.sqrt(nDouble) + 1.48F;
        // nbb falls as n rises because it divides by n^0.2. It is passed as both brightnessFactor
        // and chromaticBrightnessFactor.
        float nbb = 0.725F / (float) Math.pow(nDouble, 0.2);
        // Each white channel is discounted, scaled by F_L and then compressed with the exponent
        // 0.42.
        float[] rgbF = {
                (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
        float rF = rgbF[0];
        float gF = rgbF[1];
        float bF = rgbF[2];
        // This response rises toward 400 as the input grows; an input of 27.13 gives exactly 200.
        float[] rgbA = {rF * 400.0F / (rF + 27.13F), gF * 400.0F / (gF + 27.13F), 400.0F * bF / (bF + 27.13F)};
        // A_w weights red twice, green once and blue by 0.05, then scales the sum by nbb.
        float rgSum = rgbA[0] * 2.0F + rgbA[1];
        float aw = (rgbA[2] * 0.05F + rgSum) * nbb;
        // chromaticInduction is fixed at 1.0, and fourthRootLuminance is F_L raised to 0.25.
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, surround, 1.0F, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public ViewingConditions(float backgroundLuminance, float achromaticResponse,
            float brightnessFactor, float chromaticBrightnessFactor, float surroundImpact,
            float chromaticInduction, float[] discountingFactors, float luminanceFactor,
            float fourthRootLuminance, float zFactor) {
        this.backgroundLuminance = backgroundLuminance;
        this.achromaticResponse = achromaticResponse;
        this.brightnessFactor = brightnessFactor;
        this.chromaticBrightnessFactor = chromaticBrightnessFactor;
        this.surroundImpact = surroundImpact;
        this.chromaticInduction = chromaticInduction;
        // The array is stored by reference, so it is shared with the caller.
        this.discountingFactors = discountingFactors;
        this.luminanceFactor = luminanceFactor;
        this.fourthRootLuminance = fourthRootLuminance;
        this.zFactor = zFactor;
    }
}
