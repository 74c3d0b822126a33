package androidx.datastore.preferences.protobuf;

public final class h_2 {
   public static String v(String a, String b) {
      return a + b;
   }
}
