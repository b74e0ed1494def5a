/*
 * An item whose client extension supplies a CWItemStackRenderer, created on the first
 * getCustomRenderer call and reused for every later call from the same extension instance.
 */
package org.dalsatec.cursedwastes.server.item;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.renderer.item.CWItemStackRenderer;

/**
 * Only constants and the client renderer are declared here. All other behavior comes from Item.
 */
public class RevolverItem extends Item {
    private static final int MAX_BULLETS = 4;
    private static final int MAX_SLOTS = 6;
    private static final String BULLETS_TAG = "Bullets";

    public RevolverItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> pConsumer) {
        pConsumer.accept(new IClientItemExtensions() {
            // Stays null until the first request; each extension instance holds its own cached
            // renderer.
            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on first use, when the revolver's model layer is registered.
                if (renderer == null) {
                    // Both constructor arguments are read from the Minecraft instance at call time
                    // rather than when the extension is registered.
                    renderer = new CWItemStackRenderer(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
                }
                return renderer;
            }
        });
    }
}
