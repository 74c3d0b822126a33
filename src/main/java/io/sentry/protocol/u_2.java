/*
 * Identifies a package by its name and version, with value equality, so two instances with the
 * same pair count as one entry in a hash set or map.
 */
package io.sentry.protocol;

import java.util.Objects;

/**
 * A package name with its version.
 */
public final class u_2 {
   public final String name;
   public final String version;

   public u_2(String name, String version) {
      this.name = name;
      this.version = version;
   }

   @Override
   public boolean equals(Object o) {
      // Objects.equals treats null as equal to null, so two instances with the same name and null
      // versions are equal.
      return o instanceof u_2 && Objects.equals(this.name, ((u_2) o).name) && Objects.equals(this.version, ((u_2) o).version);
   }

   @Override
   public int hashCode() {
      // Hashes the same two fields that equals compares, so equal instances always get the same
      // hash.
      return Objects.hash(this.name, this.version);
   }
}
