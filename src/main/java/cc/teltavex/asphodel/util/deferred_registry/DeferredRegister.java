/*
 * Collects named entries for one game registry as deferred holders and writes them into that
 * registry in a single register() call. Callers first call register(name, supplier) for each
 * entry, which only records a holder. register() then builds each value, stores it under
 * namespace:name, pins the holder to the stored instance and finally runs the callbacks. Items,
 * Blocks and DataComponents each wrap one register and hand out typed holders that read through
 * the recorded holders.
 */
package cc.teltavex.asphodel.util.deferred_registry;

import cc.teltavex.asphodel.util.RegistryUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

@SuppressWarnings("all")
public class DeferredRegister<T> {

    private final Registry<T> registry;
    private final String modid;
    /**
     * Run after the entries are registered, in the order they were added.
     */
    private final List<Runnable> callbacks = new ArrayList<>();

    public DeferredRegister(
        Registry<T> registry, String modId)
    {
        this.registry = registry;
        this.modid = modId;
    }

    public static <A> DeferredRegister<A> create(
        ResourceKey<Registry<A>> registryKey,
        String modId)
    {
        // Finds the target registry in the root registry by the key's identifier.
        return new DeferredRegister<>(RegistryUtils
            .getValue(
                BuiltInRegistries.REGISTRY,
                registryKey.asphodel$identifier()
        ), modId);
    }

    private static <A> DeferredRegister<A> create(
        Registry<A> registry,
        String modId)
    {
        return new DeferredRegister<>(registry, modId);
    }

    public static DataComponents createDataComponents(
        ResourceKey<Registry<DataComponentType<?>>>
            registryResourceKey, String modId)
    {
        return new DataComponents(registryResourceKey, modId);
    }

    public String namespace() {
        return this.modid;
    }

    public Registry<T> registry() {
        return registry;
    }

    public static Blocks createBlocks(String modId) {
        return new Blocks(modId);
    }

    public <A extends T> DeferredHolder<T, A> register(
        String name,
        Supplier<T> supplier)
    {
        // Only builds the key and records the holder; the supplier is not called here, so nothing
        // is created until register(). Using the same name twice records two holders with one id.
        DeferredHolder<T, A> holder = new DeferredHolder<>(ResourceKey.create(registry.key(), ResourceLocation.fromNamespaceAndPath(this.namespace(), name)), (Supplier<A>) supplier);
        // The raw double cast erases A so holders of any subtype fit one list.
        entries.add((DeferredHolder<T, T>) (DeferredHolder) holder);

        return holder;
    }

    /**
     * Filled in call order by register(name, supplier) and walked in that order by register().
     */
    public List<DeferredHolder<T, T>> entries = new ArrayList<>();

    public List<DeferredHolder<T, T>> getEntries() {
        return entries;
    }

    /**
     * Only entries recorded before this call are written by it.
     */
    public void register() {

        for (DeferredHolder<T, T> entry : entries) {
            // entry.get() still calls the original supplier here, so this is where each value is
            // actually built.
            T registered = Registry
                .register(registry, entry.getId(), entry.get());
            // Pins the holder to the instance the registry returned. Later get() calls, including
            // those from wrappers that read through this holder, then yield that object instead of
            // building a new one.
            entry.setValue(registered);
        }

        // Callbacks run only after every recorded entry has been stored, so they can read any
        // holder.
        for (Runnable callback : getCallbacks()) {
            callback.run();
        }

    }

    public List<Runnable> getCallbacks() {
        return callbacks;
    }

    public boolean addCallback(Runnable callback) {
        return callbacks.add(callback);
    }

    /**
     * Item-typed front end over a register bound to the built-in item registry.
     */
    public static class Items {
        private final DeferredRegister<Item> register;

        public Items(String modId) {
            this.register = DeferredRegister
                .create(BuiltInRegistries.ITEM, modId);
        }

        public static Items createItems(String modId) {
            return new Items(modId);
        }

        public <I extends Item> DeferredItem<I> register(
            String name,
            Supplier<I> supplier)
        {
            ResourceLocation id = ResourceLocation
                .fromNamespaceAndPath(this.register.namespace(), name);
            // The DeferredItem's supplier is the recorded holder itself, so it resolves to the
            // registered item once register() has pinned that holder. Its id is built from the
            // same namespace and name.
            return new DeferredItem<>(id,
                this.register.register(name, (Supplier<Item>) supplier));
        }

        public <I extends Item> DeferredItem<I> register(
            String name, Function<Item.Properties, I> factory, Item.Properties properties)
        {
            // The properties object is captured now and reaches the factory only when the supplier
            // runs during register().
            return this.register(name, ()->factory.apply(properties));
        }

        public void register() {
            this.register.register();
        }

        public List<DeferredHolder<Item, Item>> getEntries() {
            // Returns the live list, not a copy.
            return register.entries;
        }
    }

    public static class Blocks {
        private final DeferredRegister<Block> register;

        public Blocks(String modId)
        {
            this.register = DeferredRegister.create(BuiltInRegistries.BLOCK, modId);
        }

        public <I extends Block> DeferredBlock<I> register(String name, Supplier<I> supplier) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(this.register.namespace(), name);
            // As with items, the returned block reads through the recorded holder.
            return new DeferredBlock<>(id,
                this.register.register(name, (Supplier<Block>) supplier));
        }
        public <I extends Block> DeferredBlock<I> register(String name, Function<BlockBehaviour.Properties, I> factory, BlockBehaviour.Properties properties) {
            return this.register(name, ()->factory.apply(properties));
        }
        public void register() {
            this.register.register();
        }
    }

    public static class DataComponents {
        private final DeferredRegister<DataComponentType<?>> register;
        public DataComponents(
            ResourceKey<Registry<DataComponentType<?>>> registryKey,
            String modId)
        {
            this.register = DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, modId);
        }

        public <A> DeferredHolder<DataComponentType<?>, DataComponentType<A>> registerComponentType(String name, Consumer<DataComponentType.Builder<A>> configure) {
            // The builder is configured right away, but build is passed as the supplier, so the
            // component type is built only when register() runs.
            DataComponentType.Builder<A> builder = DataComponentType.builder();
            configure.accept(builder);
            return register.register(name, builder::build);
        }
        public void register() {
            this.register.register();
        }
    }
}
