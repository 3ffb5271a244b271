/*
 * Holds one exercise's name, length in seconds, image directory, frame names and a duration behind
 * getters with no setters. The constructor always replaces the 400 default on duration.
 */
package home.workout.noequipment.common;

public class WorkoutItem {

    private String name;
    private String[] frames;
    private int seconds;
    private String imageDir;
    private int duration = 400;


    public WorkoutItem( String name, int seconds, String imageDir, String[] frames, int duration) {
        this.name = name;
        this.seconds = seconds;
        this.imageDir = imageDir;
        this.frames = frames;
        this.duration = duration;

    }

    public int getDuration(){
        return  duration;
    }

    public String getName() {
        return name;
    }

    public String getImageDir() {
        return imageDir;
    }

    public String[] getFrames() {
        return frames;
    }

    public int getSeconds() {
        return seconds;
    }
}
