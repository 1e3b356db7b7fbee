package app.ar.support;

import java.util.Map;

public abstract class ColorNames {
   /**
    * Holds a single entry, so any other key finds nothing.
    */
   public static final Map colorNames = O2.C_2.s0(new N2.i_2("ЖК Лайм", "lime"));
}
