/*
 * Each constant pairs three operations for one value kind: reading a named entry from a
 * CompoundTag, writing one, and creating an entity data accessor with a matching serializer.
 * EntityNBT and ItemNBT hold a constant and call these through the abstract methods at the end.
 * Values cross the shared signatures as Object. Each set casts to its own Java type, so passing
 * the wrong kind throws ClassCastException.
 */
package org.dalsatec.cursedwastes.util.compound;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;

public enum NBTType {
    INTEGER {
        @Override
        public Integer get(@NotNull CompoundTag pCompound, String pName) {
            return pCompound.m_128451_(pName);
        }

        @Override
        public void set(@NotNull CompoundTag pCompound, String pName, Object pValue) {
            pCompound.m_128405_(pName, (Integer) pValue);
        }

        @Override
        public EntityDataAccessor<?> createAccessor(Class<? extends Entity> entityClass) {
            return SynchedEntityData.m_135353_(entityClass, EntityDataSerializers.f_135028_);
        }
    },
    FLOAT {
        @Override
        public Float get(@NotNull CompoundTag pCompound, String pName) {
            return pCompound.m_128457_(pName);
        }

        @Override
        public void set(@NotNull CompoundTag pCompound, String pName, Object pValue) {
            pCompound.m_128350_(pName, (Float) pValue);
        }

        @Override
        public EntityDataAccessor<?> createAccessor(Class<? extends Entity> entityClass) {
            return SynchedEntityData.m_135353_(entityClass, EntityDataSerializers.f_135029_);
        }
    },
    STRING {
        @Override
        public String get(@NotNull CompoundTag pCompound, String pName) {
            return pCompound.m_128461_(pName);
        }

        @Override
        public void set(@NotNull CompoundTag pCompound, String pName, Object pValue) {
            pCompound.m_128359_(pName, (String) pValue);
        }

        @Override
        public EntityDataAccessor<?> createAccessor(Class<? extends Entity> entityClass) {
            return SynchedEntityData.m_135353_(entityClass, EntityDataSerializers.f_135030_);
        }
    },
    BOOLEAN {
        @Override
        public Boolean get(@NotNull CompoundTag pCompound, String pName) {
            return pCompound.m_128471_(pName);
        }

        @Override
        public void set(@NotNull CompoundTag pCompound, String pName, Object pValue) {
            pCompound.m_128379_(pName, (Boolean) pValue);
        }

        @Override
        public EntityDataAccessor<?> createAccessor(Class<? extends Entity> entityClass) {
            return SynchedEntityData.m_135353_(entityClass, EntityDataSerializers.f_135035_);
        }
    },
    /**
     * Unlike the other constants, values here are wrapped in Optional, so callers pass and receive
     * Optional<UUID>, not a bare UUID.
     */
    UUID {
        @Override
        public Optional<UUID> get(@NotNull CompoundTag pCompound, String pName) {
            // The m_128403_ check decides between a wrapped UUID and Optional.empty(), so a
            // missing entry comes back as empty rather than null.
            return pCompound.m_128403_(pName) ? Optional.of(pCompound.m_128342_(pName)) : Optional.empty();
        }

        // An empty Optional writes nothing, so any entry already stored under pName stays in the
        // compound.
        @Override
        public void set(@NotNull CompoundTag pCompound, String pName, Object pValue) {
            ((Optional<UUID>) pValue).ifPresent(uuid -> pCompound.m_128362_(pName, uuid));
        }

        @Override
        public EntityDataAccessor<?> createAccessor(Class<? extends Entity> entityClass) {
            return SynchedEntityData.m_135353_(entityClass, EntityDataSerializers.f_135041_);
        }
    },
    LONG {
        @Override
        public Long get(@NotNull CompoundTag pCompound, String pName) {
            return pCompound.m_128454_(pName);
        }

        @Override
        public void set(@NotNull CompoundTag pCompound, String pName, Object pValue) {
            pCompound.m_128356_(pName, (Long) pValue);
        }

        @Override
        public EntityDataAccessor<?> createAccessor(Class<? extends Entity> entityClass) {
            return SynchedEntityData.m_135353_(entityClass, EntityDataSerializers.f_244073_);
        }
    },
    COMPOUND{
        // Returns the general Tag type, so the caller gets whatever entry is stored under the name
        // and has to cast it if it needs a more specific tag.
        @Override
        public Tag get(@NotNull CompoundTag pCompound, String pName) {
            return pCompound.m_128423_(pName);
        }

        @Override
        public void set(@NotNull CompoundTag pCompound, String pName, Object pValue) {
            pCompound.m_128365_(pName, (Tag) pValue);
        }

        @Override
        public EntityDataAccessor<?> createAccessor(Class<? extends Entity> entityClass) {
            return SynchedEntityData.m_135353_(entityClass, EntityDataSerializers.f_135042_);
        }

    };

    /**
     * Each constant narrows the return type: Integer, Float, String, Boolean, Optional<UUID>, Long
     * or Tag.
     */
    public abstract Object get(@NotNull CompoundTag pCompound, String pName);

    public abstract void set(@NotNull CompoundTag pCompound, String pName, Object pValue);

    /**
     * Called once by each EntityNBT constructor, with the entity class passed straight through.
     */
    public abstract EntityDataAccessor<?> createAccessor(Class<? extends Entity> entityClass);
}
