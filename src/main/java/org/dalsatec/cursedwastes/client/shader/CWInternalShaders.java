/*
 * Holds two client shader instances in static fields. Whatever loads the shaders sets them, and
 * render code reads them through the static getters. Both fields start null and stay null until
 * their setter runs, so the getters are @Nullable and callers must check the result before use.
 */
package org.dalsatec.cursedwastes.client.shader;

import net.minecraft.client.renderer.ShaderInstance;

import org.jetbrains.annotations.Nullable;

public class CWInternalShaders {
    private static ShaderInstance renderShaderWavyBlock;
    private static ShaderInstance spriteParticleShader;

    @Nullable
    public static ShaderInstance getShaderWavyBlock() {
        return CWInternalShaders.renderShaderWavyBlock;
    }

    public static void setShaderWavyBlock(ShaderInstance shader) {
        CWInternalShaders.renderShaderWavyBlock = shader;
    }

    @Nullable
    public static ShaderInstance getSpriteParticleShader() {
        return CWInternalShaders.spriteParticleShader;
    }

    public static void setSpriteParticleShader(ShaderInstance shader) {
        CWInternalShaders.spriteParticleShader = shader;
    }
}
