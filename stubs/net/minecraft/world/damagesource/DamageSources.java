// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    /** The vanilla damage types served below, registered with the first damage sources so tags can name them. */
    private static final String[] VANILLA = {"magic", "generic", "explosion", "in_fire", "fly_into_wall", "mob_attack"};
    private final Registry<DamageType> types;

    public DamageSources(RegistryAccess access) {
        types = access.registryOrCreate(Registries.f_268580_);
        for (String name : VANILLA) source(name, null);
    }

    /**
     * Registers a missing type on demand and builds a new source on each call; Minecraft reads
     * data-driven types and reuses the fixed sources.
     */
    private DamageSource source(String name, Entity entity) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        DamageType type = types.m_7745_(id);
        Holder<DamageType> holder = type != null ? types.m_263177_(type) : types.register(id, new DamageType(name));
        return new DamageSource(holder, entity);
    }

    public DamageSource m_269425_() {
        return source("magic", null);
    }

    public DamageSource m_269325_() {
        return source("generic", null);
    }

    public DamageSource m_269549_() {
        return source("explosion", null);
    }

    public DamageSource m_269387_() {
        return source("in_fire", null);
    }

    public DamageSource m_269515_() {
        return source("fly_into_wall", null);
    }

    public DamageSource m_269333_(LivingEntity attacker) {
        return source("mob_attack", attacker);
    }
}
