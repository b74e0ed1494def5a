/*
 * Reacts to Forge events for the sandstorm, mirage, demon, intoxication and gunpowder-line
 * features. On each overworld START tick the shared CWSavedData advances the storm timer and
 * counts mirages down, telling every player when one expires; player ticks then read that storm
 * state to send sandstorm packets, and entity ticks use it to push entities. Mirages are sent to
 * players on login and removed on logout. Iron golems gain a targeting goal, and demons owned by a
 * player target whoever that player hits or is hit by. MEXICAN_SPAWNER_MAP holds one spawner per
 * level, ticked after the mirage work.
 */
package org.dalsatec.cursedwastes.server.event;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jline.utils.Log;
import org.dalsatec.cursedwastes.client.CWClientProxy;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.core.init.CWCriteriaTriggers;
import org.dalsatec.cursedwastes.core.init.CWDamageTypes;
import org.dalsatec.cursedwastes.core.init.CWGameRules;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.core.init.CWMobEffects;
import org.dalsatec.cursedwastes.core.init.CWSoundEvents;
import org.dalsatec.cursedwastes.core.init.CWTags;
import org.dalsatec.cursedwastes.io.config.CWServerConfig;
import org.dalsatec.cursedwastes.server.command.MirageCommand;
import org.dalsatec.cursedwastes.server.entity.IHurtingFromWall;
import org.dalsatec.cursedwastes.server.entity.ai.ISmartMob;
import org.dalsatec.cursedwastes.server.entity.base.AbstractDemon;
import org.dalsatec.cursedwastes.server.level.data.CWSavedData;
import org.dalsatec.cursedwastes.server.mirage.MirageHandler;
import org.dalsatec.cursedwastes.server.mirage.MirageStructureType;
import org.dalsatec.cursedwastes.server.misc.IGrabable;
import org.dalsatec.cursedwastes.server.misc.spawner.MexicanSpawner;
import org.dalsatec.cursedwastes.server.network.NetworkHandler;
import org.dalsatec.cursedwastes.server.network.packet_builder.CorePacket;
import org.dalsatec.cursedwastes.server.network.packet_builder.DataType;
import org.dalsatec.cursedwastes.server.network.packet_builder.Side;
import org.dalsatec.cursedwastes.server.sandstorm.SandstormHandler;
import org.dalsatec.cursedwastes.util.CWUtils;
import org.dalsatec.cursedwastes.util.misc.Intoxicable;

@Mod.EventBusSubscriber(modid = "cursedwastes")
public class CWServerEvents
{
  /**
   * Keyed by level instance; computeIfAbsent in onLevelTick adds an entry on a level's first
   * ticked START phase, and this class only adds entries, never removes them.
   */
  private static final Map<ServerLevel, MexicanSpawner> MEXICAN_SPAWNER_MAP = new HashMap<>();
  /**
   * One shared instance with a fixed UUID, so every entity carries the same UUID, also after a
   * restart. onLivingTick checks for it and removes it by that UUID. ADDITION of -1.0 subtracts a
   * flat 1 from the speed attribute value.
   */
  public static final AttributeModifier TIED_UP_SPEED_MODIFIER = new AttributeModifier(
      UUID.fromString("b8aac900-9f52-4ab1-8b43-f0f1777e108b"), "Tied up speed modifier", -1.0D, AttributeModifier.Operation.ADDITION);
  /**
   * Intoxication of 4 or more kills the player when RULE_DIE_FROM_WHISKY is on; onPlayerTick
   * lowers the level by one every 1000 player ticks, so a level of 3 reaches 0 within about 3000
   * ticks.
   */
  private static final int MAX_INTOXICATION_LEVEL = 3;

  @SubscribeEvent
  public static void onLevelTick(TickEvent.@NotNull LevelTickEvent event)
  {
    // The instanceof pattern also binds the ServerLevel that CWSavedData.get and the spawner map
    // need.
    if (!event.level.m_5776_() && event.level instanceof ServerLevel serverLevel)
    {
      var savedData = CWSavedData.get(serverLevel);

      // A null saved data skips the whole block, including the spawner tick at the end, not only
      // the storm and mirage work.
      if (event.phase == TickEvent.Phase.START && savedData != null)
      {
        // The saved data is the overworld's, so its storm and mirages count down on the
        // overworld's tick only, once per server tick.
        if (serverLevel.m_46472_() == Level.f_46428_)
        {
          // The pre-increment runs only while the storm is enabled; with lifeTicks 600, the 600th
          // enabled tick makes ticks 600, ends the storm and resets ticks and particleCount to 0,
          // which onPlayerTick and onEntityTick then see as no storm.
          if (savedData.enabled && ++savedData.ticks >= savedData.lifeTicks)
          {
            savedData.enabled = false;
            savedData.ticks = 0L;
            savedData.particleCount = 0;
            savedData.m_77762_();
          }

          // An explicit iterator is used so expired mirages can be removed during the loop without
          // a ConcurrentModificationException.
          var mirages = savedData.getMirages().entrySet().iterator();

          while (mirages.hasNext())
          {
            var mirage = mirages.next();
            // A mirage stored with duration 30 is rewritten as 29, 28 and so on down to 1; on its
            // 30th tick the new value is 0, so it is removed instead.
            int duration = mirage.getValue().duration() - 1;

            if (duration > 0)
            {
              // MirageData is replaced through setValue rather than changed in place, which keeps
              // the map entry and its key.
              mirage.setValue(new CWSavedData.MirageData(duration, mirage.getValue().structureType()));
            }
            else
            {
              mirages.remove();
              // The removal packet goes to each player in each level of the server, not only to
              // players in the overworld.
              serverLevel.m_7654_().m_129785_().forEach(level -> level.m_6907_().forEach(player ->
                  CWClientProxy.sendStructureRemovePacket(mirage.getKey(), player)));
            }
          }
        }

        // The game rule is read per level, so players in any level whose rule is on can get
        // mirages.
        if (serverLevel.m_46469_().m_46207_(CWGameRules.RULE_MIRAGES_CYCLE))
        {
          for (ServerPlayer player : serverLevel.m_6907_())
          {
            if (MirageHandler.canSpawnMirage(player))
            {
              MirageStructureType structureType = MirageHandler.getRandomStructure();
              // findPosForMirage can return null, and then nothing is stored or sent for that
              // player on this tick.
              BlockPos pos = MirageHandler.findPosForMirage(player, structureType);

              if (pos != null)
              {
                // canSpawnMirage passes once every 30 ticks, so a mirage lasts 30 ticks and each
                // badlands player sees one at a time, replaced by the next.
                savedData.addMirage(pos, 30, structureType);
                MirageHandler.sendStructureToClient(player, structureType, pos);
              }
            }
          }
        }

        // The spawner is built from this level by its constructor on first use, then ticked once
        // per START phase.
        MEXICAN_SPAWNER_MAP.computeIfAbsent(serverLevel, MexicanSpawner::new).tick();
      }
    }
  }

  @SubscribeEvent
  public static void onPlayerLogged(PlayerEvent.@NotNull PlayerLoggedInEvent event)
  {
    Level level = event.getEntity().m_9236_();

    // The handler runs only in a server level; each stored mirage is sent so a joining player sees
    // mirages that are already active.
    if (!level.f_46443_)
    {
      CWSavedData savedData = CWSavedData.get(level);

      if (savedData != null)
      {
        savedData.getMirages().forEach((blockPos, mirageData) -> MirageHandler.sendStructureToClient(
            event.getEntity(), mirageData.structureType(), blockPos));
      }
    }
  }

  @SubscribeEvent
  public static void onPlayerLoggedOut(PlayerEvent.@NotNull PlayerLoggedOutEvent event)
  {
    Level level = event.getEntity().m_9236_();

    if (!level.f_46443_)
    {
      CWSavedData savedData = CWSavedData.get(level);

      if (savedData != null)
      {
        // Each mirage's structure is removed from the leaving player's view by a removal packet
        // per mirage position.
        savedData.getMirages().forEach((blockPos, mirageData) ->
          CWClientProxy.sendStructureRemovePacket(blockPos, event.getEntity()));
      }
    }
  }

  @SubscribeEvent
  public static void onEntityJoinLevel(@NotNull EntityJoinLevelEvent event)
  {
    Level level = event.getLevel();

    // Goals and AI are added only in server levels.
    if (!level.f_46443_)
    {
      Entity entity = event.getEntity();

      // The goal is added at priority 1.
      if (entity instanceof IronGolem ironGolem)
      {
        try
        {
          // The true argument makes the goal require sight of the target; the predicate rejects
          // one entity type, then accepts targets wearing the poncho as chest armour or holding a
          // revolver in a hand.
          ironGolem.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(ironGolem, LivingEntity.class,
              true, target ->
          {
            if (target.m_6095_() == EntityType.f_20529_)
            {
              return false;
            }
            else
            {
              return CWUtils.equippedChest(target, CWItems.PONCHO.get()) ||
                  CWUtils.checkItemsInHands(target, itemStack ->
                      itemStack.m_150930_(CWItems.REVOLVER.get()));
            }
          }));
        }
        catch (Exception exception)
        {
          // Any exception while adding the goal is logged and swallowed, so the golem still joins
          // the level without the goal.
          Log.warn("Tried to add unique behaviors to vanilla mobs and encountered an error");
        }
      }

      if (entity instanceof ISmartMob smartMob)
      {
        // registerAI runs on each server-side join, so an entity that joins a level again runs it
        // again.
        smartMob.registerAI();
      }
    }
  }

  private static void warnDemons(@NotNull Player player, Consumer<AbstractDemon> consumer)
  {
    // Selects demons within 25 blocks around the player's bounding box, owned by that same player
    // instance and with no current target; demons already fighting are left alone.
    player.m_9236_().m_6443_(AbstractDemon.class, player.m_20191_().m_82400_(25.0),
            demon -> demon.m_269323_() == player && demon.m_5448_() == null)
        .forEach(consumer);
  }

  @SubscribeEvent
  public static void onLivingHurt(@NotNull LivingHurtEvent event)
  {
    Entity directEntity = event.getSource().m_7640_();
    LivingEntity hurtEntity = event.getEntity();

    // When a player is the direct damager, that player's idle demons target the hurt entity unless
    // it is owned by the attacker; an ownable entity with no owner is still targeted.
    if (directEntity instanceof Player attacker)
    {
      warnDemons(attacker, (demon) ->
      {
        if (hurtEntity instanceof OwnableEntity ownableEntity)
        {
          if (ownableEntity.m_269323_() == null || ownableEntity.m_269323_() != attacker)
          {
            demon.m_6710_(hurtEntity);
          }
        }
        else
        {
          demon.m_6710_(hurtEntity);
        }
      });
    }

    // When a player is hurt, that player's idle demons target the direct damager if it is a living
    // entity not owned by the victim; in player-versus-player hits both blocks run, so each side's
    // demons target the other player.
    if (event.getEntity() instanceof Player victim)
    {
      warnDemons(victim, (demon) ->
      {
        if (directEntity instanceof LivingEntity target)
        {
          if (target instanceof OwnableEntity ownableEntity)
          {
            if (ownableEntity.m_269323_() == null || ownableEntity.m_269323_() != victim)
            {
              demon.m_6710_(target);
            }
          }
          else
          {
            demon.m_6710_(target);
          }
        }
      });
    }
  }

  @SubscribeEvent
  public static void onEntityInteract(PlayerInteractEvent.@NotNull EntityInteract event)
  {
    Player player = event.getEntity();
    Level level = player.m_9236_();
    ItemStack stack = player.m_21120_(event.getHand());

    // Only grabbed targets are handled: a shears-capable item releases the grab with a sound and a
    // game event, while any other item cancels the interaction entirely.
    if (event.getTarget() instanceof IGrabable grabable && grabable.isGrabbed())
    {
      if (stack.canPerformAction(ToolActions.SHEARS_HARVEST))
      {
        grabable.set(false);
        level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_12480_, SoundSource.PLAYERS, 1.0F, 1.0F);
        player.m_146852_(GameEvent.f_157781_, player);
      }
      else
      {
        event.setCanceled(true);
      }
    }
  }

  @SubscribeEvent
  public static void onPlayerTick(TickEvent.@NotNull PlayerTickEvent event)
  {
    // Posted at START and at END of every player tick; only START runs, so each step below
    // happens once per tick.
    if (event.phase != TickEvent.Phase.START)
    {
      return;
    }

    Player player = event.player;

    // SERVER
    if (!player.m_9236_().f_46443_)
    {
      if (player instanceof Intoxicable intoxicable)
      {
        // Decay happens only on ticks whose count is a multiple of 1000 and only while the level
        // is positive.
        if (player.f_19797_ % 1000 == 0 && intoxicable.getIntoxicationLevel() > 0)
        {
          intoxicable.addIntoxicationLevelOrRemove(-1);
        }

        // Reaching 4 or more with the rule on deals a 100000-point INTOXICATION hit, emits a game
        // event and then fires the advancement trigger.
        if (intoxicable.getIntoxicationLevel() > MAX_INTOXICATION_LEVEL &&
            player.m_9236_().m_6106_().m_5470_().m_46207_(CWGameRules.RULE_DIE_FROM_WHISKY))
        {
          CWUtils.hurtByDamageType(player.m_9236_().m_9598_(), CWDamageTypes.INTOXICATION,
              player, 100000.0F);
          player.m_146850_(GameEvent.f_223707_);

          if (player instanceof ServerPlayer serverPlayer)
          {
            // The trigger needs its own DamageSource, built here from the damage-type registry; if
            // the registry lookup is empty the trigger is skipped but the damage is still dealt.
            Optional<Registry<DamageType>> registry = serverPlayer.m_9236_().m_9598_()
                .m_6632_(Registries.f_268580_);

            if (registry.isPresent())
            {
              DamageSource source = new DamageSource(registry.get().m_246971_(CWDamageTypes.INTOXICATION),
                  serverPlayer);
              CWCriteriaTriggers.DIE_FROM_WHISKY.m_48104_(serverPlayer, serverPlayer, source);
            }
          }
        }
      }

      CWSavedData savedData = CWSavedData.get(player.m_9236_());

      if (savedData != null)
      {
        if (CWUtils.isInBadlands(player))
        {
          // While the storm is on, a badlands player gets a state packet each tick, and once the
          // storm has run 100 ticks also a display packet with the current particleCount.
          if (savedData.enabled)
          {
            if (savedData.ticks >= 100L)
            {
              SandstormHandler.sendDisplayPacket(player, savedData.particleCount);
              // particleCount lives in the shared saved data, so every badlands player's tick
              // raises it: with two players it goes 0, 1, 2 in one tick, and it stops at 120.
              savedData.particleCount = Math.min(++savedData.particleCount, 120);
            }

            SandstormHandler.sendStatePacket(player, true);
          }
          else
          {
            // Players outside the badlands get no packet here, so only badlands players are sent
            // the false state.
            SandstormHandler.sendStatePacket(player, false);
          }
        }
      }
    }
    // CLIENT
    else
    {
      // Client side, a player with INSANITY hears a whisper every 40 ticks; its first float is 0.3
      // divided by a random float, so a roll of 0.5 gives 0.6.
      if (player.m_21023_(CWMobEffects.INSANITY.get()) && player.f_19797_ % 40 == 0)
      {
        Minecraft.m_91087_().m_91106_()
            .m_120367_(SimpleSoundInstance.m_119766_(CWSoundEvents.WHISPER.get(),
                1 / player.m_9236_().m_213780_().m_188501_() * 0.3f, 1.0f));
      }
    }
  }

  /**
   * Handles EntityTickEvent instances posted on the Forge bus; the push needs saved data, a
   * badlands position, a storm that has run at least 170 ticks and the pushEntities config set.
   */
  @SubscribeEvent
  public static void onEntityTick(@NotNull EntityTickEvent event)
  {
    Entity entity = event.entity;

    if (!entity.m_9236_().f_46443_)
    {
      CWSavedData savedData = CWSavedData.get(entity.m_9236_());

      if (savedData != null)
      {
        if (CWUtils.isInBadlands(entity))
        {
          // By Java precedence the type check accepts one listed entity type, item entities,
          // non-player living entities and boats, so players are left out of this push.
          if (savedData.enabled && savedData.ticks >= 170L && (entity.m_6095_() == EntityType.f_20529_ ||
              entity instanceof ItemEntity || entity instanceof LivingEntity &&
              !(entity instanceof Player) || entity instanceof Boat) &&
              CWServerConfig.SERVER.pushEntities.get())
          {
            // Adds 0.03 toward positive X and 0.01 downward to velocity on every qualifying tick,
            // so the push starts 70 ticks after the display packets begin at 100.
            entity.m_5997_(0.03f, -0.01f, 0.0);
            // Sets the f_19812_ flag so the changed motion is passed on rather than only kept
            // server side.
            entity.f_19812_ = true;
          }
        }
      }
    }
  }

  @SubscribeEvent
  public static void onLivingTick(LivingEvent.@NotNull LivingTickEvent event)
  {
    LivingEntity entity = event.getEntity();
    // Entities without a movement-speed attribute skip the tied-up handling.
    var speedAttribute = entity.m_21051_(Attributes.f_22279_);

    if (speedAttribute != null)
    {
      if (CWUtils.isVillagerTiedUp(entity))
      {
        // The has-check keeps the shared modifier applied at most once, and it is removed by its
        // fixed UUID once the villager is no longer tied up; this runs on both sides.
        if (!speedAttribute.m_22109_(TIED_UP_SPEED_MODIFIER))
        {
          speedAttribute.m_22125_(TIED_UP_SPEED_MODIFIER);
        }
      }
      else
      {
        if (speedAttribute.m_22109_(TIED_UP_SPEED_MODIFIER))
        {
          speedAttribute.m_22120_(TIED_UP_SPEED_MODIFIER.m_22209_());
        }
      }
    }

    if (entity instanceof ISmartMob smartMob)
    {
      // The task manager is updated on every living tick, on client and server alike.
      smartMob.getTaskManager().update();
    }

    // The 150-tick level-0 effect is reapplied only when absent, so wearing the chestplate renews
    // it on the tick after it runs out.
    if (CWUtils.equippedChest(entity, CWItems.SCALED_CHESTPLATE.get()) &&
        !entity.m_21023_(CWMobEffects.POISON_RESISTANCE.get()))
    {
      entity.m_7292_(new MobEffectInstance(CWMobEffects.POISON_RESISTANCE.get(), 150, 0));
    }

    // SERVER
    if (!entity.m_9236_().f_46443_)
    {
      if (entity instanceof IHurtingFromWall hurtingFromWall)
      {
        // Counts the vulnerability time down by one per server tick and clamps it at 0.
        hurtingFromWall.setVulnerabilityTime(Math.max(hurtingFromWall.getVulnerabilityTime() - 1, 0));
      }

      if (entity.m_6084_() && entity.m_9236_().m_46791_() != Difficulty.PEACEFUL)
      {
        if (CWUtils.equippedChest(entity, CWItems.PONCHO.get()) ||
            CWUtils.checkItemsInHands(entity, itemStack -> itemStack.m_150930_(CWItems.REVOLVER.get())))
        {
          entity.m_9236_().m_45976_(Villager.class, entity.m_20191_().m_82400_(30.0))
              .forEach(villager ->
              {
                if (villager.m_142582_(entity))
                {
                }
              });
        }
      }
    }
    else
    {
      if (entity.f_19862_)
      {
        // Client side, while the f_19862_ flag is set, packet id 7 is sent to the server every
        // tick with the entity's id as its only INTEGER value; the DataType and value arrays must
        // match in length and order.
        NetworkHandler.sendMSGToServer(new CorePacket(7, Side.SERVER, new DataType[] { DataType.INTEGER },
            new Object[]{ entity.m_19879_() }));
      }
    }
  }

  @SubscribeEvent
  public static void onRightClickBlock(PlayerInteractEvent.@NotNull RightClickBlock event)
  {
    Player player = event.getEntity();
    Level level = event.getLevel();
    BlockPos pos = event.getPos();
    InteractionHand hand = event.getHand();
    ItemStack itemInHand = player.m_21120_(hand);

    // Gunpowder used on the top face of a sturdy block places a gunpowder line above it
    if (itemInHand.m_150930_(Items.f_42403_) && event.getHitVec().m_82434_() == Direction.UP &&
        Block.m_49863_(level, pos, Direction.UP) && level.m_46859_(pos.m_7494_()))
    {
      // The context targets the block above with the original hit point, so the line's placement
      // state is computed for that position.
      BlockPlaceContext context = new BlockPlaceContext(player, hand, itemInHand,
          new BlockHitResult(event.getHitVec().m_82450_(), Direction.UP,
              pos.m_7494_(), false));
      BlockState state = CWBlocks.GUNPOWDER_LINE.get().m_5573_(context);

      // A null placement state leaves the world and the stack untouched.
      if (state != null)
      {
        level.m_46597_(pos.m_7494_(), state);

        // Players with the instabuild ability keep their gunpowder.
        if (!player.m_150110_().f_35937_)
        {
          itemInHand.m_41774_(1);
        }

        player.m_6674_(hand);

        level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_12334_, SoundSource.BLOCKS, 1.0F, 0.7F);

        // The handler is not side-filtered, so both sides place the block, but only a ServerPlayer
        // emits the placement game event.
        if (player instanceof ServerPlayer)
        {
          level.m_220407_(GameEvent.f_157797_, pos,
              GameEvent.Context.m_223719_(player, state));
        }

        // Neighbours are updated after placement so adjacent blocks react to the new line.
        level.m_46672_(pos.m_7494_(), CWBlocks.GUNPOWDER_LINE.get());
      }
    }
  }

  @SubscribeEvent
  public static void onFinalizeSpawn(MobSpawnEvent.@NotNull FinalizeSpawn event)
  {
    Mob mob = event.getEntity();

    if (CWUtils.isInBadlands(mob))
    {
      if (CWServerConfig.SERVER.spawnMonstersWithPoncho.get() &&
          mob.m_6095_().m_204039_(CWTags.EntityTypes.TAG_MONSTERS_WITH_PONCHO) &&
          mob.m_217043_().m_188503_(6) == 1 && !mob.m_21033_(EquipmentSlot.CHEST))
      {
        mob.m_8061_(EquipmentSlot.CHEST, new ItemStack(CWItems.PONCHO.get()));
      }
    }
  }

  @SubscribeEvent
  public static void onRegisterCommand(@NotNull RegisterCommandsEvent event)
  {
    // Runs each time commands are registered, adding the mirage command to that dispatcher.
    MirageCommand.register(event.getDispatcher());
  }
}
