package home.workout.noequipment.DataBase.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One weight entry, stored as a row of UserData. The fields match the columns created in
 * AppDataBase_Impl; the annotations only document that mapping, as no annotation processor runs.
 */
@Entity(tableName = "UserData")
public class UserData {
    // 0 until the row is inserted. The insert binds 0 as NULL, so SQLite assigns the next id.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "userDataId")
    public int userDataId;

    // Day of the year, 1 to 366. The column name starts with a capital letter.
    @ColumnInfo(name = "DayOfYear")
    public int dayOfYear;

    // Kilograms.
    @ColumnInfo(name = "weight")
    public float weight;

    public UserData(int dayOfYear, float weight) {
        this.dayOfYear = dayOfYear;
        this.weight = weight;
    }

    public float getWeight() {
        return weight;
    }

    /**
     * Day of the year of this entry.
     */
    public int getDay() {
        return dayOfYear;
    }
}
