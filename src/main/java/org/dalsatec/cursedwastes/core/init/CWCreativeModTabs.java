/*
 * Registers one creative tab. Its icon is a ritual dagger stack and its title comes from a
 * translation key. When the game builds the tab contents, the display callback adds a fixed list
 * of items and blocks in the order written. It then goes through every entry on the CWItems
 * register and also adds each ForgeSpawnEggItem. Block registry objects can be passed to addToTab
 * because Block is ItemLike, and regBlock gave them items.
 */
package org.dalsatec.cursedwastes.core.init;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class CWCreativeModTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "cursedwastes");

    /**
     * The icon supplier builds a new ItemStack each time it is called, and it reads RITUAL_DAGGER
     * only at that point.
     */
    public static final RegistryObject<CreativeModeTab> CURSED_WASTES = CREATIVE_MODE_TABS.register("cursed_wastes",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(CWItems.RITUAL_DAGGER.get()))
                    .m_257941_(Component.m_237115_(createTranslationKey("cursed_wastes")))
                    .m_257501_((parameters, output) -> {
                        // The order of these calls is the order in which the entries appear in the
                        // tab.
                        addToTab(output, CWItems.RITUAL_DAGGER);

                        addToTab(output, CWItems.TNT_STICK);
                        addToTab(output, CWItems.MOLOTOW);
                        addToTab(output, CWItems.BULLET);

                        addToTab(output, CWItems.SHADOW_ROT);

                        addToTab(output, CWItems.SCALED_CHESTPLATE);
                        addToTab(output, CWItems.DRAGON_SCALES);
                        addToTab(output, CWItems.PONCHO);

                        addToTab(output, CWItems.GAZELLE_MEAT);
                        addToTab(output, CWItems.COOKED_GAZELLE_MEAT);
                        addToTab(output, CWItems.WHISKEY);

                        addToTab(output, CWBlocks.TUMBLEWEED);
                        addToTab(output, CWBlocks.TALL_BUSH);
                        addToTab(output, CWBlocks.TALL_DEAD_BUSH);

                        addToTab(output, CWItems.DARK_MATTER);
                        addToTab(output, CWBlocks.DARK_MATTER_BLOCK);
                        addToTab(output, CWBlocks.DARK_MATTER_GRASS);
                        addToTab(output, CWBlocks.DARK_MATTER_COVER);

                        addToTab(output, CWBlocks.LIMESTONE);
                        addToTab(output, CWBlocks.LIMESTONE_ROCK);

                        addToTab(output, CWBlocks.DEAD_DIRT);
                        addToTab(output, CWBlocks.COMPACT_RED_SAND);

                        addToTab(output, CWBlocks.POWDERTHORN);
                        addToTab(output, CWItems.DISC_ORGETTING_SCOPE);
                        addToTab(output, CWItems.GUNPOWDER_CORE);
                        addToTab(output, CWItems.POWDERTHORN_SEEDS);
                        addToTab(output, CWItems.GUITAR);
                        addToTab(output, CWItems.ROPE);

                        addToTab(output, CWBlocks.RITUAL_TABLE);

                        // This list includes every item on the register, including the BlockItems
                        // created by regBlock. Calling get() is valid here because tab contents
                        // are built after registration has finished.
                        List<Item> items = CWItems.ITEMS.getEntries().stream()
                                .map(RegistryObject::get).toList();

                        // Add every spawn egg registered by the mod
                        for (Item item : items) {
                            // Only spawn eggs are taken from this scan. Any other item must be
                            // listed above by hand, or it will not appear in this tab.
                            if (item instanceof ForgeSpawnEggItem) {
                                output.m_246326_(item);
                            }
                        }

                    }).m_257652_());

    public static <T extends ItemLike> void addToTab(CreativeModeTab.@NotNull Output output, @NotNull RegistryObject<T> itemLike) {
        // RegistryObject.get throws if the entry is not registered yet.
        output.m_246326_(itemLike.get());
    }

    @Contract(pure = true)
    public static @NotNull String createTranslationKey(String name) {
        // For example, "cursed_wastes" becomes "creativetab.cursedwastes.cursed_wastes", and that
        // key needs a language entry to show a readable title.
        return "creativetab.cursedwastes." + name;
    }
}
