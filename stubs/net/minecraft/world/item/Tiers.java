// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    IRON(250, 2.0F);
    private final int uses;
    private final float damage;
    Tiers(int uses, float damage) {
        this.uses = uses;
        this.damage = damage;
    }
    @Override
    public int m_6609_() {
        return uses;
    }
    @Override
    public float m_6631_() {
        return damage;
    }
}
