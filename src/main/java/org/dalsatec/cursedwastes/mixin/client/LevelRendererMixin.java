/*
 * Targets LevelRenderer but declares no members, so it changes nothing.
 */
package org.dalsatec.cursedwastes.mixin.client;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(LevelRenderer.class)
public class LevelRendererMixin {
}
