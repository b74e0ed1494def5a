/*
 * Binds a compound key name, an NBTType and a default value to an entity data accessor that the
 * NBTType creates when this object is constructed. define, get and set all go through that one
 * accessor on the entity passed in. write copies the entity's current value into a compound under
 * the name, and read copies it back. Both delegate the type-specific conversion to the NBTType, so
 * saving and loading stay symmetric.
 */
package org.dalsatec.cursedwastes.util.compound;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;

public class EntityNBT<T> {
    private final String name;
    private final NBTType compoundType;
    private final EntityDataAccessor<T> dataAccessor;
    private final T defaultValue;

    public EntityNBT(Class<? extends Entity> pEntityClass, String pName, NBTType pNBTType, T pDefaultValue) {
        this.name = pName;
        this.compoundType = pNBTType;
        // The accessor's value type comes from pNBTType and not from T, so T has to match what
        // that constant's get returns, for example Optional<UUID> for UUID or Tag for COMPOUND.
        this.dataAccessor = (EntityDataAccessor<T>) pNBTType.createAccessor(pEntityClass);
        this.defaultValue = pDefaultValue;
    }

    public String getName() {
        return this.name;
    }

    public NBTType getCompoundType() {
        return this.compoundType;
    }

    public EntityDataAccessor<T> getDataAccessor() {
        return this.dataAccessor;
    }

    public T getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * Passes the accessor and the default to m_135372_. It takes no value from a compound, so the
     * initial value is always the default.
     */
    public void define(@NotNull Entity pEntity) {
        pEntity.m_20088_().m_135372_(this.getDataAccessor(), this.getDefaultValue());
    }

    public T get(@NotNull Entity pEntity) {
        return pEntity.m_20088_().m_135370_(this.getDataAccessor());
    }

    public void set(@NotNull Entity pEntity, T pValue) {
        pEntity.m_20088_().m_135381_(this.getDataAccessor(), pValue);
    }

    /**
     * Reads through get, so the value saved is whatever the entity currently holds for this
     * accessor.
     */
    public void write(@NotNull Entity pEntity, CompoundTag pCompound) {
        this.getCompoundType().set(pCompound, this.getName(), this.get(pEntity));
    }

    public void read(@NotNull Entity pEntity, CompoundTag pCompound) {
        T value = (T) this.getCompoundType().get(pCompound, this.getName());
        // A null result from the NBTType leaves the entity's current value untouched rather than
        // overwriting it.
        if (value != null) {
            this.set(pEntity, value);
        }
    }

}
