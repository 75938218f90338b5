/*
 * Wraps a block supplier as a deferred holder keyed in the block registry under the given id. It
 * also acts as an item-like, so it can be passed wherever an item form is expected.
 */
package cc.teltavex.asphodel.util.deferred_registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class DeferredBlock<I extends Block> extends
                                            DeferredHolder<Block, I> implements
                                                                     ItemLike {
  public DeferredBlock(ResourceLocation id,
                       Supplier<I> block) {
    super(ResourceKey.create(Registries.BLOCK, id), block);

  }

  @Override
  public Item asItem() {
    // Resolves the block through the supplier first, then asks that block for its item form;
    // before registration this means calling whatever the supplier yields.
    return this.get().asItem();
  }
}
