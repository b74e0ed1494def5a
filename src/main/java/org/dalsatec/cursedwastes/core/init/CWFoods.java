/*
 * Holds the three food property sets that CWItems attaches to its gazelle meat, cooked gazelle
 * meat and whiskey items; each set is built once, when the class loads.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.world.food.FoodProperties;

public class CWFoods {

    // Food
    public static final FoodProperties GAZELLE_MEAT = new FoodProperties.Builder().m_38760_(2)
            .m_38758_(3.0f).m_38757_().m_38767_();
    /**
     * Takes the same arguments as GAZELLE_MEAT, so raw and cooked meat share identical values.
     */
    public static final FoodProperties COOKED_GAZELLE_MEAT = new FoodProperties.Builder().m_38760_(2)
            .m_38758_(3.0f).m_38757_().m_38767_();

    public static final FoodProperties WHISKEY = new FoodProperties.Builder().m_38760_(0)
            .m_38758_(0.0f).m_38765_().m_38767_();
}
