package home.workout.noequipment.common;

public class WorkoutItem {

    private String name;
    private String[] steps;
    private int level;
    private String description;
    /**
     * The constructor, the only way to build one, always overwrites this 400 default.
     */
    private int duration = 400;


    public WorkoutItem( String name, int level, String description, String[] steps, int duration) {
        this.name = name;
        this.level = level;
        this.description = description;
        this.steps = steps;
        this.duration = duration;

    }

    public int getDuration(){
        return  duration;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored array itself, so changes made by callers show up here.
     */
    public String[] getSteps() {
        return steps;
    }

    public int getLevel() {
        return level;
    }
}
