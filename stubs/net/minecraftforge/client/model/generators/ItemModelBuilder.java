// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder extends ModelFile {
    private ModelFile parent;
    private final Map<String, ResourceLocation> textures = new LinkedHashMap<>();
    public ItemModelBuilder(ResourceLocation location) {
        super(location);
    }
    public ItemModelBuilder parent(ModelFile parent) {
        this.parent = parent;
        return this;
    }
    /**
     * Stores the texture unchecked, while Forge throws when the texture file cannot be found.
     */
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        textures.put(key, texture);
        return this;
    }
}
