// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Use moves the held stack into the type's slot; a filled slot blocks this here, whereas the game
 * swaps the two.
 */
public class ArmorItem extends Item {
    protected final Type type;
    protected final ArmorMaterial material;
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }
    public EquipmentSlot m_40402_() {
        return type.slot;
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!player.m_6844_(type.slot).m_41619_()) return InteractionResultHolder.m_19098_(stack);
        player.m_8061_(type.slot, stack.m_41777_());
        stack.m_41764_(0);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);
        private final EquipmentSlot slot;
        Type(EquipmentSlot slot) {
            this.slot = slot;
        }
    }
}
