/*
 * Creates three boolean game-rule keys once, when the class is first loaded. regBoolean passes the
 * name, the category and a BooleanValue built from the default to GameRules.m_46189_, and callers
 * look the rules up through these constant fields.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CWGameRules {

    /**
     * The contract states that each call returns a new key object rather than a shared one.
     */
    @Contract("_, _, _ -> new")
    private static GameRules.@NotNull Key<GameRules.BooleanValue> regBoolean(String pRuleName,
                                                                           GameRules.Category pCategory,
                                                                           boolean pDefaultValue) {

        return GameRules.m_46189_(pRuleName, pCategory, GameRules.BooleanValue.m_46250_(pDefaultValue));
    }

    // Add boolean gamerules here
    public static final GameRules.Key<GameRules.BooleanValue> RULE_DIE_FROM_WHISKY = regBoolean(
            "dieFromWhisky", GameRules.Category.PLAYER, true);
    /**
     * All three rules default to true. The string ids, not the field names, are what players type:
     * for example, dieFromWhisky for RULE_DIE_FROM_WHISKY.
     */
    public static final GameRules.Key<GameRules.BooleanValue> RULE_BULLET_BROKE_GLASS = regBoolean(
            "bulletBrokeGlass", GameRules.Category.MISC, true);
    public static final GameRules.Key<GameRules.BooleanValue> RULE_MIRAGES_CYCLE = regBoolean(
            "miragesCycle", GameRules.Category.UPDATES, true);
}
