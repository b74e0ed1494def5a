package org.dalsatec.cursedwastes.client.event;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted while a player's model is posed, carrying that player; a listener that sets the arms
 * itself cancels it so the default pose is kept off.
 */
@Cancelable
public class PlayerPoseEvent<T extends LivingEntity> extends Event {
    private final HumanoidModel<T> humanoidModel;
    private final T entity;

    public PlayerPoseEvent(HumanoidModel<T> pHumanoidModel, T pEntity) {
        this.humanoidModel = pHumanoidModel;
        this.entity = pEntity;
    }

    public T getEntity() {
        return entity;
    }

    public HumanoidModel<T> getHumanoidModel() {
        return humanoidModel;
    }
}
