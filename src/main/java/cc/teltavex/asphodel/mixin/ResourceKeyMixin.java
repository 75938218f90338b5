/*
 * Gives Minecraft's ResourceKey the Identifiable interface, answering asphodel$identifier() with
 * the key's own location() through a shadow of that method.
 */
package cc.teltavex.asphodel.mixin;

import cc.teltavex.asphodel.references.Identifiable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ResourceKey.class)
public abstract class ResourceKeyMixin implements Identifiable {
    @Shadow
    public abstract ResourceLocation location();

    @Override
    public ResourceLocation asphodel$identifier() {
        return this.location();
    }
}
