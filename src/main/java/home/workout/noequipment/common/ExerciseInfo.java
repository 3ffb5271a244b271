package home.workout.noequipment.common;

/**
 * Only name and image id can be read from outside; the other fields are just stored.
 */
public class ExerciseInfo {

    private String name;
    private boolean loveOrHate;
    private int minutes;
    private String description;
    private int imageId;


    public ExerciseInfo(String name, boolean loveOrHate, int minutes, String description, int imageId) {
        // Copies the name string; a null name throws NullPointerException here.
        this.name = new String(name);
        this.loveOrHate = loveOrHate;
        this.minutes = minutes;
        this.description = description;
        this.imageId = imageId;



    }

    public int getImageId(){
        return  imageId;
    }
    public String getName() {
        return name;
    }
}
