/*
 * Holds the immutable generation number of one settings entry.
 */
package settings;

public final class ConfigEntry {
   public final int generation;

   public ConfigEntry(int generation) {
      this.generation = generation;
   }
}
