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

    public DeferredHolder(ResourceKey<I> id, Supplier<S> value) {
        // Built standalone with no owner or value; value() is overridden, so the base's null value
        // is never read.
        super(Type.STAND_ALONE, null, id, null);
        this.id = id.asphodel$identifier();
        this.key = id;
        this.value = value;
    }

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

    /**
     * Registration calls this so later get() calls return the registered instance and stop
     * rerunning the supplier.
     */
    public void setValue(S register) {
        this.value = () -> register;
    }

    @Override
    public ResourceLocation asphodel$identifier() {
        return this.id;
    }
}
