/*
 * Multiplies 4x4 float matrices stored as 16-element row-major arrays and writes the product back
 * into the first argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Mat4 {
   /**
    * Exposes the existing IdentityLambda singleton instead of creating another function object.
    */
   @NotNull
   public static final IdentityLambda SCREEN_CAST = IdentityLambda.INSTANCE;

   // Row i of matrixA times column j of matrixB, both 4x4 in row-major order.
   public static final float getDotProduct(int i, int j, float[] matrixA, float[] matrixB) {
      // For example, i = 2 starts at index 8 of matrixA, while column j of matrixB is read at
      // indices j, 4+j, 8+j and 12+j, so both arrays need at least 16 elements.
      int rowStart = i * 4;
      return (matrixA[rowStart] * matrixB[j]) + (matrixA[rowStart + 1] * matrixB[4 + j]) + (matrixA[rowStart + 2] * matrixB[8 + j]) + (matrixA[rowStart + 3] * matrixB[12 + j]);
   }

   /**
    * Computes rhsMatrix × matrix, with rhsMatrix on the left. All 16 entries go into locals before
    * any write, because every entry reads a whole column of matrix; writing earlier would feed
    * overwritten values into later dot products. For example, if rhsMatrix is a diagonal scale by
    * 2, every entry of matrix doubles.
    */
   public static final void multiplyMatrices(@NotNull float[] matrix, @NotNull float[] rhsMatrix) {
      float m00 = getDotProduct(0, 0, rhsMatrix, matrix);
      float m01 = getDotProduct(0, 1, rhsMatrix, matrix);
      float m02 = getDotProduct(0, 2, rhsMatrix, matrix);
      float m03 = getDotProduct(0, 3, rhsMatrix, matrix);
      float m10 = getDotProduct(1, 0, rhsMatrix, matrix);
      float m11 = getDotProduct(1, 1, rhsMatrix, matrix);
      float m12 = getDotProduct(1, 2, rhsMatrix, matrix);
      float m13 = getDotProduct(1, 3, rhsMatrix, matrix);
      float m20 = getDotProduct(2, 0, rhsMatrix, matrix);
      float m21 = getDotProduct(2, 1, rhsMatrix, matrix);
      float m22 = getDotProduct(2, 2, rhsMatrix, matrix);
      float m23 = getDotProduct(2, 3, rhsMatrix, matrix);
      float m30 = getDotProduct(3, 0, rhsMatrix, matrix);
      float m31 = getDotProduct(3, 1, rhsMatrix, matrix);
      float m32 = getDotProduct(3, 2, rhsMatrix, matrix);
      float m33 = getDotProduct(3, 3, rhsMatrix, matrix);
      matrix[0] = m00;
      matrix[1] = m01;
      matrix[2] = m02;
      matrix[3] = m03;
      matrix[4] = m10;
      matrix[5] = m11;
      matrix[6] = m12;
      matrix[7] = m13;
      matrix[8] = m20;
      matrix[9] = m21;
      matrix[10] = m22;
      matrix[11] = m23;
      matrix[12] = m30;
      matrix[13] = m31;
      matrix[14] = m32;
      matrix[15] = m33;
   }
}
