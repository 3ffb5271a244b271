package home.workout.noequipment.common;

/**
 * Pairs a display number with a title. Both fields are also public.
 */
public class NumberedTitle {
    public int number;
    public String title;

    public NumberedTitle(int i, String t){
        number = i;
        title = t;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }
}
