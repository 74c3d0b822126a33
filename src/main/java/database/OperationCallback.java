/*
 * Receives a database operation's result, or an error message with details.
 */
package database;

import java.io.Serializable;
import java.util.HashMap;

public interface OperationCallback {
   void error(String message, HashMap details);

   void success(Serializable result);
}
