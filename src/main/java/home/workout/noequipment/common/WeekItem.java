package home.workout.noequipment.common;

/**
 * One row of the four-week challenge: a title such as "week 1" and how many of its days are done.
 */
public class WeekItem {
    private final String title;
    private final int completedDays;

    public WeekItem(String title, int completedDays) {
        this.title = title;
        this.completedDays = completedDays;
    }

    public String getTitle() {
        return title;
    }

    public int getCompletedDays() {
        return completedDays;
    }
}
