/*
 * Imitates the Android Keystore with one in-memory key map shared by all instances.
 */
package keystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's Android Keystore, which Robolectric lacks: a provider of the key store
 * type "AndroidKeyStore" whose key entries live in one in-memory map shared by every instance, as
 * the device's store is shared. Register it with Security.addProvider.
 */
public final class DeviceKeyStore extends Provider {
   static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

   public DeviceKeyStore() {
      super("DeviceKeyStore", "1.0", "In-memory AndroidKeyStore stand-in");
      this.put("KeyStore.AndroidKeyStore", Spi.class.getName());
   }

   public static final class Spi extends KeyStoreSpi {
      @Override
      public void engineLoad(InputStream stream, char[] password) {
      }

      /**
       * Does nothing here; the Android Keystore throws UnsupportedOperationException on store.
       */
      @Override
      public void engineStore(OutputStream stream, char[] password) {
      }

      @Override
      public Key engineGetKey(String alias, char[] password) {
         return KEYS.get(alias);
      }

      @Override
      public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
         KEYS.put(alias, key);
      }

      @Override
      public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
         throw new UnsupportedOperationException();
      }

      /**
       * The Android Keystore accepts trusted certificate entries; this stub throws instead.
       */
      @Override
      public void engineSetCertificateEntry(String alias, Certificate cert) {
         throw new UnsupportedOperationException();
      }

      @Override
      public void engineDeleteEntry(String alias) {
         KEYS.remove(alias);
      }

      @Override
      public Enumeration<String> engineAliases() {
         return Collections.enumeration(KEYS.keySet());
      }

      @Override
      public boolean engineContainsAlias(String alias) {
         return KEYS.containsKey(alias);
      }

      @Override
      public int engineSize() {
         return KEYS.size();
      }

      @Override
      public boolean engineIsKeyEntry(String alias) {
         return KEYS.containsKey(alias);
      }

      @Override
      public boolean engineIsCertificateEntry(String alias) {
         return false;
      }

      /**
       * Always null here; the Android Keystore returns a key entry's certificate.
       */
      @Override
      public Certificate engineGetCertificate(String alias) {
         return null;
      }

      @Override
      public Certificate[] engineGetCertificateChain(String alias) {
         return null;
      }

      @Override
      public String engineGetCertificateAlias(Certificate cert) {
         return null;
      }

      @Override
      public Date engineGetCreationDate(String alias) {
         return null;
      }
   }
}
