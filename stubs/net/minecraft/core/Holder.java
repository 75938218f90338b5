// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    class Reference<T> implements Holder<T> {
        private final T value;

        /**
         * Drops type, owner and key, which Minecraft's Reference keeps.
         */
        protected Reference(Type type, HolderOwner<T> owner, ResourceKey<T> key, T value) {
            this.value = value;
        }

        public T value() {
            return value;
        }

        public enum Type { STAND_ALONE }
    }
}
