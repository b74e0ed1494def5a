// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item;

import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) {
        super(properties);
    }
    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction action) {
        return ToolActions.SHEARS_HARVEST.equals(action);
    }
}
