// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameRules;

/** The host's /gamerule for boolean rules: "gamerule <rule>" answers its value, "gamerule <rule> <true|false>" sets it. */
public class GameRuleCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.m_82127_("gamerule").requires(source -> source.m_6761_(2));
        for (GameRules.Key<GameRules.BooleanValue> key : GameRules.booleanRules()) {
            LiteralArgumentBuilder<CommandSourceStack> rule = Commands.m_82127_(key.toString()).executes(c -> {
                boolean value = c.getSource().m_81372_().m_46469_().m_46207_(key);
                // Literal English here and below; Minecraft sends the translatable
                // commands.gamerule.query and commands.gamerule.set messages.
                c.getSource().m_288197_(() -> Component.m_237113_("Gamerule " + key + " is currently set to: " + value), false);
                return value ? 1 : 0;
            });
            for (boolean value : new boolean[] {true, false})
                rule.then(Commands.m_82127_(String.valueOf(value)).executes(c -> {
                    c.getSource().m_81372_().m_46469_().m_46170_(key).set(value);
                    c.getSource().m_288197_(() -> Component.m_237113_("Gamerule " + key + " is now set to: " + value), true);
                    return value ? 1 : 0;
                }));
            command.then(rule);
        }
        dispatcher.register(command);
    }
}
