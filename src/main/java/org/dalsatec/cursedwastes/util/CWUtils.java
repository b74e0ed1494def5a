package org.dalsatec.cursedwastes.util;

import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.core.init.CWEnchantments;
import org.dalsatec.cursedwastes.server.item.RevolverItem;
import org.dalsatec.cursedwastes.server.misc.IGrabable;

public class CWUtils {
    
    /**
     * Checks for equipped armor on this {@link LivingEntity}.
     *
     * @param pLivingEntity The target living entity.
     * @param pChestItem The item to be verified
     *
     * @return {@link Boolean} This will return <code>true</code> when the
     * item is equipping for this {@link LivingEntity}.
     */
    public static boolean equippedChest(@NotNull LivingEntity pLivingEntity, Item pChestItem) {
        return pLivingEntity.m_6844_(EquipmentSlot.CHEST).m_150930_(pChestItem);
    }
    
    /**
     * Summons an {@link Entity} in the world and assigns it to the variable.
     * This simplifies summoning the {@link Entity} by taking as a parameters the EntityType,
     * Level, and Vector3d. With this method, there is no need to create a new instance,
     * assign it to the variable, add a new {@link Entity} to the world, and put it in a position.
     * All of these operations are performed automatically with this method.
     *
     * @param pEntityType The entity type to summon into the world.
     * @param pLevel The level in which this entity will be summoned.
     * @param pVec3 The position in the world at which this entity will be placed.
     *
     * @return {@link Entity} The summoned entity, or <code>null</code> if the entity type is
     * <code>null</code> or the entity could not be created.
     */
    public static <T extends Entity> T summonEntity(@Nullable EntityType<T> pEntityType, Level pLevel, Vec3 pVec3) {
        if (pEntityType != null) {
            T entity = pEntityType.m_20615_(pLevel);
            if (entity != null) {
                entity.m_146884_(pVec3);
                pLevel.m_7967_(entity);
            }
            return entity;
        } else return null;
    }
    
    /**
     * Checks whether the {@link LivingEntity} moving.
     *
     * @param pEntity {@link Entity} Target of the entity.
     * @param pMinChange {@link Float} The minimum amount of motion change for the entity to be detected as moving.
     *                   Example of not moving <code>-0.1f < <----x----> < 0.1f</code>
     * @return {@link Boolean} Whether the player is idle or not.
     */
    public static boolean isEntityMoving(@NotNull Entity pEntity, float pMinChange) {
        Vec3 deltaMovement = pEntity.m_20184_();
        return !(deltaMovement.m_82553_() > -pMinChange) || !(deltaMovement.m_82553_() < pMinChange);
    }
    
    /**
     * Checks if the player is holding an item in one of their hands.
     *
     * @param pEntity {@link LivingEntity} The target entity.
     * @param pCondition {@link Predicate<ItemStack>} A condition to check if the item is held.
     *                   The {@link ItemStack} will not be null, but might have no item held due to {@link Item}'s condition.
     * @return {@link Boolean} Whether the player is holding the item or not.
     */
    public static boolean checkItemsInHands(@Nullable LivingEntity pEntity, Predicate<ItemStack> pCondition) {
        if (pEntity == null) return false;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack itemInHand = pEntity.m_21120_(hand);
            if (pCondition.test(itemInHand))
                return true;
        }
        return false;
    }
    
    /**
     * This simple method focuses on setting up the specified {@link Attribute} of the Living Entity.
     *
     * @param pLivingEntity {@link LivingEntity} The target living entity.
     * @param pAttribute {@link Attribute} The attribute of this Living Entity.
     * @param pValue The value of the {@link Attribute} to set.
     */
    public static void setAttributeValue(@Nullable LivingEntity pLivingEntity, Attribute pAttribute, float pValue) {
        if (pLivingEntity == null)
            return;
        AttributeInstance attribute = pLivingEntity.m_21051_(pAttribute);
        if (attribute != null)
            attribute.m_22100_(pValue);
    }
    
    /**
     * Checking if an {@link Entity} in the badlands.
     *
     * @param pEntity {@link Entity} The target Entity.
     * @return {@link Boolean} Whether the Entity in the badlands or not.
     */
    @Contract("null->false")
    public static boolean isInBadlands(@Nullable Entity pEntity) {
        if (pEntity == null)
            return false;
        Holder<Biome> biomeHolder = pEntity.m_9236_().m_204166_(pEntity.m_20183_());
        return biomeHolder.m_203656_(BiomeTags.f_207607_);
    }
    
    public static int getRenderDistanceInChunks() {
        float renderDistance = Minecraft.m_91087_().f_91063_.m_109152_();
        return Math.round(renderDistance / 16.0F);
    }
    
    /**
     * Searches outward from the entity's position for a block entity whose state matches the given block.
     * Returns {@link BlockPos#f_121853_} if none is found.
     */
    public static <T extends Block> BlockPos findNearestBlockAtSelf(LivingEntity pLivingEntity, T pBlock, int pHalfXZ, int pMaxY) {
        BlockPos.MutableBlockPos blockPos = new BlockPos.MutableBlockPos();
        
        for (int y = 1; y <= pMaxY; y = y > 0 ? -y : 1 - y) {
            for (int x = 0; x < pHalfXZ; x++) {
                for (int z = 0; z <= x; z = z > 0 ? -z : 1 - z) {
                    for (int l = (z < x && z > -x) ? x : 0; l <= x; l = (l > 0 ? -l : 1 - l)) {
                        blockPos.m_122154_(pLivingEntity.m_20183_(), z, y - 1, l);
                        BlockEntity blockEntity = pLivingEntity.m_9236_().m_7702_(blockPos);
                        if (blockEntity != null && blockEntity.m_58900_().m_60713_(pBlock))
                            return blockPos;
                    }
                }
            }
        }
        return BlockPos.f_121853_;
    }
    
    public static boolean canUseDoubleRevolvers(@Nullable LivingEntity pLivingEntity, ItemStack pRevolver) {
        if (pLivingEntity == null || pRevolver.m_41619_())
            return false;
        var hasEnchantment = EnchantmentHelper.m_44843_(CWEnchantments.DOUBLE_REVOLVERS.get(), pRevolver) > 0;
        return pLivingEntity.m_21205_().m_41720_() instanceof RevolverItem && pLivingEntity.m_21206_().m_41720_() instanceof RevolverItem ? hasEnchantment : false;
    }
    
    /**
     * Simply checking if the state of {@link Entity} is being grabbed or not.
     *
     * @param pEntity The {@link Entity} that we will try to get the data from.
     * @return Whether the {@link Entity} is Grabbed or not.
     */
    @Contract("null->false")
    public static boolean isVillagerTiedUp(@Nullable Entity pEntity) {
        if (pEntity instanceof Villager villager && villager instanceof IGrabable grabable)
            return grabable.isGrabbed();
        else
            return false;
    }
    
    public static @Nullable BlockPos findNearestBlock(Level level, Block targetBlock, @NotNull AABB searchBox, Predicate<BlockPos> blockPosPredicate) {
        BlockPos nearestBlock = null;
        double nearestDistanceSq = Double.MAX_VALUE;
        
        for (BlockPos pos : BlockPos.m_121921_(searchBox).map(BlockPos::m_7949_).toList()) {
            if (level.m_8055_(pos).m_60713_(targetBlock) && blockPosPredicate.test(pos)) {
                double distanceSq = pos.m_123331_(BlockPos.m_274446_(searchBox.m_82399_()));
                if (distanceSq < nearestDistanceSq) {
                    nearestBlock = pos;
                    nearestDistanceSq = distanceSq;
                }
            }
        }
        
        return nearestBlock;
    }
    
    public static void hurtByDamageType(RegistryAccess registryAccess, ResourceKey<DamageType> damageType, @Nullable LivingEntity target, float amount) {
        if (target != null) {
            DamageSource source = new DamageSource(
                    registryAccess.m_6632_(Registries.f_268580_).get().m_246971_(damageType),
                    target
            );
            target.m_6469_(source, amount);
        }
    }
}
