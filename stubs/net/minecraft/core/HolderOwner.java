// Stand-in for the Minecraft class of this name, plain, not the game.
package net.minecraft.core;

public interface HolderOwner<T> {
}
