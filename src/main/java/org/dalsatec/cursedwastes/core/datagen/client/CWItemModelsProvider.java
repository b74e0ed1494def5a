/*
 * Generates the item model files for the mod during data generation. Forge calls registerModels,
 * which passes each listed item to simple. simple uses basicItem to write a model for each item,
 * named after the item's registry path. The handheldItem, handheldRod and spawnEgg helpers build
 * models with other vanilla parents, and registerModels calls only simple.
 */
package org.dalsatec.cursedwastes.core.datagen.client;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWItems;

public class CWItemModelsProvider extends ItemModelProvider {

    /**
     * Refers to the vanilla item/generated parent model. It is resolved through getExistingFile
     * while the provider is being constructed, after the super constructor has run.
     */
    protected ModelFile.ExistingModelFile generated = getExistingFile(mcLoc("item/generated"));

    public CWItemModelsProvider(PackOutput output, ExistingFileHelper fileHelper) {
        // The mod id given here is the namespace for every model this provider writes.
        super(output, "cursedwastes", fileHelper);
    }

    @Override
    protected void registerModels() {
        // Each call writes one model file, so an item left out of this list gets no generated
        // model.
        simple(CWItems.TNT_STICK.get());
        simple(CWItems.MOLOTOW.get());
        simple(CWItems.BULLET.get());
        simple(CWItems.SCALED_CHESTPLATE.get());
        simple(CWItems.DRAGON_SCALES.get());
        simple(CWItems.PONCHO.get());

        simple(CWItems.GAZELLE_MEAT.get());
        simple(CWItems.COOKED_GAZELLE_MEAT.get());

        simple(CWItems.DARK_MATTER.get());

        simple(CWItems.GUNPOWDER_CORE.get());
        simple(CWItems.POWDERTHORN_SEEDS.get());
        simple(CWItems.ROPE.get());
    }

    private ItemModelBuilder handheldItem(@NotNull RegistryObject<Item> item) {
        // The model is named after the item's path and uses the vanilla handheld parent. Its
        // layer0 texture is cursedwastes:item/<path>, so an item with the id cursedwastes:foo
        // needs a texture at item/foo.
        return withExistingParent(item.getId().m_135815_(), new ResourceLocation("item/handheld")).texture("layer0", new ResourceLocation("cursedwastes", "item/" + item.getId().m_135815_()));
    }

    private ItemModelBuilder handheldRod(@NotNull RegistryObject<Item> item) {
        // This builds the same model as handheldItem, except that the parent is the vanilla
        // handheld_rod model.
        return withExistingParent(item.getId().m_135815_(), new ResourceLocation("item/handheld_rod")).texture("layer0", new ResourceLocation("cursedwastes", "item/" + item.getId().m_135815_()));
    }


    /**
     * Each argument is turned into its Item through m_5456_ and gets its own basicItem model.
     * Calling it with no arguments writes nothing.
     */
    protected void simple(ItemLike @NotNull ... items) {
        for (ItemLike item : items) {
            basicItem(item.m_5456_());
        }
    }

    protected void spawnEgg(ItemLike @NotNull ... items) {
        for (ItemLike item : items) {
            // The model name is the full id string, including the namespace, for example
            // cursedwastes:foo. The model only sets the template_spawn_egg parent and adds no
            // texture layers.
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item.m_5456_());
            getBuilder(id.toString()).parent(getExistingFile(mcLoc("item/template_spawn_egg")));
        }
    }

}
