/*
 * Declares tag keys in this mod's namespace, grouped by registry; each nested class turns a short
 * name into a key through ResourceUtil.modLoc. A key holds no members itself: which blocks, items,
 * entity types or damage types belong to it comes from data pack tag files, and code elsewhere
 * tests membership against these constants.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;

public class CWTags {
    public static class Blocks {
        public static final TagKey<Block> BULLET_BROKE = regBlock("bullet_broke");

        @NotNull
        private static TagKey<Block> regBlock(String pTagName) {
            // BlockTags.create binds the key to the block registry, so the same name used under
            // Items is a separate tag.
            return BlockTags.create(ResourceUtil.modLoc(pTagName));
        }
    }

    public static class Items {
        public static final TagKey<Item> TAG_IS_BULLET = regItem("bullets");

        @NotNull
        private static TagKey<Item> regItem(String pTagName) {
            return ItemTags.create(ResourceUtil.modLoc(pTagName));
        }
    }

    public static class EntityTypes {
        public static final TagKey<EntityType<?>> TAG_BULLET_RESISTANCE = regEntityType("bullet_resistance");
        public static final TagKey<EntityType<?>> TAG_SCREAM_IMMUNE = regEntityType("scream_immune");
        public static final TagKey<EntityType<?>> TAG_MONSTERS_WITH_PONCHO = regEntityType("monsters_with_poncho");

        @NotNull
        private static TagKey<EntityType<?>> regEntityType(String pTagName) {
            // The registry is passed explicitly here, so the first argument decides which
            // registry's tag files fill this key.
            return TagKey.m_203882_(Registries.f_256939_, ResourceUtil.modLoc(pTagName));
        }
    }

    public static class DamageTypes {
        public static final TagKey<DamageType> TAG_HEAD_RESISTANCE_TO = regDamageType("head_resistance_to");
        public static final TagKey<DamageType> TAG_SOUL_VULNERABILITY = regDamageType("soul_vulnerability");

        @NotNull
        private static TagKey<DamageType> regDamageType(String pTagName) {
            return TagKey.m_203882_(Registries.f_268580_, ResourceUtil.modLoc(pTagName));
        }
    }
}
