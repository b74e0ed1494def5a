// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, property);
    }

    public static ClampedItemPropertyFunction m_117829_(ItemStack stack, ResourceLocation name) {
        // Only per-item entries are searched, whereas Minecraft first checks the generic
        // properties shared by all items.
        return PROPERTIES.getOrDefault(stack.m_41720_(), Map.of()).get(name);
    }
}
