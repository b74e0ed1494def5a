/*
 * Implements an item with two summoning modes, chosen by the per-stack SecondAbility flag. m_7203_
 * flips the flag when m_6144_ is true and otherwise hands off to ItemUtils.m_150959_. m_5551_
 * looks up a target via getTargetedEntity within REQUIRED_DISTANCE_TO_TARGET and passes it to
 * m_6710_ on nearby AbstractDemon instances whose m_269323_ is the user. It then spawns either
 * three demon heads or a batch of shadows, and finally applies durability loss, a cooldown and an
 * INSANITY effect. getTargetedEntity also sends set or clear target packets to a ServerPlayer, and
 * m_6883_ calls it for those packets alone.
 */
package org.dalsatec.cursedwastes.server.item;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWMobEffects;
import org.dalsatec.cursedwastes.server.entity.base.AbstractDemon;
import org.dalsatec.cursedwastes.server.entity.base.AbstractDemonHead;
import org.dalsatec.cursedwastes.server.entity.mob.ShadowEntity;
import org.dalsatec.cursedwastes.server.network.NetworkHandler;
import org.dalsatec.cursedwastes.server.network.packet_builder.CorePacket;
import org.dalsatec.cursedwastes.server.network.packet_builder.DataType;
import org.dalsatec.cursedwastes.server.network.packet_builder.Side;
import org.dalsatec.cursedwastes.util.CWUtils;
import org.dalsatec.cursedwastes.util.compound.ItemNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;

public class ShadowRotItem extends Item {
    /**
     * Stored on each stack under "SecondAbility", and false when absent. true selects the heads in
     * m_5551_; false selects the shadows.
     */
    public static final ItemNBT<Boolean> secondAbility = new ItemNBT<>("SecondAbility", NBTType.BOOLEAN, false);

    private static final float REQUIRED_DISTANCE_TO_TARGET = 8.0f;
    private static final float DEMON_SEARCH_RADIUS = 30.0f;
    /**
     * The value is drawn once when the class loads, in the range 4..8, and is then the same for
     * every use until restart.
     */
    private static final int COUNT_OF_SUMMONED_SHADOWS = new Random().nextInt(5) + 4;

    public ShadowRotItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> pConsumer) {
        pConsumer.accept(new IClientItemExtensions() {
            @Override
            public boolean applyForgeHandTransform(PoseStack pMatrixStack, LocalPlayer pPlayer, HumanoidArm pArm, ItemStack pItemInHand, float pPartialTick, float pEquipProcess, float pSwingProcess) {
                return false;
            }
        });
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemInHand = pPlayer.m_21120_(pHand);
        // When m_6144_ is true, this only flips the flag and returns. No use is started on that
        // call.
        if(pPlayer.m_6144_()){
            secondAbility.set(itemInHand, !secondAbility.get(itemInHand));
            return InteractionResultHolder.m_19098_(itemInHand);
        }
        return ItemUtils.m_150959_(pLevel,pPlayer,pHand);
    }

    @Override
    public void m_5551_(@NotNull ItemStack pShadowRot, @NotNull Level pLevel, @NotNull LivingEntity pEntity, int pTimeCharged) {
        // The target is looked up once here. The summon helpers repeat the lookup, each one
        // sending its own packet.
        LivingEntity target = getTargetedEntity(pEntity, REQUIRED_DISTANCE_TO_TARGET);
        // The search box is the user's bounding box grown by 30 in each direction. Only demons
        // whose m_269323_ is exactly the user are retargeted, and a null target leaves them
        // unchanged.
        pEntity.m_9236_().m_45976_(AbstractDemon.class, pEntity.m_20191_().m_82400_(DEMON_SEARCH_RADIUS)).stream().filter(demon -> demon.m_269323_() == pEntity).forEach(demon -> {
            if(target != null) {
                demon.m_6710_(target);
            }
        });

        // The three head types are always summoned together, each at the owner's position.
        if(secondAbility.get(pShadowRot)) {
            summonHead(CWEntityTypes.LIZARD_HEAD, pEntity.m_20182_(), pEntity);
            summonHead(CWEntityTypes.BULL_HEAD, pEntity.m_20182_(), pEntity);
            summonHead(CWEntityTypes.VULTURE_HEAD, pEntity.m_20182_(), pEntity);
        } else {
            // Each shadow gets its own random position from getRandomNearbyBlockPos with radius
            // 15.
            for(int i = 0; i < COUNT_OF_SUMMONED_SHADOWS; i++) {
                summonShadow(CWEntityTypes.SHADOW, getRandomNearbyBlockPos((Player) pEntity, pLevel, 15), pEntity);
            }
        }

        if (pEntity instanceof Player player) {
            if (!player.m_150110_().f_35937_) {
                // The heads mode costs 5 durability and the shadows mode costs 4. This is skipped
                // when f_35937_ is true.
                pShadowRot.m_41622_(secondAbility.get(pShadowRot) ? 5 : 4, pEntity, (livingEntity) -> {
                    livingEntity.m_21190_(livingEntity.m_7655_());
                });
            }
            // An 800 cooldown is applied in both modes, even when f_35937_ skipped the durability
            // cost.
            player.m_36335_().m_41524_(pShadowRot.m_41720_(), 800);

            if(player instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_36246_(Stats.f_12982_.m_12902_(pShadowRot.m_41720_()));
            }

            // The INSANITY effect lasts 260 with amplifier 1, passed false and true for its two
            // flags.
            player.m_7292_(new MobEffectInstance(CWMobEffects.INSANITY.get(), 260, 1, false, true));
        }

        super.m_5551_(pShadowRot, pLevel, pEntity, pTimeCharged);
    }

    @Override
    public void m_6883_(@NotNull ItemStack pStack, @NotNull Level pLevel, @NotNull Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);

        // The returned target is discarded here. The call runs for the set or clear packet it
        // sends to a ServerPlayer holder.
        if(pEntity instanceof LivingEntity living) {
            getTargetedEntity(living, REQUIRED_DISTANCE_TO_TARGET);
        }
    }

    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        return 72000;
    }

    @NotNull
    @Override
    public UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.NONE;
    }

    public static boolean isValidTarget(@Nullable LivingEntity pTarget, @NotNull LivingEntity pAttacker){
        if(pTarget instanceof OwnableEntity ownable) {
            if(ownable.m_269323_() == pAttacker) {
                return false;
            }
        }
        // A target owned by the attacker is rejected, and so is the attacker itself. A null target
        // passes, because null is not Ownable and differs from the attacker.
        return pTarget != pAttacker;
    }

    public static void sendSetTargetPacket(LivingEntity pEntity, int id) {
        if(pEntity instanceof ServerPlayer serverPlayer) {
            // Packet id 8 carries one INTEGER, the target's m_19879_ id, and goes only to a
            // ServerPlayer.
            NetworkHandler.sendMSGToPlayer(serverPlayer, new CorePacket(8, Side.CLIENT, new DataType[]{DataType.INTEGER}, new Object[]{id}));
        }
    }

    public static void sendClearTargetPacket(LivingEntity pEntity) {
        if(pEntity instanceof ServerPlayer serverPlayer) {
            // Packet id 9 has no payload and is likewise sent only to a ServerPlayer.
            NetworkHandler.sendMSGToPlayer(serverPlayer, new CorePacket(9, Side.CLIENT, new DataType[]{}, new Object[]{}));
        }
    }

    @Nullable
    public static LivingEntity getTargetedEntity(@NotNull LivingEntity pAttacker, float pDistance) {
        // The lookup is limited to pDistance and filtered by m_271807_.
        HitResult hitResult = ProjectileUtil.m_278180_(pAttacker, Entity::m_271807_, pDistance);

        if(hitResult instanceof EntityHitResult entityHitResult) {
            if(entityHitResult.m_82443_() instanceof LivingEntity target) {
                if(isValidTarget(target, pAttacker)) {
                    sendSetTargetPacket(pAttacker, target.m_19879_());
                    return target;
                }
                // A living but invalid hit returns null without sending either packet. So does a
                // hit on a non-living entity, which falls through below.
                return null;
            }
        } else {
            // Any result other than an entity hit, including a null result, sends the clear
            // packet.
            sendClearTargetPacket(pAttacker);
        }

        return null;
    }

    public static Vec3 getRandomNearbyBlockPos(@NotNull Player pPlayer, @NotNull Level pLevel, int pRadius) {
        Random random = new Random();
        // Offsets on X and Z run from -pRadius / 2 over pRadius blocks, so for 15 that is -7 to 7.
        // Y is the player's own block height.
        BlockPos summonPos = pPlayer.m_20183_().m_7918_(random.nextInt(pRadius) - pRadius / 2, 0, random.nextInt(pRadius) - pRadius / 2);

        BlockState blockState = pLevel.m_8055_(summonPos);
        boolean isFluid = blockState.m_60819_().m_76170_();
        // The player's own position is returned only when both checks hold, and summonShadow then
        // spawns there.
        if (!blockState.m_60634_(pLevel, summonPos, pPlayer) && isFluid) {
            return pPlayer.m_20182_();
        }

        // Otherwise the chosen block position goes through Vec3.m_82512_.
        return Vec3.m_82512_(summonPos);
    }

    public <T extends AbstractDemonHead> void summonHead(@NotNull RegistryObject<EntityType<T>> pRegistryObject, Vec3 pPosition, @Nullable LivingEntity pOwner) {
        if(pOwner != null) {
            if(!pOwner.m_9236_().f_46443_) {
                // The head spawns at pOwner.m_20182_(), and pPosition is not read. Nothing is
                // spawned when f_46443_ is true.
                T head = CWUtils.summonEntity(pRegistryObject.get(), pOwner.m_9236_(), pOwner.m_20182_());
                head.setOwner(pOwner);
                // LIMITED_LIFE is set right after spawning, before m_6518_ and targeting.
                AbstractDemonHead.LIMITED_LIFE.set(head, true);

                if (pOwner.m_9236_() instanceof ServerLevelAccessor levelAccessor) {
                    head.m_6518_(levelAccessor, pOwner.m_9236_().m_6436_(pOwner.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                }

                // Each head repeats the lookup, so three heads send three more packets. The head
                // is given m_6710_ only when a target is found.
                LivingEntity target = getTargetedEntity(pOwner, REQUIRED_DISTANCE_TO_TARGET);
                if(target != null) {
                    head.m_6710_(target);
                }
            }
        }
    }

    public static <T extends ShadowEntity> void summonShadow(@NotNull RegistryObject<EntityType<T>> pRegistryObject, Vec3 pPos, @NotNull LivingEntity pOwner) {
        if(!pOwner.m_9236_().f_46443_) {
            // Unlike summonHead, this uses the passed pPos, and the owner must be non-null.
            T shadow = CWUtils.summonEntity(pRegistryObject.get(), pOwner.m_9236_(), pPos);
            shadow.setOwner(pOwner);
            // Both flags are set on every shadow before m_6518_ runs with the difficulty at the
            // owner's block.
            ShadowEntity.IS_SOUL.set(shadow, true);
            ShadowEntity.LIMITED_LIFE.set(shadow, true);

            if (pOwner.m_9236_() instanceof ServerLevelAccessor worldAccessor) {
                shadow.m_6518_(worldAccessor, pOwner.m_9236_().m_6436_(pOwner.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
            }

            LivingEntity target = getTargetedEntity(pOwner, REQUIRED_DISTANCE_TO_TARGET);
            if(target != null) {
                shadow.m_6710_(target);
            }
        }
    }
}
