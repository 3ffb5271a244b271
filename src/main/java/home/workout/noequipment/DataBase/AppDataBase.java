/*
 * Room database that hands out the workout data access object.
 */
package home.workout.noequipment.DataBase;

import android.arch.persistence.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {
    public abstract WorkoutDao getWorkoutDao();

}
