package org.dalsatec.cursedwastes.util.math.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.Nullable;

/**
 * Picks one of its entries at random. Chances are whole percents out of 100 and are read by
 * getRandomByPercent; weights are relative and read by getRandomByWeight, so they need not sum to
 * 1.
 */
public class RandomSelector<T> {
    private final Random random = new Random();
    private final List<T> values = new ArrayList<>();
    private final List<Double> shares = new ArrayList<>();

    public RandomSelector<T> addChance(T pValue, int pPercent) {
        return add(pValue, pPercent);
    }

    public RandomSelector<T> addWeight(T pValue, double pWeight) {
        return add(pValue, pWeight);
    }

    private RandomSelector<T> add(T pValue, double pShare) {
        values.add(pValue);
        shares.add(pShare);
        return this;
    }

    /**
     * Rolls 0 to 99 and walks the chances in insertion order. If the chances sum to less than
     * 100, a roll past them gives null.
     */
    @Nullable
    public T getRandomByPercent() {
        return pick(random.nextInt(100));
    }

    /**
     * Rolls below the sum of all weights, so each entry wins with its weight over that sum.
     * Null when empty.
     */
    @Nullable
    public T getRandomByWeight() {
        double total = shares.stream().mapToDouble(Double::doubleValue).sum();
        return total > 0 ? pick(random.nextDouble() * total) : null;
    }

    @Nullable
    private T pick(double pRoll) {
        double sum = 0;
        for (int i = 0; i < values.size(); i++) {
            sum += shares.get(i);
            if (pRoll < sum) {
                return values.get(i);
            }
        }
        return null;
    }
}
