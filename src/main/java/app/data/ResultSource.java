package app.data;

import F2.p_2;

public interface ResultSource {
   /**
    * Callers get the result as a p_2; this interface sets no rule about null.
    */
   p_2 getResult();
}
