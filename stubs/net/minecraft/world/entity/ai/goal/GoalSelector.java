// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    public static class Entry {
        public final int priority;
        public final Goal goal;
        public boolean running;
        Entry(int pPriority, Goal pGoal) {
            priority = pPriority;
            goal = pGoal;
        }
    }
    public final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locked = new EnumMap<>(Goal.Flag.class);
    private int tickCount;
    public void m_25352_(int pPriority, Goal pGoal) {
        entries.add(new Entry(pPriority, pGoal));
        entries.sort(Comparator.comparingInt(e -> e.priority));
    }
    private void stop(Entry e) {
        e.running = false;
        e.goal.m_8041_();
        locked.values().removeIf(o -> o == e);
    }
    private boolean free(Entry e) {
        // Unlike Minecraft's selector, this check ignores whether the running goal can be
        // interrupted, and there are no disabled flags that would keep a goal from starting.
        return e.goal.getFlags().stream().allMatch(f -> !locked.containsKey(f) || locked.get(f).priority > e.priority);
    }
    public void tick() {
        boolean full = tickCount++ % 2 == 0;
        for (Entry e : List.copyOf(entries)) if (e.running && !e.goal.m_8045_()) stop(e);
        if (full) for (Entry e : List.copyOf(entries)) {
            if (e.running || !free(e) || !e.goal.m_8036_()) continue;
            for (Goal.Flag f : e.goal.getFlags()) {
                if (locked.containsKey(f)) stop(locked.get(f));
                locked.put(f, e);
            }
            e.running = true;
            e.goal.m_8056_();
        }
        for (Entry e : List.copyOf(entries)) if (e.running && (full || e.goal.m_183429_())) e.goal.m_8037_();
    }
}
