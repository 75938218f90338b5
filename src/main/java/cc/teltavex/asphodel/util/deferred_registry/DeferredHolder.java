/*
 * Stands in as a holder reference for a registry entry that may not exist yet, pairing its key
 * with a supplier. Both get() and value() call the current supplier until setValue pins it to one
 * registered instance.
 */
package cc.teltavex.asphodel.util.deferred_registry;

import cc.teltavex.asphodel.references.Identifiable;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings("ALL")
public class DeferredHolder<I, S extends I> extends Holder.Reference<I> implements Supplier<S>, Identifiable {
    private final ResourceLocation id;
    private Supplier<S> value;
    private final ResourceKey<I> key;

    public DeferredHolder(ResourceKey<I> key, Supplier<S> value) {
        super(Type.STAND_ALONE, null, key, null);
        this.id = key.asphodel$identifier();
        this.key = key;
        this.value = value;
    }

    /**
     * Reads through the supplier rather than the null value passed to the super constructor.
     */
    public I value() {
        return this.get();
    }
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public S get() {
        return value.get();
    }

    public ResourceKey<I> getKey() {
        return key;
    }

    public void setValue(S registered) {
        // After this, get() returns the same stored object instead of calling the original
        // factory.
        this.value = () -> registered;
    }

    @Override
    public ResourceLocation asphodel$identifier() {
        return this.id;
    }
}
