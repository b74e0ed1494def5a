// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    /**
     * These events carry no name or notification radius, unlike Minecraft's game events.
     */
    public static final GameEvent f_157769_ = new GameEvent();
    public static final GameEvent f_157781_ = new GameEvent();
    public static final GameEvent f_157792_ = new GameEvent();
    public static final GameEvent f_157797_ = new GameEvent();
    public static final GameEvent f_223707_ = new GameEvent();
    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        public static Context m_223717_(@Nullable Entity entity) {
            return new Context(entity, null);
        }
        public static Context m_223722_(@Nullable BlockState state) {
            return new Context(null, state);
        }
        public static Context m_223719_(@Nullable Entity entity, @Nullable BlockState state) {
            return new Context(entity, state);
        }
    }
}
