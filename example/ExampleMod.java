/*
 * Walks a mod through asphodel's deferred registers: it takes holders for items, a block, a block
 * item and a data component type, runs each register, then prints what the built-in registries
 * hold under every holder's id.
 */
package example;

import cc.teltavex.asphodel.util.deferred_registry.DeferredHolder;
import cc.teltavex.asphodel.util.deferred_registry.DeferredRegister;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Plays a mod that uses asphodel. */
public class ExampleMod {
    public static void main(String[] args) {
        var gems = DeferredRegister.create(Registries.ITEM, "example");
        var gem = gems.register("gem", () -> new Item(new Item.Properties()));
        gems.addCallback(() -> System.out.println("callback: gem is " + gem.get()));
        var items = DeferredRegister.Items.createItems("example");
        var dust = items.register("dust", Item::new, new Item.Properties());
        var blocks = DeferredRegister.createBlocks("example");
        var ore = blocks.register("ore", Block::new, BlockBehaviour.Properties.of());
        var oreItem = items.register("ore", () -> new BlockItem(ore.get(), new Item.Properties()));
        var components = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "example");
        var charge = components.registerComponentType("charge", builder -> {});
        gems.register();
        // Blocks go before items because the ore item's supplier calls ore.get() during
        // items.register(). An unregistered holder runs its supplier anew on each get, so the item
        // would otherwise wrap a block other than the registered one.
        blocks.register();
        items.register();
        components.register();
        show(BuiltInRegistries.ITEM, gem, dust, oreItem);
        show(BuiltInRegistries.BLOCK, ore);
        show(BuiltInRegistries.DATA_COMPONENT_TYPE, charge);
        System.out.println("asItem() of " + ore.getId() + " -> " + ore.asItem());
    }

    /**
     * Reads each id straight from the registry, so a printed null shows that nothing was stored
     * under it.
     */
    @SafeVarargs
    private static <T> void show(Registry<T> registry, DeferredHolder<T, ?>... holders) {
        for (var holder : holders) {
            System.out.println(holder.getId() + " -> " + registry.get(holder.getId()));
        }
    }
}
