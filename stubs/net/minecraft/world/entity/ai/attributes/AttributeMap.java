// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    public AttributeInstance m_22146_(Attribute attribute) {
        return supplier == null ? null : instances.computeIfAbsent(attribute, supplier::create);
    }

    public double getValue(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        // Falls back to the default here; Minecraft throws for an attribute the type lacks.
        return instance == null ? attribute.defaultValue() : instance.value();
    }
}
