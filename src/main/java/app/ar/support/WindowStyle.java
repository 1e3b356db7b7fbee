/*
 * Immutable value combining an ApartmentStatus with three flags. equals, hashCode and toString are
 * all based on those four fields.
 */
package app.ar.support;

public final class WindowStyle {
   public final ApartmentStatus windowClass;
   public final boolean highlighted;
   public final boolean isMine;
   public final boolean isSelected;

   public WindowStyle(final ApartmentStatus windowClass, final boolean highlighted, final boolean isMine, final boolean isSelected) {
      this.windowClass = windowClass;
      this.highlighted = highlighted;
      this.isMine = isMine;
      this.isSelected = isSelected;
   }

   @Override
   public String toString() {
      // The text begins with ARWindowStyle, not with the class name.
      return "ARWindowStyle(windowClass=" + this.windowClass + ", highlighted=" + this.highlighted + ", isMine=" + this.isMine + ", isSelected=" + this.isSelected + ')';
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier combination over the four fields in declaration order. A null
      // windowClass makes hashCode throw NullPointerException.
      int hash = ((this.windowClass.hashCode() * 31 + Boolean.hashCode(this.highlighted)) * 31 + Boolean.hashCode(this.isMine)) * 31;
      return Boolean.hashCode(this.isSelected) + hash;
   }

   @Override
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WindowStyle)) {
         return false;
      } else {
         WindowStyle style = (WindowStyle)other;
         // windowClass is compared with !=, that is by identity, while hashCode calls its hashCode
         // method.
         if (this.windowClass != style.windowClass) {
            return false;
         } else if (this.highlighted != style.highlighted) {
            return false;
         } else if (this.isMine != style.isMine) {
            return false;
         } else {
            return this.isSelected == style.isSelected;
         }
      }
   }
}
