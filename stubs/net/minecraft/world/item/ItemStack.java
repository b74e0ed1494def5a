// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Pairs an item with a count and an optional tag, saving and loading through the Forge item
 * registry and keeping damage and enchantments in the tag.
 */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null);
    private final Item item;
    private int count;
    private CompoundTag tag;
    public ItemStack(ItemLike item) {
        this(item, 1);
    }
    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }
    public static ItemStack m_41712_(CompoundTag saved) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, saved.m_128451_("Count"));
        if (saved.m_128441_("tag")) stack.tag = saved.m_128469_("tag").m_6426_();
        return stack;
    }
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        // Count is written as an int here, whereas the game writes it as a byte.
        out.m_128405_("Count", count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }
    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }
    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }
    public boolean m_204117_(TagKey<Item> tag) {
        return tag.contains(m_41720_());
    }
    public boolean canPerformAction(ToolAction action) {
        return m_41720_().canPerformAction(this, action);
    }
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }
    public void m_41764_(int count) {
        this.count = count;
    }
    public void m_41769_(int amount) {
        count += amount;
    }
    public void m_41774_(int amount) {
        count -= amount;
    }
    public int m_41741_() {
        return m_41720_().getMaxStackSize(this);
    }
    public ItemStack m_41620_(int amount) {
        ItemStack split = m_41777_();
        split.m_41764_(Math.min(amount, count));
        m_41774_(split.count);
        return split;
    }
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }
    public CompoundTag m_41783_() {
        return tag;
    }
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
    public int m_41776_() {
        return m_41720_().getMaxDamage(this);
    }
    public boolean m_41763_() {
        return !m_41619_() && m_41776_() > 0 && (tag == null || !tag.m_128471_("Unbreakable"));
    }
    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }
    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || !m_41763_() || entity instanceof Player player && player.m_150110_().f_35937_) return;
        // Unbreaking is not applied here, unlike the game, which may skip each point of damage
        // according to the enchantment's level.
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }
    public boolean m_41793_() {
        return tag != null && !tag.m_128437_("Enchantments", 10).isEmpty();
    }
    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
        entry.m_128405_("lvl", level);
        ListTag list = m_41784_().m_128437_("Enchantments", 10);
        list.add(entry);
        tag.m_128365_("Enchantments", list);
    }
    public boolean m_41790_() {
        return m_41720_().m_5812_(this);
    }
    public boolean equals(ItemStack other, boolean limitTags) {
        if (m_41619_()) return other.m_41619_();
        return !other.m_41619_() && count == other.count && item == other.item && Objects.equals(tag, other.tag);
    }
    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
