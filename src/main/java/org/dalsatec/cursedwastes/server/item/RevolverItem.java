package org.dalsatec.cursedwastes.server.item;

import net.minecraft.world.item.Item;

/**
 * Only constants are declared here. All behavior comes from Item.
 */
public class RevolverItem extends Item {
    private static final int MAX_BULLETS = 4;
    private static final int MAX_SLOTS = 6;
    private static final String BULLETS_TAG = "Bullets";

    public RevolverItem(Properties pProperties) {
        super(pProperties);
    }
}
