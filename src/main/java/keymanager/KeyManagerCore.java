/*
 * Describes what a key manager offers: checking a key, turning a key into a primitive of a
 * requested class, making new keys from a serialized format through its KeyFactory, and naming its
 * key type and material type. The subclass supplies the primitiveFactories map, which is kept by
 * reference and never changed here.
 */
package keymanager;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.l_2;

import java.security.GeneralSecurityException;
import java.util.Map;

/**
 * A key manager; concrete ones come from the caller. primitiveFactories is keyed by primitive
 * class.
 */
public abstract class KeyManagerCore {
   public final Map primitiveFactories;

   protected KeyManagerCore(Map primitiveFactories) {
      this.primitiveFactories = primitiveFactories;
   }

   public abstract void validateKey(b_2 key) throws GeneralSecurityException;

   public abstract Object getPrimitive(b_2 key, Class primitiveClass) throws GeneralSecurityException;

   public abstract KeyFactory keyFactory();

   public abstract String getKeyType();

   public abstract proto.MaterialType keyMaterialType();

   public interface KeyFactory {
      /**
       * Parses a serialized format into a new key message; g0_2 signals bytes that can't be
       * parsed, apart from other security failures.
       */
      a0_2 createKey(l_2 format) throws g0_2, GeneralSecurityException;
   }
}
