// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.client.gui;

import java.util.List;
import net.minecraft.world.item.CreativeModeTab;

public class CreativeTabsScreenPage {
    private final List<CreativeModeTab> tabs;
    public CreativeTabsScreenPage(List<CreativeModeTab> tabs) {
        this.tabs = tabs;
    }
    public boolean isTop(CreativeModeTab tab) {
        int index = tabs.indexOf(tab);
        return index >= 0 && index < (tabs.size() + 1) / 2;
    }
}
