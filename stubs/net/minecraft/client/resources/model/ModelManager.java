// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Bakes a model for every item and every additionally registered model, lets the mod bus modify
 * the result and hands the item models to the item renderer. No model files are read: an item that
 * brings its own item renderer gets a builtin/entity model, every other model is a plain one.
 */
public class ModelManager {
    public void reload(IEventBus modBus) {
        Set<ResourceLocation> additional = new LinkedHashSet<>();
        modBus.post(new ModelEvent.RegisterAdditional(additional));
        Map<ResourceLocation, BakedModel> models = new HashMap<>();
        // Loading Items registers the vanilla items, so they are baked as well.
        Objects.requireNonNull(Items.f_41852_);
        List<Item> items = List.copyOf(ForgeRegistries.ITEMS.getValues());
        for (Item item : items) {
            boolean builtin = IClientItemExtensions.of(new ItemStack(item)).getCustomRenderer().getClass() != BlockEntityWithoutLevelRenderer.class;
            models.put(new ModelResourceLocation(ForgeRegistries.ITEMS.getKey(item), "inventory"), new Baked(builtin, new TextureAtlasSprite(ForgeRegistries.ITEMS.getKey(item), 0F, 1F, 0F, 1F)));
        }
        additional.forEach(location -> models.put(location, new Baked(false, new TextureAtlasSprite(location, 0F, 1F, 0F, 1F))));
        modBus.post(new ModelEvent.ModifyBakingResult(models));
        for (Item item : items)
            Minecraft.m_91087_().m_91291_().models.put(item, models.get(new ModelResourceLocation(ForgeRegistries.ITEMS.getKey(item), "inventory")));
    }

    private record Baked(boolean m_7521_, TextureAtlasSprite m_6160_) implements BakedModel {
        public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random) {
            return List.of();
        }

        public boolean m_7541_() {
            return true;
        }

        public boolean m_7539_() {
            return false;
        }

        public boolean m_7547_() {
            return false;
        }

        public ItemOverrides m_7343_() {
            return new ItemOverrides();
        }
    }
}
