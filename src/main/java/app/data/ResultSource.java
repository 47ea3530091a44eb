package app.data;

import com.google.android.gms.tasks.Task;

public interface ResultSource {
   /**
    * Callers get the result as a Task; this interface sets no rule about null.
    */
   Task getResult();
}
