// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID m_22209_() {
        return id;
    }

    public double amount() {
        return amount;
    }

    @Override
    public String toString() {
        return name + "=" + amount + " " + operation;
    }

    public enum Operation {
        /**
         * Only addition exists here; Minecraft also has two multiplying operations.
         */
        ADDITION
    }
}
