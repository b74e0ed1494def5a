/*
 * Builds resource keys in the damage type registry for the mod's damage types. Each key is under
 * the mod namespace, for example bullet and intoxication.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;

public class CWDamageTypes {

    @NotNull
    public static ResourceKey<DamageType> regDamageType(String damageType) {
        // This only creates a key; nothing is registered here. The matching damage type has to
        // come from data loaded into that registry.
        return ResourceKey.m_135785_(Registries.f_268580_, ResourceUtil.modLoc(damageType));
    }

    public static final ResourceKey<DamageType> BULLET = regDamageType("bullet");
    public static final ResourceKey<DamageType> INTOXICATION = regDamageType("intoxication");

}
