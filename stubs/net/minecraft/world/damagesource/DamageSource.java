// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    /**
     * Holds only the direct entity; Minecraft also keeps a separate causing entity.
     */
    private final Entity directEntity;

    public DamageSource(Holder<DamageType> type, Entity directEntity) {
        this.type = type;
        this.directEntity = directEntity;
    }

    public Holder<DamageType> type() {
        return type;
    }

    public Entity m_7640_() {
        return directEntity;
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return type.m_203656_(tag);
    }

    @Override
    public String toString() {
        return "DamageSource (" + type.m_203334_().msgId() + ")";
    }
}
