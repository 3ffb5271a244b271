package home.workout.noequipment.DataBase;

import home.workout.noequipment.DataBase.entity.UserData;
import home.workout.noequipment.DataBase.entity.WorkoutRecord;

import java.util.List;

/**
 * Data access for workout records and user weight entries.
 */
public interface WorkoutDao {

    void insertWorkout(WorkoutRecord workout);

    void insertUserData(UserData userData);

    List<UserData> getAllUserData();

    List<WorkoutRecord> getAllWorkouts();

    List<WorkoutRecord> getWorkoutsByDate(String date);

    /**
     * Replaces the stored weight of the given day of the year.
     */
    void updateUserWeight(float weight, int dayOfYear);
}
