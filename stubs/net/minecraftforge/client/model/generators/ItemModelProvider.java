// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemModelProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    protected final Map<String, ItemModelBuilder> generatedModels = new LinkedHashMap<>();
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }
    protected abstract void registerModels();
    public ItemModelBuilder getBuilder(String path) {
        // A name with a colon is used as given and any other gets item/ prefixed, while Forge adds
        // item/ only to paths without a slash, colon or not.
        return generatedModels.computeIfAbsent(path, p -> new ItemModelBuilder(p.contains(":") ? new ResourceLocation(p) : new ResourceLocation(modid, "item/" + p)));
    }
    public ResourceLocation mcLoc(String path) {
        return new ResourceLocation("minecraft", path);
    }
    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation location) {
        return new ModelFile.ExistingModelFile(location);
    }
    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(getExistingFile(parent));
    }
    public ItemModelBuilder basicItem(Item item) {
        String path = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        return withExistingParent(path, mcLoc("item/generated")).texture("layer0", new ResourceLocation(modid, "item/" + path));
    }
}
