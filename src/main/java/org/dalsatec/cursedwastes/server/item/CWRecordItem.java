/*
 * A RecordItem whose constructor passes the comparator value, sound and length straight through,
 * but always builds its own Item.Properties with m_41487_(1) and Rarity.RARE.
 */
package org.dalsatec.cursedwastes.server.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;

public class CWRecordItem extends RecordItem {

    public CWRecordItem(int pComparatorValue, SoundEvent pSound, int pLengthInSeconds) {
        super(pComparatorValue, pSound, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), pLengthInSeconds);
    }
}
