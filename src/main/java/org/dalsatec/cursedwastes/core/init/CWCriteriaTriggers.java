/*
 * Builds a KilledTrigger under the lethal_dose id from ResourceUtil.modLoc and registers it with
 * the vanilla criteria triggers. This happens once, when the class is first initialised, and the
 * static field keeps the registered instance.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraftforge.fml.common.Mod;

import org.dalsatec.cursedwastes.client.util.ResourceUtil;

@Mod.EventBusSubscriber(modid = "cursedwastes")
public class CWCriteriaTriggers {
    public static final KilledTrigger DIE_FROM_WHISKY = CriteriaTriggers.m_10595_(new KilledTrigger(ResourceUtil.modLoc("lethal_dose")));
}
