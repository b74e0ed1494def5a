// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Warden extends PathfinderMob {
    public Warden(EntityType<? extends Warden> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
}
