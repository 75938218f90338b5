/*
 * Deferred holder for an item, keyed in the item registry under the given name and usable as an
 * item-like.
 */
package cc.teltavex.asphodel.util.deferred_registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<I extends Item>
    extends DeferredHolder<Item, I>
    implements ItemLike {

    public DeferredItem(
        ResourceLocation name,
        Supplier<I> item)
    {
        super(ResourceKey.create(Registries.ITEM, name), item);
    }

    @Override
    public Item asItem() {
        // The held value is already an Item, so it is returned directly.
        return this.get();
    }
}
