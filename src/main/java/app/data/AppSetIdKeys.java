package app.data;

import app.util.d_2;

public abstract class AppSetIdKeys {
   public static final d_2 APP_SET_ID = new d_2("app_set_id");
   /**
    * ALL_KEYS must list every key declared here; for now that is only APP_SET_ID.
    */
   public static final d_2[] ALL_KEYS = new d_2[]{APP_SET_ID};
}
