/*
 * Keeps two one-item slots on a ritual table and, on each tick, checks that a 7x7 pattern of lit
 * gunpowder lines and air lies around the table on its own level. When the pattern holds and slot
 * 0 has shadow rot and slot 1 has dark matter, it empties slot 1, calls m_41622_ with -10 on slot
 * 0 for the last interacter, gives an effect to nearby players, sets the block's ACTIVE property
 * and plays two sounds. onEntityInteract records the interacting entity and queueItemDrop stores a
 * stack. A later server tick gives that stack to the entity or drops it into the world. The slots
 * are written to the update tag and packet so the client copy matches.
 */
package org.dalsatec.cursedwastes.server.block.block_entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWBlockEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.core.init.CWSoundEvents;
import org.dalsatec.cursedwastes.server.block.GunpowderLine;
import org.dalsatec.cursedwastes.server.block.RitualTableBlock;

public class RitualTableBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer {

    /**
     * Slot 0 is checked for shadow rot and slot 1 for dark matter in tick; both start empty.
     */
    private NonNullList<ItemStack> stacks = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private ItemStack displayCopyStack = ItemStack.f_41583_;
    private ItemStack blackMatterCopy = ItemStack.f_41583_;
    /**
     * Null means nothing is queued. queueItemDrop refuses a new stack while this is set, and tick
     * clears it only once a stack has been handed over with a known interacter.
     */
    private ItemStack stackToPop;
    /**
     * Not written to the tag, so after a reload it is null, and a queued stack then waits until
     * someone interacts again.
     */
    private LivingEntity lastInteracter;

    public RitualTableBlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(CWBlockEntityTypes.RITUAL_TABLE_BE.get(), pWorldPosition, pBlockState);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        // The list is rebuilt at the current size (2) before reading, so any slot missing from the
        // tag stays empty instead of keeping stale contents.
        this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(pTag, this.stacks);

        // The save code writes PopStack only for a non-empty queued stack, so its absence leaves
        // stackToPop untouched.
        if (pTag.m_128441_("PopStack")) {
            this.stackToPop = ItemStack.m_41712_(pTag.m_128469_("PopStack"));
        }

        super.m_142466_(pTag);
    }

    @Override
    public void m_183515_(@NotNull CompoundTag pTag) {
        ContainerHelper.m_18973_(pTag, this.stacks);

        if (this.stackToPop != null && !this.stackToPop.m_41619_()) {
            CompoundTag stackTag = new CompoundTag();
            this.stackToPop.m_41739_(stackTag);
            pTag.m_128365_("PopStack", stackTag);
        }

        super.m_183515_(pTag);
    }

    @Override
    public void onDataPacket(Connection pNet, ClientboundBlockEntityDataPacket pkt) {
        // Only the slots are replaced from the packet tag; the update tag never carries PopStack.
        if (pkt != null && pkt.m_131708_() != null) {
            this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
            ContainerHelper.m_18980_(pkt.m_131708_(), this.stacks);
        }
    }

    @Override
    public @NotNull CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // The true flag writes the item list even when both slots are empty, so a client receiving
        // it also clears its slots.
        ContainerHelper.m_18976_(tag, this.stacks, true);
        return tag;
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    protected @NotNull Component m_6820_() {
        return Component.m_237115_("block.badlandsupdate.ritual_table");
    }

    @Override
    protected @NotNull AbstractContainerMenu m_6555_(int pId, @NotNull Inventory pInventory) {
        return null;
    }

    @Override
    public @NotNull Component m_5446_() {
        return this.m_6820_();
    }

    @Override
    public int @NotNull [] m_7071_(@NotNull Direction pSide) {
        // No side exposes a slot, and both checks below return false, so side-based insertion and
        // extraction are refused.
        return new int[0];
    }

    @Override
    public boolean m_7155_(int pIndex, @NotNull ItemStack pItemStack, @Nullable Direction pDirection) {
        return false;
    }

    @Override
    public boolean m_7157_(int pIndex, @NotNull ItemStack pStack, @NotNull Direction pDirection) {
        return false;
    }

    @Override
    public int m_6643_() {
        return this.stacks.size();
    }

    @Override
    public boolean m_7983_() {
        for (int i = 0; i < this.m_6643_(); i++) {
            if (!this.m_8020_(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public @NotNull ItemStack m_8020_(int pSlot) {
        return this.stacks.get(pSlot);
    }

    @Override
    public @NotNull ItemStack m_7407_(int pIndex, int pCount) {
        // A request of at least the stored count takes the whole stack and empties the slot; a
        // smaller one splits off pCount. Because a slot holds at most 1 item, any count of 1 or
        // more takes the whole stack.
        if (!this.stacks.get(pIndex).m_41619_()) {
            if (this.stacks.get(pIndex).m_41613_() <= pCount) {
                ItemStack itemstack = this.stacks.get(pIndex);
                this.stacks.set(pIndex, ItemStack.f_41583_);
                return itemstack;
            } else {
                ItemStack itemstack = this.stacks.get(pIndex).m_41620_(pCount);
                if (this.stacks.get(pIndex).m_41619_()) {
                    this.stacks.set(pIndex, ItemStack.f_41583_);
                }
                return itemstack;
            }
        }
        return ItemStack.f_41583_;
    }

    @Override
    public @NotNull ItemStack m_8016_(int pSlot) {
        ItemStack stack = this.stacks.get(pSlot);
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        } else {
            this.stacks.set(pSlot, ItemStack.f_41583_);
            return stack;
        }
    }

    @Override
    public void m_6836_(int index, @NotNull ItemStack stack) {
        // The given stack object is stored and then trimmed in place, so a stack of 5 passed in
        // becomes a stack of 1, which the caller's reference also sees.
        this.stacks.set(index, stack);
        if (!stack.m_41619_() && stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }
        this.m_6596_();
        // Needs the entity to be in a level; the block update with flag 3 lets clients refetch the
        // slots.
        this.m_58904_().m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
    }

    @Override
    public int m_6893_() {
        return 1;
    }

    @Override
    public boolean m_6542_(@NotNull Player pPlayer) {
        return true;
    }

    @Override
    public void m_6211_() {
        this.stacks.clear();
    }

    /**
     * Returns false and keeps the earlier stack if one is already queued. The given stack is
     * stored as-is, not copied.
     */
    public boolean queueItemDrop(ItemStack pCopy) {
        if (this.stackToPop != null) return false;

        this.stackToPop = pCopy;

        return true;

    }

    /**
     * Pattern rows step along z and columns along x, all at pStartY. With the start at table minus
     * 3, a table at (10,64,10) gives a start of (7,64,7), and the 'x' at row 3, column 3 lands on
     * (10,64,10). The method returns false at the first cell that doesn't match.
     */
    public static boolean canDoRitual(Level pLevel, int pStartX, int pStartY, int pStartZ) {
        String[] pattern = new String[]{
                "zyyyyyz",
                "yyzyzyy",
                "yzzyzzy",
                "yyyxyyy",
                "yzzyzzy",
                "yyzyzyy",
                "zyyyyyz"
        };

        // Validate that the structure is in place around the table.
        for (int y = 0; y < pattern.length; y++) {
            String row = pattern[y];
            for (int x = 0; x < row.length(); x++) {
                char blockType = row.charAt(x);

                BlockPos pos = new BlockPos(pStartX + x, pStartY, pStartZ + y);
                BlockPos be = BlockPos.m_274561_(pStartX, pStartY, pStartZ);

                BlockState blockState = pLevel.m_8055_(pos);
                BlockEntity blockEntity = pLevel.m_7702_(be);

                // If encounter x, a block entity found there has to be a ritual table.
                if (blockType == 'x') {
                    if (blockEntity != null) {
                        if (!blockEntity.m_58900_().m_60713_(CWBlocks.RITUAL_TABLE.get())) {
                            return false;
                        }
                    }
                }

                // If encounter y check if it's gunpowder line and if its' lit.
                else if (blockType == 'y') {
                    // A 'y' cell must be a GunpowderLine block and also active; an unlit line
                    // fails the whole check.
                    if (!(blockState.m_60734_() instanceof GunpowderLine) || !GunpowderLine.isActive(blockState)) {
                        return false;
                    }
                }

                // If encounter z its must be an air block.
                else if (blockType == 'z') {
                    // A 'z' cell must be air; any block there stops the ritual.
                    if (!blockState.m_60795_()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static void tick(Level pLevel, @NotNull BlockPos pPos, RitualTableBlockEntity pEntity) {
        // Offsetting x and z by 3 centres the 7x7 pattern on the table.
        if (canDoRitual(pLevel, pPos.m_123341_() - 3, pPos.m_123342_(), pPos.m_123343_() - 3)) {
            // Both slots must match on the same tick. Emptying slot 1 below keeps this from firing
            // again until new dark matter is placed.
            if (pEntity.m_8020_(0).m_150930_(CWItems.SHADOW_ROT.get()) && pEntity.m_8020_(1).m_150930_(CWItems.DARK_MATTER.get())) {

                // Going through m_6836_ also marks the entity changed and sends a block update, so
                // clients see slot 1 emptied.
                pEntity.m_6836_(1, ItemStack.f_41583_);

                // Without a recorded interacter, slot 0 is not touched; the callback runs m_21190_
                // with the entity's m_7655_ value.
                if (pEntity.lastInteracter != null) {
                    pEntity.m_8020_(0).m_41622_(-10, pEntity.lastInteracter, living -> {
                        living.m_21190_(living.m_7655_());
                    });
                }

                int radius = 15;

                // The box spans from pos-15 to pos+15 on each axis around the table.
                AABB aabb = new AABB(pPos.m_7918_(-radius, -radius, -radius), pPos.m_7918_(radius, radius, radius));
                pLevel.m_45976_(Player.class, aabb).forEach(p -> {
                    p.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 120, 0));
                });

                pLevel.m_7731_(pPos, pEntity.m_58900_().m_61124_(RitualTableBlock.ACTIVE, true), 2);

                // Slot 1 was already emptied above, so this removes nothing and returns an empty
                // stack.
                pEntity.m_7407_(1, pEntity.m_8020_(1).m_41613_());

                pLevel.m_5594_(null, pPos, CWSoundEvents.RITUAL_AMBIENT.get(), SoundSource.BLOCKS, 0.1f, 1.0f);
                pLevel.m_5594_(null, pPos, SoundEvents.f_11689_.get(), SoundSource.BLOCKS, 1.0f, 0.7f);
            }
        }

        // Client side only: each display copy is replaced by a fresh copy whenever the slot stops
        // matching it.
        if (pLevel.f_46443_) {
            ItemStack newStack = pEntity.m_8020_(0);
            if (!newStack.equals(pEntity.displayCopyStack, false)) {
                pEntity.displayCopyStack = newStack.m_41777_();
            }

            ItemStack secondStack = pEntity.m_8020_(1);
            if (!secondStack.equals(pEntity.blackMatterCopy, false)) {
                pEntity.blackMatterCopy = secondStack.m_41777_();
            }
        }

        // Server side only, so the item entity is created once, not also on the client.
        if (pEntity.stackToPop != null && !pLevel.f_46443_) {
            ItemStack saveCopy = pEntity.stackToPop.m_41777_();

            // The item starts at the block centre, lifted by 1.0 on y.
            Vec3 pos = Vec3.m_82512_(pEntity.f_58858_);

            ItemEntity item = new ItemEntity(pLevel, pos.f_82479_, pos.f_82480_ + 1.0D, pos.f_82481_, saveCopy);
            if (pEntity.lastInteracter != null) {
                item.m_32052_(pEntity.lastInteracter.m_20148_());

                // When true the item goes straight to the interacter, otherwise it is dropped into the world.
                boolean giveDirectly = true;

                if (pEntity.lastInteracter instanceof Player player) {

                    // True when the inventory has no slot that can take more of this item and no
                    // free slot.
                    boolean noEmptySlot = !hasInventorySpaceFor(player.m_150109_(), saveCopy);

                    // A copy is passed so saveCopy keeps its count for the item entity.
                    boolean inventoryWantsItem = player.m_36356_(saveCopy.m_41777_());

                    // && binds tighter than ||: the item is dropped if the player doesn't take it,
                    // or if the m_150110_ flag f_35937_ is set and no slot has room.
                    if (!inventoryWantsItem || player.m_150110_().f_35937_ && noEmptySlot) {
                        giveDirectly = false;
                    }
                }

                item.m_32045_(saveCopy);

                // On the direct path the entity is never added to the level: m_21053_ and m_7938_
                // receive it with the stack count, then it is discarded.
                if (giveDirectly) {
                    pEntity.lastInteracter.m_21053_(item);
                    pEntity.lastInteracter.m_7938_(item, saveCopy.m_41613_());
                    item.m_146870_();
                } else {
                    pLevel.m_7967_(item);
                    item.m_32060_();
                }

                // Cleared only in this branch, so with no interacter the stack stays queued and
                // tick retries on every server tick.
                pEntity.stackToPop = null;
            }
        }
    }

    /**
     * Snapshots both slots for display and remembers who last interacted, which tick uses for the
     * slot-0 call and the queued drop.
     */
    public void onEntityInteract(LivingEntity pEntity) {
        this.displayCopyStack = this.m_8020_(0).m_41777_();
        this.blackMatterCopy = this.m_8020_(1).m_41777_();
        this.lastInteracter = pEntity;
    }

    private static boolean hasInventorySpaceFor(@NotNull Inventory pInventory, ItemStack pDrop) {
        // Each lookup returns -1 for "none", so the result is true if an existing stack can take
        // pDrop or any slot is empty.
        return pInventory.m_36050_(pDrop) != -1 || pInventory.m_36062_() != -1;
    }
}
