// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final Holder.Reference<SoundEvent> f_11689_ = new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256840_, new ResourceLocation("ambient.cave")), register("ambient.cave"));
    public static final SoundEvent f_11676_ = register("item.armor.equip_leather");
    public static final SoundEvent f_11677_ = register("item.armor.equip_netherite");
    public static final SoundEvent f_11769_ = register("item.bottle.empty");
    public static final SoundEvent f_11870_ = register("entity.egg.throw");
    public static final SoundEvent f_11911_ = register("entity.generic.drink");
    public static final SoundEvent f_11912_ = register("entity.generic.eat");
    public static final SoundEvent f_11913_ = register("entity.generic.extinguish_fire");
    public static final SoundEvent f_11937_ = register("block.fire.extinguish");
    public static final SoundEvent f_11942_ = register("item.flintandsteel.use");
    public static final SoundEvent f_11983_ = register("block.glass.break");
    public static final SoundEvent f_12019_ = register("block.grass.break");
    public static final SoundEvent f_12035_ = register("entity.goat.step");
    public static final SoundEvent f_12087_ = register("entity.leash_knot.place");
    public static final SoundEvent f_12181_ = register("entity.player.burp");
    public static final SoundEvent f_12334_ = register("block.sand.place");
    public static final SoundEvent f_12473_ = register("entity.snowball.throw");
    public static final SoundEvent f_12480_ = register("entity.sheep.shear");
    public static final SoundEvent f_12561_ = register("entity.vex.hurt");
    public static final SoundEvent f_144210_ = register("block.rooted_dirt.step");
    public static final SoundEvent f_215739_ = register("block.sculk.step");
    public static final SoundEvent f_271146_ = register("block.chiseled_bookshelf.insert");
    public static final SoundEvent f_271165_ = register("intentionally_empty");
    private static SoundEvent register(String id) {
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation(id));
        ForgeRegistries.SOUND_EVENTS.register(sound.m_11660_(), sound);
        return sound;
    }
}
