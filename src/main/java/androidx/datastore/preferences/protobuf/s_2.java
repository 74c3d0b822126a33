package androidx.datastore.preferences.protobuf;

import java.util.logging.Logger;

public abstract class s_2 {
   public static final Logger d = Logger.getLogger(s_2.class.getName());
}
