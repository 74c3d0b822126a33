/*
 * Holds one key's type URL, serialized value and material type, and is a b_2, so it can be built
 * through y_2. newBuilder wraps a fresh empty record. The static setters write the fields of
 * whatever record they are given, so callers reach the builder's message through its e field after
 * calling e().
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.l_2;
import com.google.crypto.tink.shaded.protobuf.y_2;

/**
 * A key with its type URL and material type.
 */
public final class KeyRecord extends b_2 {
   public String typeUrl;
   /**
    * The key bytes, held by reference; copy() shares this same object with the copy.
    */
   public l_2 value;
   public MaterialType materialType;

   public static y_2 newBuilder() {
      return new y_2(new KeyRecord());
   }

   public static void setTypeUrl(KeyRecord record, String typeUrl) {
      record.typeUrl = typeUrl;
   }

   public static void setValue(KeyRecord record, l_2 value) {
      record.value = value;
   }

   public static void setMaterialType(KeyRecord record, MaterialType materialType) {
      record.materialType = materialType;
   }
}
