/*
 * Adds a "sandstorm" branch to the vanilla /weather command. It resets the level's CWSavedData so
 * a storm starts with the requested length. The injected register hook builds the branch, and both
 * of its execute paths end in setSandstorm, which enables the data and reports success.
 */
package org.dalsatec.cursedwastes.mixin.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.WeatherCommand;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.level.data.CWSavedData;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WeatherCommand.class)
public abstract class WeatherCommandMixin
{
    /**
     * Shadow stubs: the return 0 bodies exist only so the class compiles, and calls bind to the
     * real WeatherCommand statics.
     */
    @Shadow protected static int m_139172_(CommandSourceStack source, int time) {
        return 0;
    }

    @Shadow protected static int m_139177_(CommandSourceStack source, int time) {
        return 0;
    }

    @Shadow protected static int m_139182_(CommandSourceStack source, int time) {
        return 0;
    }

    @Unique
    @Contract("_, _ -> param2")
    private static int setSandstorm(@NotNull CommandSourceStack source, int time)
    {
        // If the level has no saved data, nothing changes, yet the success message is still sent
        // and time is returned.
        CWSavedData data = CWSavedData.get(source.m_81372_());
        if (data != null)
        {
            // Elapsed ticks restart at 0 and lifeTicks takes the requested length, so /weather
            // sandstorm 1200 gives a storm of 1200 ticks from now.
            data.ticks = 0L;
            data.lifeTicks = time;
            if (!data.enabled) data.enabled = true;
        }
        source.m_288197_(() -> Component.m_237115_("commands.cursedwastes.weather.set.sandstorm"), true);
        return time;
    }

    /**
     * Adds "weather sandstorm [duration]" beside the vanilla options. Without a duration the storm
     * lasts 6000 ticks (five minutes).
     */
    @Inject(method = "register", at = @At("TAIL"))
    private static void onRegister(CommandDispatcher<CommandSourceStack> pDispatcher, CallbackInfo ci)
    {
        // Registering the same "weather" literal again merges into the existing Brigadier node, so
        // the vanilla branches stay. The branch needs permission level 2, and the duration must
        // lie in 0 to 1000000; 0 is accepted and sets lifeTicks to 0.
        pDispatcher.register(Commands.m_82127_("weather").requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("sandstorm").executes(context -> setSandstorm(context.getSource(), 6000))
                        .then(Commands.m_82129_("duration", IntegerArgumentType.integer(0, 1000000))
                                .executes(context -> setSandstorm(context.getSource(), IntegerArgumentType.getInteger(context, "duration"))))));
    }
}
