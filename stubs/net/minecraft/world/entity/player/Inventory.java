// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.Objects;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public List<NonNullList<ItemStack>> compartments() {
        return List.of(items, armor, offhand);
    }

    private static boolean stackable(ItemStack a, ItemStack b) {
        return !a.m_41619_() && a.m_150930_(b.m_41720_()) && Objects.equals(a.m_41783_(), b.m_41783_());
    }

    public int m_36050_(ItemStack stack) {
        // This scans main slots from index 0 and does not check for room left in the slot.
        // Minecraft first tries the selected and offhand slots and requires space remaining.
        for (int i = 0; i < items.size(); i++) if (stackable(items.get(i), stack)) return i;
        return -1;
    }

    public int m_36062_() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).m_41619_()) return i;
        return -1;
    }

    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack slot = items.get(i);
            if (!stackable(slot, stack)) continue;
            int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
            slot.m_41769_(moved);
            stack.m_41774_(moved);
        }
        int free;
        while (!stack.m_41619_() && (free = m_36062_()) != -1) items.set(free, stack.m_41620_(stack.m_41741_()));
        return stack.m_41619_();
    }
}
