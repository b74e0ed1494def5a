// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Copies its settings from Properties at construction and gives default use, eating and enchanting
 * behavior; food here starts and finishes eating without the game's checks and effects.
 */
public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    private final FoodProperties foodProperties;
    private final boolean canRepair;
    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.foodProperties = properties.foodProperties;
        this.canRepair = properties.canRepair;
    }
    @Override
    public Item m_5456_() {
        return this;
    }
    public int m_41459_() {
        return maxStackSize;
    }
    public int m_41462_() {
        return maxDamage;
    }
    public boolean m_41465_() {
        return maxDamage > 0;
    }
    public boolean m_41472_() {
        return foodProperties != null;
    }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_41472_()) return InteractionResultHolder.m_19098_(stack);
        // Eating starts even when the player is not hungry here; the game first checks whether the
        // player can eat, honoring canAlwaysEat.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
    }
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Finishing only takes one item here; the game's eating also restores hunger and
        // saturation and applies the food's effects.
        if (m_41472_() && !(entity instanceof Player player && player.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }
    public int m_8105_(ItemStack stack) {
        return m_41472_() ? (foodProperties.m_38748_() ? 16 : 32) : 0;
    }
    public UseAnim m_6164_(ItemStack stack) {
        return m_41472_() ? UseAnim.EAT : UseAnim.NONE;
    }
    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }
    public SoundEvent m_6061_() {
        return SoundEvents.f_11912_;
    }
    public boolean m_8120_(ItemStack stack) {
        return getMaxStackSize(stack) == 1 && m_41465_();
    }
    public boolean m_5812_(ItemStack stack) {
        return stack.m_41793_();
    }
    public int getMaxStackSize(ItemStack stack) {
        return m_41459_();
    }
    public int getMaxDamage(ItemStack stack) {
        return m_41462_();
    }
    public boolean isRepairable(ItemStack stack) {
        return canRepair && m_41465_();
    }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return true;
    }
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return slotChanged || oldStack.m_41720_() != newStack.m_41720_() || !Objects.equals(oldStack.m_41783_(), newStack.m_41783_());
    }
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }
    public boolean canPerformAction(ItemStack stack, ToolAction action) {
        return false;
    }
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }
    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        FoodProperties foodProperties;
        boolean canRepair = true;
        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
        public Properties m_41499_(int maxDamage) {
            return this.maxDamage == 0 ? m_41503_(maxDamage) : this;
        }
        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }
        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }
        public Properties setNoRepair() {
            this.canRepair = false;
            return this;
        }
    }
}
