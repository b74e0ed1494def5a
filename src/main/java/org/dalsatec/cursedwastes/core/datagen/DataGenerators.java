/*
 * Registers data generators when GatherDataEvent fires on the mod event bus for the cursedwastes
 * mod. The handler takes the generator's pack output and the existing-file helper and adds a
 * CWItemModelsProvider. Whether the provider runs depends on event.includeClient(), so it runs
 * only when client data is requested.
 */
package org.dalsatec.cursedwastes.core.datagen;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.datagen.client.CWItemModelsProvider;

@Mod.EventBusSubscriber(modid = "cursedwastes", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void onGatherData(@NotNull GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        event.getLookupProvider();

        generator.addProvider(
                event.includeClient(),
                new CWItemModelsProvider(packOutput, existingFileHelper)
        );
    }
}
