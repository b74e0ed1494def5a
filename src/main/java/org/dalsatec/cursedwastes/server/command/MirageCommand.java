/*
 * Registers a "mirage add <duration>" command. When a player runs it, it asks MirageHandler for a
 * spot near that player where a pillager outpost mirage can go. It then records the mirage in the
 * world's CWSavedData for the given duration and sends the structure to that player's client. The
 * duration argument only accepts integers of at least 1, so zero or negative values are rejected
 * by the parser before the executor runs.
 */
package org.dalsatec.cursedwastes.server.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.server.level.data.CWSavedData;
import org.dalsatec.cursedwastes.server.mirage.MirageHandler;
import org.dalsatec.cursedwastes.server.mirage.MirageStructureType;

public class MirageCommand {
    public static void register(@NotNull CommandDispatcher<CommandSourceStack> pDispatcher) {
        // The requires filter passes the source's m_6761_ check with level 2, so sources that fail
        // it cannot see or run the command.
        pDispatcher.register(Commands.m_82127_("mirage")
                .requires(commandSourceStack -> commandSourceStack.m_6761_(2))
                .then(Commands.m_82127_("add")
                        .then(Commands.m_82129_("duration", IntegerArgumentType.integer(1))
                                .executes(context -> {
                                    // This may be null; when it is, nothing spawns but the command
                                    // still returns 1.
                                    ServerPlayer serverPlayer = context.getSource().m_230896_();
                                    if (serverPlayer != null) {
                                        int duration = IntegerArgumentType.getInteger(context, "duration");
                                        spawnMirage(serverPlayer, duration);
                                    }
                                    return 1;
                                })))
        );
    }
    /**
     * Each lookup can fail, and any failure stops the chain quietly. The mirage is stored in saved
     * data before the structure is sent to the client.
     */
    private static void spawnMirage(@Nullable ServerPlayer pServerPlayer, int pDuration) {
        if (pServerPlayer != null) {
            CWSavedData worldData = CWSavedData.get(pServerPlayer.m_9236_());
            if (worldData != null) {
                BlockPos targetPos = MirageHandler.findPosForMirage(pServerPlayer, MirageStructureType.PILLAGER_OUTPOST);
                if (targetPos != null) {
                    worldData.addMirage(targetPos, pDuration, MirageStructureType.PILLAGER_OUTPOST);
                    MirageHandler.sendStructureToClient(pServerPlayer, MirageStructureType.PILLAGER_OUTPOST, targetPos);
                }
            }
        }
    }
}
