// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.animation;

import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

public class KeyframeAnimations {
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long millis, float scale, Vector3f cache) {
        float seconds = millis / 1000F;
        float time = definition.looping() && definition.lengthInSeconds() > 0F ? seconds % definition.lengthInSeconds() : seconds;
        definition.boneAnimations().forEach((bone, channels) -> model.getAnyDescendantWithName(bone).ifPresent(part -> channels.forEach(channel -> {
            Keyframe[] keyframes = channel.keyframes();
            int from = 0;
            while (from + 1 < keyframes.length && keyframes[from + 1].timestamp() <= time) from++;
            int to = Math.min(keyframes.length - 1, from + 1);
            float span = keyframes[to].timestamp() - keyframes[from].timestamp();
            float alpha = span > 0F ? Math.max(0F, Math.min(1F, (time - keyframes[from].timestamp()) / span)) : 0F;
            channel.target().apply(part, keyframes[to].interpolation().apply(cache, alpha, keyframes, from, to, scale));
        })));
    }

    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f(x, y, z).mul((float) Math.PI / 180F);
    }
}
