/*
 * Tests key handling: conflict checks when factories and wrappers are registered, making
 * primitives and key records through a KeyManagerCore, the error paths for bad classes and
 * formats, parameter objects that need a size, and reporting whether a master key is in the key
 * store. The anonymous manager records each call in calls, so a test can check the order of calls
 * as well as their results.
 */
package io.sentry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.crypto.tink.shaded.protobuf.p_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

import keymanager.KeyManagerCore;
import keystore.DeviceKeyStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import primitive.Wrapper;
import proto.KeyRecord;
import proto.MaterialType;
import registry.FactoryIndex;
import registry.PrimitiveFactory;
import registry.RegistrySnapshot;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {
   /** A key whose first byte claims its serialized size; it writes all its bytes. */
   static final class TestKey extends a0_2 {
      final byte[] bytes;

      TestKey(byte[] bytes) {
         this.bytes = bytes;
      }

      @Override
      public int b(Object schema) {
         // Lets a test fake a mismatch: bytes {5, 1} claim 5 bytes but write only 2.
         return bytes[0];
      }

      @Override
      public void f(p_2 output) throws IOException {
         output.write(bytes);
      }
   }

   private final List<String> calls = new ArrayList<>();

   /**
    * The factories map holds only a String.class key.
    */
   private final KeyManagerCore manager = new KeyManagerCore(Map.of(String.class, "factory")) {
      @Override
      public void validateKey(b_2 key) {
         calls.add("validate");
      }

      @Override
      public Object getPrimitive(b_2 key, Class primitiveClass) {
         calls.add("primitive " + primitiveClass.getSimpleName());
         return "primitive";
      }

      @Override
      public KeyFactory keyFactory() {
         return format -> {
            // An empty format is refused with g0_2, which the error test expects to surface as a
            // GeneralSecurityException.
            if (format.a.length == 0) {
               throw new g0_2("empty");
            }
            // Otherwise the format bytes become the key, so the key's first byte sets its claimed
            // size.
            return new TestKey(format.a);
         };
      }

      @Override
      public String getKeyType() {
         return "type.test/key";
      }

      @Override
      public MaterialType keyMaterialType() {
         return MaterialType.SYMMETRIC;
      }
   };

   @Test
   public void registryRefusesConflicts() throws Exception {
      u3_2 builder = new u3_2(15);
      PrimitiveFactory factory = new PrimitiveFactory(String.class, Integer.class);
      Wrapper wrapper = () -> Integer.class;
      builder.z(factory);
      builder.A(wrapper);
      // Registering the same factory or wrapper instance again is accepted; only a different
      // instance for the same classes is refused, as the next two lines expect.
      builder.z(factory);
      builder.A(wrapper);
      // This new PrimitiveFactory for String and Integer gets the same FactoryIndex as the
      // registered one but is a different object, so it is expected to be refused.
      assertThrows(GeneralSecurityException.class, () -> builder.z(new PrimitiveFactory(String.class, Integer.class)));
      assertThrows(GeneralSecurityException.class, () -> builder.A(() -> Integer.class));
      // The map still holds the first factory, found through a new but equal FactoryIndex.
      assertSame(factory, ((Map) builder.b).get(new FactoryIndex(String.class, Integer.class)));
      assertSame(wrapper, ((Map) builder.c).get(Integer.class));

      RegistrySnapshot snapshot = new RegistrySnapshot(builder);
      u3_2 next = new u3_2(snapshot);
      next.z(new PrimitiveFactory(Long.class, Integer.class));
      // The snapshot's maps are copies, so adding a Long factory grows the new builder's map to 2
      // while the snapshot still holds 1.
      assertEquals(2, ((Map) next.b).size());
      assertEquals(1, snapshot.factories.size());
   }

   @Test
   public void keyManagerMakesPrimitivesAndKeys() throws Exception {
      u3_2 keys = new u3_2(manager, String.class);
      // Expects D to validate the key first and then ask for a String primitive, as the recorded
      // calls show.
      assertEquals("primitive", keys.D(new TestKey(new byte[] {1})));
      assertEquals(List.of("validate", "primitive String"), calls);

      // Three bytes whose first byte is 3 claim exactly their own size, so the record keeps those
      // bytes, the manager's type URL and SYMMETRIC.
      KeyRecord record = keys.x(new k_2(new byte[] {3, 7, 9}));
      assertEquals("type.test/key", record.typeUrl);
      assertEquals(MaterialType.SYMMETRIC, record.materialType);
      assertArrayEquals(new byte[] {3, 7, 9}, record.value.a);
   }

   @Test
   public void keyManagerErrors() {
      // Long isn't a key in the manager's factories map and is refused with
      // IllegalArgumentException.
      assertThrows(IllegalArgumentException.class, () -> new u3_2(manager, Long.class));
      // Void is refused as well, but with a GeneralSecurityException from either the construction
      // or the D call.
      assertThrows(GeneralSecurityException.class, () -> new u3_2(manager, Void.class).D(new TestKey(new byte[] {1})));
      u3_2 keys = new u3_2(manager, String.class);
      assertEquals("Unexpected proto",
              assertThrows(GeneralSecurityException.class, () -> keys.x(new k_2(new byte[0]))).getMessage());
      assertEquals("Did not write as much data as expected.",
              assertThrows(IllegalStateException.class, () -> keys.x(new k_2(new byte[] {5, 1}))).getMessage());
   }

   @Test
   public void parametersNeedTheirSize() throws Exception {
      u3_2 format = new u3_2();
      u3_2 spec = new u3_2(new Object());
      // With no size set, both parameter getters are expected to throw.
      assertThrows(GeneralSecurityException.class, format::u);
      assertThrows(GeneralSecurityException.class, spec::v);
      format.b = 16;
      spec.b = 32;
      // After the sizes are set through the public b fields, each getter returns that size with
      // the DEFAULT variant.
      assertEquals(16, (int) format.u().keySize);
      assertEquals(keyformat.Variant.DEFAULT, format.u().variant);
      assertEquals(32, (int) spec.v().keySize);
      assertEquals(keyspec.Variant.DEFAULT, spec.v().variant);
   }

   @Test
   public void masterKeyTellsWhetherTheKeystoreHoldsIt() throws Exception {
      // Registers the key store provider before any key store lookup.
      Security.addProvider(new DeviceKeyStore());
      KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("master", KeyProperties.PURPOSE_ENCRYPT).build();
      u3_2 masterKey = new u3_2(spec, "master");
      // No entry exists under the alias yet, so the key is reported as not backed by the key
      // store.
      assertEquals("MasterKey{keyAlias=master, isKeyStoreBacked=false}", masterKey.toString());
      KeyStore keyStore = (KeyStore) new u3_2(13).c;
      // Adding an AES entry under the same alias changes the report to true, so toString checks
      // the store each time it is called.
      keyStore.setKeyEntry("master", new SecretKeySpec(new byte[16], "AES"), null, null);
      assertEquals("MasterKey{keyAlias=master, isKeyStoreBacked=true}", masterKey.toString());
   }
}
