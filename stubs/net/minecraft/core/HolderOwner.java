// Stand-in for Minecraft.
package net.minecraft.core;

/**
 * Empty here, while Minecraft's HolderOwner declares canSerializeIn.
 */
public interface HolderOwner<T> {
}
