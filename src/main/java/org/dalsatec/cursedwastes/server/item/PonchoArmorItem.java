/*
 * An armor item that ignores the stack, entity, slot and type arguments and returns one fixed
 * poncho texture path.
 */
package org.dalsatec.cursedwastes.server.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class PonchoArmorItem extends ArmorItem {
    public PonchoArmorItem(ArmorMaterial pMaterial, Type pType, Item.Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack pPoncho, Entity pEntity, EquipmentSlot pSlot, String pType) {
        // Because the path is fixed, every slot and every type value share this single layer 1
        // texture.
        return "cursedwastes:textures/models/armor/poncho_layer_1.png";
    }
}
