/*
 * Holds a single static factor of 0.35, read through getFactor.
 */
package home.workout.noequipment.constants;

public class Factors {
    private static double factor = 0.35;

    public static double getFactor() {
        return factor;
    }
}
