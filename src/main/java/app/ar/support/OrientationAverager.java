package app.ar.support;

import java.util.ArrayList;

import app.apartment.ui.CheckboxRow;
import app.ui.requests.ComposeUiHelpers;

public final class OrientationAverager {
   public static final OrientationAveragerCompanion Companion = new OrientationAveragerCompanion();
   public final ArrayList items;
   public final ArrayList lists;
   public G2.e_2 centerRotation;

   public OrientationAverager() {
      this.items = new ArrayList();
      this.lists = new ArrayList();
   }

   // Averages the positions and the yaw of the given transforms into a single transform.
   public static G2.e_2 averageOrientation(final ArrayList orientation) {
      float sinSum = 0.0F;
      float cosSum = 0.0F;
      float sumX = 0.0F;
      float sumY = 0.0F;
      float sumZ = 0.0F;

      for (G2.e_2 transform : (ArrayList<G2.e_2>) orientation) {
         G2.c_2 position = transform.d;
         sumX += position.a;
         sumY += position.b;
         sumZ += position.c;
         G2.c_2 direction = transform.c;
         // Yaw is measured from +Z toward +X. Averaging sines and cosines handles wrap-around:
         // 170° and -170° give 180°, not 0°.
         double yaw = (float) Math.atan2(direction.a, direction.c);
         sinSum += (float) Math.sin(yaw);
         cosSum += (float) Math.cos(yaw);
      }

      // An empty list makes count zero, so every average comes out NaN.
      float count = orientation.size();
      float approxYaw = (float) Math.atan2(sinSum / count, cosSum / count) * 180.0F / 3.1415927F;
      G2.b_2 up = new G2.b_2(0.0F, 1.0F, 0.0F);
      // Degrees go back to radians and are halved for a quaternion about +Y: 90° gives (0, 0.707,
      // 0, 0.707).
      double halfAngle = approxYaw * 0.017453292F * 0.5F;
      float sinHalf = (float) Math.sin(halfAngle);
      G2.b_2 axis = CheckboxRow.normalize(up);
      G2.b_2 vector = new G2.b_2(axis.a * sinHalf, axis.b * sinHalf, sinHalf * axis.c);
      float cosHalf = (float) Math.cos(halfAngle);
      G2.e_2 rotateY = ComposeUiHelpers.rotationTransform(new G2.f_2(vector, cosHalf));
      G2.c_2 translation = rotateY.d;
      translation.a = sumX / count;
      translation.b = sumY / count;
      translation.c = sumZ / count;
      return rotateY;
   }
}
