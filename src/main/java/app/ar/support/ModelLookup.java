/*
 * Linear search of the RoomType entries for one whose code equals the given name. The first match
 * wins, and null means nothing matched.
 */
package app.ar.support;

public final class ModelLookup {
   public static RoomType findByName(final String name) {
      RoomType found = null;
      java.util.Iterator iterator = RoomType.getEntries().iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (((RoomType)element).code.equals(name)) {
            found = (RoomType)element;
            break;
         }
      }

      return found;
   }
}
