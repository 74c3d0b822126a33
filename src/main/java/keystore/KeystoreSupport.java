package keystore;

public final class KeystoreSupport {
   public static final Object lock = new Object();
}
