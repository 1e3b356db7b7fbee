package app.ar.support;

import java.util.Map;

public abstract class ColorNames {
   /**
    * Holds a single entry, so any other key finds nothing.
    */
   public static final Map colorNames = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("ЖК Лайм", "lime"));
}
