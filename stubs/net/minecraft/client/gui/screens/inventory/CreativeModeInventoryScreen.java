// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.gui.CreativeTabsScreenPage;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<Object> {
    private final List<CreativeModeTab> tabs;
    private CreativeTabsScreenPage currentPage;

    public CreativeModeInventoryScreen(List<CreativeModeTab> tabs, int screenWidth, int screenHeight) {
        this.tabs = tabs;
        this.currentPage = new CreativeTabsScreenPage(tabs);
        this.f_97735_ = (screenWidth - f_97726_) / 2;
        this.f_97736_ = (screenHeight - f_97727_) / 2;
    }

    protected int m_258094_(CreativeModeTab tab) {
        boolean top = currentPage.isTop(tab);
        return 27 * (int) tabs.subList(0, tabs.indexOf(tab)).stream().filter(other -> currentPage.isTop(other) == top).count();
    }

    /**
     * Draws only each tab's icon into the graphics object, unlike Minecraft, whose screen render
     * also draws the background, slots, items and tooltips.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (CreativeModeTab tab : tabs) m_280564_(graphics, tab);
    }

    protected void m_280564_(GuiGraphics graphics, CreativeModeTab tab) {
        boolean top = currentPage.isTop(tab);
        int x = f_97735_ + m_258094_(tab);
        int y = top ? f_97736_ - 28 : f_97736_ + f_97727_ - 4;
        x += 5;
        y += 8 + (top ? 1 : -1);
        graphics.m_280480_(tab.m_40787_(), x, y);
    }
}
