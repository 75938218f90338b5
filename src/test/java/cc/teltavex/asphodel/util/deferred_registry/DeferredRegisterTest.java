/*
 * Checks asphodel's deferred registers against the built-in registries: entries stored under mod
 * id and name, callbacks after entries, the item, block and data component variants, and how
 * holders resolve and compare. Each test uses its own namespace because the registries are static,
 * shared by every test and reject a duplicate id, so a name reused across tests would throw.
 */
package cc.teltavex.asphodel.util.deferred_registry;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static org.junit.jupiter.api.Assertions.*;

import cc.teltavex.asphodel.references.Identifiable;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import org.junit.jupiter.api.Test;

class DeferredRegisterTest {
    static Item item() {
        return new Item(new Item.Properties());
    }

    /**
     * Passes only if the holder resolves to the very instance the registry stores, not merely an
     * equal one.
     */
    static <T> void assertRegistered(Registry<T> registry, DeferredHolder<T, ?> holder) {
        assertSame(registry.get(holder.getId()), holder.get());
    }

    @Test
    void anyRegistryTakesEveryEntryUnderModIdAndName() {
        var register = DeferredRegister.create(Registries.ITEM, "any");
        var first = register.register("first", DeferredRegisterTest::item);
        var second = register.register("second", DeferredRegisterTest::item);
        register.register();
        // getEntries lists the holders in the order they were registered, and they are the same
        // holders register handed back.
        assertEquals(List.of(first, second), register.getEntries());
        assertEquals(ResourceLocation.fromNamespaceAndPath("any", "second"), second.getId());
        assertRegistered(ITEM, first);
        assertRegistered(ITEM, second);
    }

    @Test
    void callbacksRunAfterEveryEntryInTheOrderAdded() {
        var register = DeferredRegister.create(Registries.ITEM, "callbacks");
        List<Object> seen = new ArrayList<>();
        register.addCallback(() -> seen.add("first"));
        var last = register.register("last", DeferredRegisterTest::item);
        register.addCallback(() -> seen.add(last.get()));
        register.register();
        // The expected list fixes both the order and the timing. The callback added before any
        // entry still runs first, and the later one already sees last's registered value.
        assertEquals(List.of("first", ITEM.get(last.getId())), seen);
    }

    @Test
    void itemsRegisterWhatTheLiveEntriesHold() {
        var items = DeferredRegister.Items.createItems("items");
        var supplied = items.register("supplied", DeferredRegisterTest::item);
        var built = items.register("built", Item::new, new Item.Properties());
        var dropped = items.register("dropped", DeferredRegisterTest::item);
        // getEntries is the live list: removing index 2, the holder for dropped, before register()
        // keeps that entry out of the registry entirely.
        items.getEntries().remove(2);
        items.register();
        assertRegistered(ITEM, supplied);
        // For an item holder, asItem() yields the registered item itself.
        assertSame(ITEM.get(built.getId()), built.asItem());
        assertNull(ITEM.get(dropped.getId()));
    }

    @Test
    void blocksRegisterAndGiveTheItemMadeForThem() {
        var blocks = DeferredRegister.createBlocks("blocks");
        var supplied = blocks.register("supplied", () -> new Block(BlockBehaviour.Properties.of()));
        var built = blocks.register("built", Block::new, BlockBehaviour.Properties.of());
        blocks.register();
        assertRegistered(BLOCK, supplied);
        assertRegistered(BLOCK, built);
        // A BlockItem links itself to its block when it is constructed, so asItem() returns the
        // BlockItem built most recently for that block.
        assertSame(new BlockItem(built.get(), new Item.Properties()), built.asItem());
    }

    @Test
    void dataComponentTypesAreConfiguredAtOnceAndBuiltWhenRegistered() {
        var components = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "components");
        List<Object> configured = new ArrayList<>();
        var first = components.registerComponentType("first", configured::add);
        var second = components.registerComponentType("second", configured::add);
        // Both configurators have already run during registerComponentType, so configuration does
        // not wait for register().
        assertEquals(2, configured.size());
        components.register();
        assertRegistered(DATA_COMPONENT_TYPE, first);
        assertRegistered(DATA_COMPONENT_TYPE, second);
    }

    @Test
    void holderRunsItsSupplierUntilPinnedToTheRegisteredValue() {
        var register = DeferredRegister.create(Registries.ITEM, "holders");
        var holder = register.register("holder", DeferredRegisterTest::item);
        // Before register(), each get() runs the supplier again and gives a distinct item. After
        // it, get() and value() return the same registered item.
        assertNotSame(holder.get(), holder.get());
        register.register();
        assertSame(holder.get(), holder.value());
        assertEquals(holder.getKey().location(), holder.asphodel$identifier());
    }

    @Test
    void identifiablesAreEqualByIdentifier() {
        var key = ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("identity", "key"));
        var holder = new DeferredItem<>(key.location(), DeferredRegisterTest::item);
        // Equality goes by identifier alone: a DeferredItem made from a location matches a bare
        // ResourceKey and a DeferredHolder that have the same location.
        assertTrue(holder.asphodel$equals(key));
        assertTrue(holder.asphodel$equals(new DeferredHolder<>(key, DeferredRegisterTest::item)));
        // An anonymous Identifiable that supplies no identifier makes asphodel$equals throw
        // AssertionError rather than return false.
        assertThrows(AssertionError.class, () -> holder.asphodel$equals(new Identifiable() {}));
    }
}
