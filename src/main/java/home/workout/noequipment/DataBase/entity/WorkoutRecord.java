package home.workout.noequipment.DataBase.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One finished workout, stored as a row of DailyWorkOut. The fields match the columns created in
 * AppDataBase_Impl; the annotations only document that mapping, as no annotation processor runs.
 */
@Entity(tableName = "DailyWorkOut")
public class WorkoutRecord {
    // 0 until the row is inserted. The insert binds 0 as NULL, so SQLite assigns the next id.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "workOutId")
    public int workOutId;

    @ColumnInfo(name = "trainingId")
    public int trainingId;

    // Seconds spent on the workout.
    @ColumnInfo(name = "timeSpent")
    public int timeSpent;

    @ColumnInfo(name = "exeCount")
    public int exeCount;

    @ColumnInfo(name = "totalCaloriesBurnt")
    public int totalCaloriesBurnt;

    // Time of day shown as is in the history list.
    @ColumnInfo(name = "time")
    public String time;

    @ColumnInfo(name = "exeName")
    public String exeName;

    // "dd/MM/yyyy". Workouts of a day are looked up by this exact string.
    @ColumnInfo(name = "date")
    public String date;

    public WorkoutRecord(int trainingId, int timeSpent, int exeCount, int totalCaloriesBurnt, String time, String exeName, String date) {
        this.trainingId = trainingId;
        this.timeSpent = timeSpent;
        this.exeCount = exeCount;
        this.totalCaloriesBurnt = totalCaloriesBurnt;
        this.time = time;
        this.exeName = exeName;
        this.date = date;
    }

    /**
     * Duration in seconds.
     */
    public int getDuration() {
        return timeSpent;
    }

    /**
     * Date as "dd/MM/yyyy".
     */
    public String getDate() {
        return date;
    }

    public int getCalories() {
        return totalCaloriesBurnt;
    }

    public String getExerciseTime() {
        return time;
    }

    public String getExerciseName() {
        return exeName;
    }
}
