// Stand-in for Minecraft.
// Implements Identifiable as Loom's interface injection does.
package net.minecraft.resources;

import cc.teltavex.asphodel.references.Identifiable;
import net.minecraft.core.Registry;

public final class ResourceKey<T> implements Identifiable {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    /**
     * Drops registryKey, while Minecraft's ResourceKey keeps it and interns one key per pair.
     */
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        return new ResourceKey<>(location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>(location);
    }

    public ResourceLocation location() {
        return location;
    }
}
