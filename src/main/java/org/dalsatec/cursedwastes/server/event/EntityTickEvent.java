/*
 * A cancelable Forge bus event carrying one entity, which onEntityTick reads to push entities
 * during sandstorms.
 */
package org.dalsatec.cursedwastes.server.event;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class EntityTickEvent extends Event
{
  public final Entity entity;

  public EntityTickEvent(Entity entity) {
    this.entity = entity;
  }
}
