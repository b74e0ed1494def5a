// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final ServerLevel level;
    private final MinecraftServer server;
    private final int permissionLevel;
    public final List<Component> successes = new ArrayList<>();
    public final List<Component> failures = new ArrayList<>();
    public CommandSourceStack(Entity entity, ServerLevel level, MinecraftServer server, int permissionLevel) {
        this.entity = entity;
        this.level = level;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }
    public ServerPlayer m_230896_() {
        return entity instanceof ServerPlayer player ? player : null;
    }
    public ServerLevel m_81372_() {
        return level;
    }
    /**
     * The message is only stored and broadcastToAdmins is ignored, whereas Minecraft sends it to
     * the source and may relay it to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        successes.add(message.get());
    }
    public void m_81352_(Component message) {
        failures.add(message);
    }
}
