// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.server.commands;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import java.util.function.BiFunction;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class WeatherCommand {
    public static void m_139166_(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("weather").requires(source -> source.m_6761_(2))
                .then(option("clear", WeatherCommand::m_139172_))
                .then(option("rain", WeatherCommand::m_139177_))
                .then(option("thunder", WeatherCommand::m_139182_)));
    }
    private static LiteralArgumentBuilder<CommandSourceStack> option(String name, BiFunction<CommandSourceStack, Integer, Integer> setter) {
        Command<CommandSourceStack> withDuration = c -> setter.apply(c.getSource(), IntegerArgumentType.getInteger(c, "duration"));
        // The duration here is a plain integer from 0 to 1000000, used directly as ticks, whereas
        // the game's weather command reads it with TimeArgument, which accepts unit suffixes and
        // requires at least 1.
        return Commands.m_82127_(name).executes(c -> setter.apply(c.getSource(), -1))
                .then(Commands.m_82129_("duration", IntegerArgumentType.integer(0, 1000000)).executes(withDuration));
    }
    private static int set(CommandSourceStack source, int time, int min, int max, boolean raining, boolean thundering, String name) {
        int duration = time == -1 ? min + source.m_81372_().m_213780_().m_188503_(max - min + 1) : time;
        source.m_81372_().m_8606_(raining ? 0 : duration, raining ? duration : 0, raining, thundering);
        source.m_288197_(() -> Component.m_237115_("commands.weather.set." + name), true);
        return duration;
    }
    private static int m_139172_(CommandSourceStack source, int time) {
        return set(source, time, 12000, 180000, false, false, "clear");
    }
    private static int m_139177_(CommandSourceStack source, int time) {
        return set(source, time, 12000, 24000, true, false, "rain");
    }
    private static int m_139182_(CommandSourceStack source, int time) {
        return set(source, time, 3600, 15600, true, true, "thunder");
    }
}
