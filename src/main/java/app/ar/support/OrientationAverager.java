/*
 * Combines several 4x4 pose matrices into one. The result is the mean of their translation columns
 * plus a rotation about the vertical axis by their circular mean yaw. averageOrientation is
 * static, reads only the list it is given, and touches none of the instance lists or the stored
 * matrix.
 */
package app.ar.support;

import java.util.ArrayList;


public final class OrientationAverager {
   public static final OrientationAveragerCompanion Companion = new OrientationAveragerCompanion();
   public final ArrayList samples;
   public final ArrayList moveSamples;
   public dev.romainguy.kotlin.math.Mat4 centerRotation;

   public OrientationAverager() {
      this.samples = new ArrayList();
      this.moveSamples = new ArrayList();
   }

   // Averages the positions and the yaw of the given transforms into a single transform.
   public static dev.romainguy.kotlin.math.Mat4 averageOrientation(final ArrayList transforms) {
      float sinSum = 0.0F;
      float cosSum = 0.0F;
      float sumX = 0.0F;
      float sumY = 0.0F;
      float sumZ = 0.0F;

      for (dev.romainguy.kotlin.math.Mat4 transform : (ArrayList<dev.romainguy.kotlin.math.Mat4>) transforms) {
         dev.romainguy.kotlin.math.Float4 position = transform.getW();
         sumX += position.getX();
         sumY += position.getY();
         sumZ += position.getZ();
         dev.romainguy.kotlin.math.Float4 direction = transform.getZ();
         // Yaw comes from the X and Z parts of each Z column, so any pitch or roll in the input is
         // dropped.
         double yaw = (float) Math.atan2(direction.getX(), direction.getZ());
         // Summing sines and cosines averages angles on the circle. Yaws of 170 and -170 degrees
         // give 180, where a plain mean would give 0.
         sinSum += (float) Math.sin(yaw);
         cosSum += (float) Math.cos(yaw);
      }

      // An empty list gives a count of 0. The float divisions then yield NaN for both the yaw and
      // the position instead of throwing.
      float count = transforms.size();
      float approxYaw = (float) Math.atan2(sinSum / count, cosSum / count) * 180.0F / 3.1415927F;
      dev.romainguy.kotlin.math.Float3 up = new dev.romainguy.kotlin.math.Float3(0.0F, 1.0F, 0.0F);
      // Turns the degree result back into radians and halves it for a quaternion about +Y, which
      // rotation then converts into a matrix.
      double halfAngle = approxYaw * 0.017453292F * 0.5F;
      float sinHalf = (float) Math.sin(halfAngle);
      dev.romainguy.kotlin.math.Float3 axis = dev.romainguy.kotlin.math.VectorKt.normalize(up);
      dev.romainguy.kotlin.math.Float3 vector = new dev.romainguy.kotlin.math.Float3(axis.getX() * sinHalf, axis.getY() * sinHalf, sinHalf * axis.getZ());
      float cosHalf = (float) Math.cos(halfAngle);
      dev.romainguy.kotlin.math.Mat4 rotateY = dev.romainguy.kotlin.math.MatrixKt.rotation(new dev.romainguy.kotlin.math.Quaternion(vector, cosHalf));
      // The mean position is written into the rotation matrix's W column through its Float4, so
      // the returned matrix carries both rotation and translation.
      dev.romainguy.kotlin.math.Float4 translation = rotateY.getW();
      translation.setX(sumX / count);
      translation.setY(sumY / count);
      translation.setZ(sumZ / count);
      return rotateY;
   }
}
