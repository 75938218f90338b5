// Stand-in for the Minecraft class of this name, plain, not the game.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Block extends BlockBehaviour implements ItemLike {
    public Block(Properties properties) {
    }

    @Override
    public Item asItem() {
        return Item.BY_BLOCK.get(this);
    }
}
