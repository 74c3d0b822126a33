/*
 * Takes a shallow copy of both of the builder's maps at construction, so later registrations on
 * that builder don't change the snapshot.
 */
package registry;

import io.sentry.u3_2;

import java.util.HashMap;
import java.util.Map;

/**
 * A copy of a kind-15 builder's factories (b) and wrappers (c).
 */
public final class RegistrySnapshot {
   public final Map factories;
   public final Map wrappers;

   public RegistrySnapshot(u3_2 builder) {
      this.factories = new HashMap((Map) builder.b);
      this.wrappers = new HashMap((Map) builder.c);
   }
}
