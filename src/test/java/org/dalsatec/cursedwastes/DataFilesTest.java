/*
 * Checks mod content against a booted game. One test checks that a zombie in badlands ends up with
 * a poncho in its chest slot through the spawn event while the mod's shadow does not. The other
 * checks that every translation key the mod can show has an entry in the English lang file. The
 * lang test gathers keys from the Forge registries, the game rules, the creative tab, the ritual
 * table's name, the mod's damage types and the messages of one weather command, then looks each
 * one up in the parsed lang JSON.
 */
package org.dalsatec.cursedwastes;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.Loader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.core.init.CWCreativeModTabs;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWGameRules;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.server.block.block_entity.RitualTableBlockEntity;
import org.dalsatec.cursedwastes.server.level.data.CWSavedData;
import org.junit.jupiter.api.Test;

class DataFilesTest {
    @Test
    void onlyTaggedBadlandsMonstersGetAPoncho() {
        ServerLevel level = TestGame.level();
        // Both mobs are placed in this column, so the spawn events fire inside the biome.
        TestGame.badlands(new BlockPos(20000, 64, 0));
        Mob zombie = EntityType.ZOMBIE.m_20615_(level), shadow = CWEntityTypes.SHADOW.get().m_20615_(level);
        zombie.m_6034_(20000.5, 64, 0.5);
        shadow.m_6034_(20000.5, 64, 0.5);
        // The zombie's event is posted only while its chest slot is empty, so an equip that does
        // not happen on every event still gets up to 200 tries. The shadow gets all 200 and must
        // still stay bare.
        for (int i = 0; i < 200; i++) {
            if (!zombie.m_21033_(EquipmentSlot.CHEST)) MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(zombie));
            MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(shadow));
        }
        assertEquals(CWItems.PONCHO.get(), zombie.m_6844_(EquipmentSlot.CHEST).m_41720_());
        assertFalse(shadow.m_21033_(EquipmentSlot.CHEST));
    }

    @Test
    void everyShownKeyIsInTheLangFile() {
        ServerLevel level = TestGame.level();
        List<String> keys = new ArrayList<>();
        ForgeRegistries.ITEMS.forEach(i -> {
            // A plain BlockItem is skipped because its key is the block key, which is added below.
            // ItemNameBlockItem is kept since it carries an item key.
            if (!(i instanceof BlockItem) || i instanceof ItemNameBlockItem) add(keys, "item", ForgeRegistries.ITEMS, i);
        });
        ForgeRegistries.BLOCKS.forEach(b -> add(keys, "block", ForgeRegistries.BLOCKS, b));
        ForgeRegistries.ENTITY_TYPES.forEach(e -> add(keys, "entity", ForgeRegistries.ENTITY_TYPES, e));
        ForgeRegistries.MOB_EFFECTS.forEach(e -> add(keys, "effect", ForgeRegistries.MOB_EFFECTS, e));
        ForgeRegistries.ENCHANTMENTS.forEach(e -> add(keys, "enchantment", ForgeRegistries.ENCHANTMENTS, e));
        // Rule keys are built from toString, which LoadTest checks are the rule names.
        for (Object rule : List.of(CWGameRules.RULE_DIE_FROM_WHISKY, CWGameRules.RULE_BULLET_BROKE_GLASS, CWGameRules.RULE_MIRAGES_CYCLE)) keys.add("gamerule." + rule);
        keys.add(CWCreativeModTabs.CURSED_WASTES.get().m_40786_().m_6111_());
        // The block entity is built only to read the key of its display name and is never added to
        // the level.
        keys.add(new RitualTableBlockEntity(BlockPos.f_121853_, CWBlocks.RITUAL_TABLE.get().m_49966_()).m_5446_().m_6111_());
        Registry<DamageType> damageTypes = level.m_9598_().m_6632_(Registries.f_268580_).get();
        for (DamageType type : damageTypes) {
            // Only damage types in the cursedwastes namespace add a death message key.
            if (damageTypes.m_7981_(type).m_135827_().equals("cursedwastes")) keys.add("death.attack." + type.msgId());
        }
        CWSavedData data = CWSavedData.get(level);
        // The command below changes the saved weather data, so these three fields are kept and
        // restored afterward, leaving the shared level as other tests expect.
        long ticks = data.ticks, lifeTicks = data.lifeTicks;
        boolean enabled = data.enabled;
        CommandSourceStack source = new CommandSourceStack(Loader.player, level, Loader.server, 4);
        Loader.server.m_129892_().m_230957_(source, "weather sandstorm 1");
        data.ticks = ticks;
        data.lifeTicks = lifeTicks;
        data.enabled = enabled;
        // The messages the command reported as successes become keys, which is how the weather
        // command's text is checked.
        source.successes.forEach(c -> keys.add(c.m_6111_()));
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/cursedwastes/lang/en_us.json"))).getAsJsonObject();
        // Guards against a partial gathering: the lang check only counts once more than 50 keys,
        // including the sandstorm message, are present.
        assertTrue(keys.size() > 50 && keys.contains("commands.cursedwastes.weather.set.sandstorm"), keys::toString);
        // Comparing with an empty list makes a failure print every missing key.
        assertEquals(List.of(), keys.stream().filter(k -> !lang.has(k)).toList());
    }

    /**
     * Adds kind.cursedwastes.path only for values in the cursedwastes namespace. For example, a
     * block registered as cursedwastes:foo gives block.cursedwastes.foo, and vanilla entries are
     * ignored.
     */
    private static <V> void add(List<String> keys, String kind, ForgeRegistry<V> registry, V value) {
        if (registry.getKey(value).m_135827_().equals("cursedwastes")) keys.add(kind + ".cursedwastes." + registry.getKey(value).m_135815_());
    }
}
