/*
 * Holds one EditText, set at construction and never replaced.
 */
package text;

import android.widget.EditText;

public final class InputWatcher {
   public final EditText editText;

   public InputWatcher(EditText editText) {
      this.editText = editText;
   }
}
