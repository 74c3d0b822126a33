package util;

public final class Require {
   public static void notNull(Object object, String message) {
      if (object == null) {
         throw new NullPointerException(message);
      }
   }
}
