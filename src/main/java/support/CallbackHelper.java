/*
 * Acts as a font callback, setting a delivered Typeface on a TextView or logging a failed
 * request's status, or forwards key creation to a KeyFactory, depending on the state object. Each
 * method casts b to the type it needs, so a method works only when b holds that type.
 */
package support;

import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.g0_2;
import com.google.crypto.tink.shaded.protobuf.l_2;

import keymanager.KeyManagerCore;

import java.security.GeneralSecurityException;

/**
 * Like u3_2, a picks the role and b holds its state: kind 22 a key manager's KeyFactory, any other
 * kind the TextView that a fetched font goes to.
 */
public final class CallbackHelper {
   public final int a;
   public final Object b;

   public CallbackHelper(int kind, Object state) {
      this.a = kind;
      this.b = state;
   }

   public a0_2 createKey(l_2 format) throws g0_2, GeneralSecurityException {
      // Throws ClassCastException unless b is a KeyFactory, that is, unless this helper was built
      // for key creation.
      return ((KeyManagerCore.KeyFactory) this.b).createKey(format);
   }

   /**
    * Changes the view, so it must run on the thread that owns the TextView.
    */
   public void onTypefaceRetrieved(Typeface typeface) {
      ((TextView) this.b).setTypeface(typeface);
   }

   public void onTypefaceRequestFailed(int status) {
      Log.w("CallbackHelper", "Font request failed with status " + status);
   }
}
