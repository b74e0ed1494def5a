/*
 * Maps integer packet ids to handler lambdas in one static table and dispatches each received
 * packet to its handler. registerHandlers must run before process, or every id is logged as
 * unregistered. Handlers 1–4, 8 and 9 change client state through CWClientProxy or the local
 * player, while 5–7 take the sending ServerPlayer from the context and act on the server world.
 * Each payload is an Object array read by position and cast, so a sender must put values in the
 * order and boxed types its handler expects.
 */
package org.dalsatec.cursedwastes.server.network.packet_builder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;

import org.jline.utils.Log;
import org.dalsatec.cursedwastes.client.CWClientProxy;
import org.dalsatec.cursedwastes.client.sound_event.SoundSandstormLoop;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.core.init.CWSoundEvents;
import org.dalsatec.cursedwastes.io.config.CWServerConfig;
import org.dalsatec.cursedwastes.server.entity.IHurtingFromWall;
import org.dalsatec.cursedwastes.server.item.GuitarItem;
import org.dalsatec.cursedwastes.server.mirage.StructureData;
import org.dalsatec.cursedwastes.util.CWUtils;

public class PacketProcessor {
    
    private static final Map<Integer, PacketHandler> handlers = new HashMap<>();
    
    /**
     * Registers a handler for the given packet id.
     */
    public static void registerHandler(int packetId, PacketHandler handler) {
        // Registering an id twice replaces the earlier handler without notice.
        handlers.put(packetId, handler);
    }
    
    /**
     * Registers all packet handlers.
     */
    @SuppressWarnings("unchecked")
    public static void registerHandlers() {
        /**
         * Adds the structure data on the client side.
         */
        registerHandler(1, (packetId, data, context) -> {
            // Generic casts aren't checked at runtime, so a list holding the wrong element type
            // only fails later, where its elements are read.
            List<BlockPos> blockPositions = (List<BlockPos>) data[0];
            List<BlockState> blockStates = (List<BlockState>) data[1];
            // Each structure gets its own random float in [0, 1) from a new Random, and data[2]
            // must be a BlockPos.
            CWClientProxy.addStructureData(new StructureData(blockPositions, blockStates, new Random().nextFloat(), (BlockPos) data[2]));
        });
        
        /**
         * Removes the cached structure data at the given position on the client side.
         */
        registerHandler(2, (packetId, data, context) -> {
            BlockPos structurePos = (BlockPos) data[0];
            CWClientProxy.removeStructureData(structurePos);
        });
        
        /**
         * Set the status of the sandstorm for the client side. Once it ends, packet 4 starts the
         * loop sound again in the next one.
         */
        registerHandler(3, (packetId, data, context) -> CWClientProxy.sandstormLoopStarted &= (CWClientProxy.inSandstorm = (boolean) data[0]));
        
        /**
         * Tells the client whether or not a sandstorm has started.
         */
        registerHandler(4, (packetId, data, context) -> {
            // The count is the integer sendDisplayPacket puts in the payload, and all of it is
            // spawned for this one packet.
            int particleCount = (int) data[0];
            Player localPlayer = Minecraft.m_91087_().f_91074_;
            
            // The local player is null while no world is joined, and then the whole packet is
            // ignored.
            if (localPlayer != null) {
                
                /**
                 * Creates sand particles around the player.
                 */
                if (CWServerConfig.SERVER.createSandParticles.get())
                    for (int i = 0; i < particleCount; i++)
                        localPlayer.m_9236_().m_7106_(CWParticleTypes.SAND.get(),
                                localPlayer.m_20185_() + localPlayer.m_217043_().m_216332_(-25, 25),
                                localPlayer.m_20186_() + localPlayer.m_217043_().m_216332_(-5, 15),
                                localPlayer.m_20189_() + localPlayer.m_217043_().m_216332_(-25, 25), 0, 0, 0);
                
                /**
                 * Gently pushes the player while in the active sandstorm zone.
                 */
                if (CWServerConfig.SERVER.pushEntities.get()) {
                    // This fixed nudge is applied once per packet, so its total effect grows with
                    // how often the server sends packet 4.
                    localPlayer.m_5997_(0.03f, -0.01f, 0);
                }
                
                /**
                 * Starts the sandstorm loop sound once the client enters a sandstorm.
                 */
                if (!CWClientProxy.sandstormLoopStarted) {
                    CWClientProxy.sandstormLoopStarted = true;
                    SoundSandstormLoop sandstormLoop = new SoundSandstormLoop();
                    SoundManager soundManager = Minecraft.m_91087_().m_91106_();
                    
                    soundManager.m_120399_(sandstormLoop);
                    sandstormLoop = new SoundSandstormLoop();
                    soundManager.m_120367_(sandstormLoop);
                }
            }
        });
        
        /**
         * Plays the guitar sound.
         */
        registerHandler(5, (packetId, data, context) -> {
            // Casting Object to a primitive unboxes, so data[0] must be a Float and data[1] an
            // Integer; a Double or Long throws ClassCastException.
            float pitch = (float) data[0];
            int instrumentOrdinal = (int) data[1];
            // getSender is null for packets not sent by a client, and then the handler does
            // nothing.
            ServerPlayer player = context.getSender();

            if (player != null) {
                // Ordinals 0 to 3 pick a guitar sound; any other ordinal falls back to a vanilla
                // sound instead of failing.
                SoundEvent soundEvent = switch (instrumentOrdinal) {
                    case 0 -> CWSoundEvents.GUITAR_SOUND_0.get();
                    case 1 -> CWSoundEvents.GUITAR_SOUND_1.get();
                    case 2 -> CWSoundEvents.GUITAR_SOUND_2.get();
                    case 3 -> CWSoundEvents.GUITAR_SOUND_3.get();
                    default -> SoundEvents.f_271165_;
                };
                
                // Hands are tested main then off; the predicate returns true for any guitar,
                // active or not, so an inactive main-hand guitar stops the search and an off-hand
                // guitar is never played.
                CWUtils.checkItemsInHands(player, (item) -> {
                    if (item.m_41720_() instanceof GuitarItem guitarItem) {
                        if (guitarItem.active.get(item)) {
                            guitarItem.playingTicks.set(item, 15);
                            // Pitch is kept from 0 to 100 in steps of 25 by handler 6; for 75 this
                            // gives 0.75, then 3 steps, then 0.3 added to the pitch sent by the
                            // client.
                            float pitchModifier = guitarItem.pitch.get(item) / 100;
                            int pitchSteps = Math.round(pitchModifier / 0.25f);
                            float increasedPitch = pitchSteps * 0.1f;
                            
                            player.m_9236_().m_5594_(null, player.m_20183_(), soundEvent, SoundSource.PLAYERS, 0.5f, pitch + increasedPitch);
                        }
                        return true;
                    }
                    return false;
                });
            }
        });
        
        /**
         * Increases the pitch value on guitar.
         */
        registerHandler(6, (packetId, data, context) -> {
            ServerPlayer player = context.getSender();

            if (player != null) {
                // Only one stack changes: the off hand is looked at only when the main-hand item
                // isn't a guitar, and an inactive guitar is left as is.
                ItemStack mainhandStack = player.m_21205_();
                ItemStack offhandStack = player.m_21206_();
                
                if (mainhandStack.m_41720_() instanceof GuitarItem guitarItem) {
                    // Cycles 0, 25, 50, 75, 100, then back to 0; the min clamps off-grid values,
                    // so 90 goes to 100 and the next press to 0.
                    if (guitarItem.active.get(mainhandStack))
                        if (guitarItem.pitch.get(mainhandStack) < 100.0f)
                            guitarItem.pitch.set(mainhandStack, Math.min((guitarItem.pitch.get(mainhandStack) + 25.0f), 100.0f));
                        else
                            guitarItem.pitch.set(mainhandStack, 0.0f);
                } else if (offhandStack.m_41720_() instanceof GuitarItem guitarItem) {
                    if (guitarItem.active.get(offhandStack))
                        if (guitarItem.pitch.get(offhandStack) < 100.0f)
                            guitarItem.pitch.set(offhandStack, Math.min((guitarItem.pitch.get(offhandStack) + 25.0f), 100.0f));
                        else
                            guitarItem.pitch.set(offhandStack, 0.0f);
                }
            }
        });
        
        /**
         * Damages the Entity by colliding with the wall. A client moves only its own player and
         * what that player rides, so only those take its report.
         */
        registerHandler(7, (packetId, data, context) -> {
            ServerPlayer player = context.getSender();

            if (player != null) {
                // The id from the payload is looked up in the sender's level; an unknown id gives
                // null, which fails the instanceof check.
                Entity entity = player.m_9236_().m_6815_((int) data[0]);
                if (entity instanceof IHurtingFromWall hurtingEntity && hurtingEntity.canHitTheWall() && (entity == player || entity == player.m_20202_())) {
                    hurtingEntity.setVulnerabilityTime(0);
                    // Each accepted report deals a fixed 5 damage with a source built from the
                    // entity's own damage sources.
                    entity.m_6469_(entity.m_269291_().m_269515_(), 5.0f);
                }
            }
        });
        
        /**
         * Get the target of the player on the client side
         */
        registerHandler(8, (packetId, data, context) -> {
            Player localPlayer = Minecraft.m_91087_().f_91074_;
            
            if (localPlayer != null) {
                // If the id isn't a loaded living entity on the client, the previous target stays
                // set rather than being cleared.
                Entity target = localPlayer.m_9236_().m_6815_((int) data[0]);
                
                if (target instanceof LivingEntity livingEntity)
                    CWClientProxy.targetedEntity = livingEntity;
            }
        });
        
        /**
         * Clears the target of the player on the client side
         */
        registerHandler(9, (packetId, data, context) -> {
            CWClientProxy.targetedEntity = null;
        });
    }
    
    /**
     * Dispatches the packet to the handler registered for its packetId.
     */
    public static void process(int packetId, Object[] data, NetworkEvent.Context context) {
        // Data is passed on without checking its length or types, so each handler relies on the
        // sender's layout.
        PacketHandler handler = handlers.get(packetId);
        
        if (handler != null)
            handler.handle(packetId, data, context);
        else
            Log.error("No handler registered for packetId: " + packetId);
    }
}
