package app.ar.support;

import java.util.Map;

public abstract class ArProjects {
   /**
    * Holds a single entry, so any other key finds nothing.
    */
   public static final Map projectSlugs = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("ЖК Лайм", "lime"));
}
