/*
 * Reads and writes a named value in an item stack's compound, using an NBTType for the typed
 * conversion and holding no per-stack state.
 */
package org.dalsatec.cursedwastes.util.compound;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemNBT<T> {
    private final String name;
    private final NBTType compoundType;
    private final T defaultValue;

    public ItemNBT(String pName, NBTType pNBTType, T pDefaultValue) {
        this.name = pName;
        this.compoundType = pNBTType;
        this.defaultValue = pDefaultValue;
    }

    public String getName() {
        return this.name;
    }

    public NBTType getCompoundType() {
        return this.compoundType;
    }

    public T getDefaultValue() {
        return this.defaultValue;
    }

    public T get(ItemStack pItemStack){
        CompoundTag compound = pItemStack.m_41783_();
        // The default is used only when the stack has no compound at all. When a compound exists,
        // the NBTType's result for the name is returned even if that key was never written.
        if(compound != null){
            Object value = this.getCompoundType().get(compound, this.getName());
            // A null from the NBTType is returned as null and is not replaced by the default.
            return value != null ? (T) value : null;
        }
        return this.getDefaultValue();
    }

    public void set(ItemStack pItemStack, T pValue) {
        // Uses m_41784_ here and m_41783_ in get, so writing does not depend on the null check
        // that reading needs.
        CompoundTag compound = pItemStack.m_41784_();
        this.getCompoundType().set(compound, this.getName(), pValue);
    }
}
