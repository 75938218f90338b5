// Stand-in for Minecraft.
package net.minecraft.core.component;

public interface DataComponentType<T> {
    static <T> Builder<T> builder() {
        return new Builder<>();
    }

    /**
     * Has no persistent or networkSynchronized setters, unlike Minecraft's Builder.
     */
    class Builder<T> {
        public DataComponentType<T> build() {
            return new DataComponentType<>() {};
        }
    }
}
