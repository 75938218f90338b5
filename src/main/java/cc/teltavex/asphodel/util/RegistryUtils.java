/*
 * Casts registry.get(id) unchecked to the caller's T, so a mismatched type throws only where the
 * caller uses the value.
 */
package cc.teltavex.asphodel.util;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class RegistryUtils {
    /**
     * The value the registry holds under id, typed as the caller needs it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Registry<?> registry, ResourceLocation id) {
        return (T) registry.get(id);
    }
}
