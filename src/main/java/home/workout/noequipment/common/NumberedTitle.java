package home.workout.noequipment.common;

/**
 * Pairs an image resource id with a title. Both fields are also public.
 */
public class NumberedTitle {
    public int imageId;
    public String title;

    public NumberedTitle(int imageId, String title){
        this.imageId = imageId;
        this.title = title;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }
}
