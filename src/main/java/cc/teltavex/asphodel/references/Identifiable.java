/*
 * Gives implementers identifier and key accessors, both failing with an AssertionError unless
 * overridden, and compares two implementers by whether their identifiers are equal.
 */
package cc.teltavex.asphodel.references;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Identifiable {
  default ResourceLocation asphodel$identifier() {
    throw new AssertionError("not implemented!");
  }
  default ResourceKey<?> asphodel$key() {
    throw new AssertionError("not implemented!");
  }
  default boolean asphodel$equals(Identifiable other) {
    return this.asphodel$identifier().equals(other.asphodel$identifier());
  }
}
