package home.workout.noequipment.common;

/**
 * Only name and seconds can be read from outside; the other fields are just stored.
 */
public class ExerciseInfo {

    private String name;
    private boolean loveOrHate;
    private int level;
    private String description;
    private int seconds;


    public ExerciseInfo(String name, boolean hatOrLove, int level, String description, int seconds) {
        // Copies the name string; a null name throws NullPointerException here.
        this.name = new String(name);
        this.loveOrHate = hatOrLove;
        this.level = level;
        this.description = description;
        this.seconds = seconds;



    }

    public int getSeconds(){
        return  seconds;
    }
    public String getName() {
        return name;
    }
}
