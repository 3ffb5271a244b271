/*
 * Implements WorkoutDao by hand over a RoomDatabase. The constructor builds two insertion adapters
 * and one shared update statement, and each call reuses them. Every write runs in its own
 * transaction, which commits only if setTransactionSuccessful is reached before endTransaction.
 * Reads take a pooled RoomSQLiteQuery, run it through __db.query, map cursor columns by name into
 * entities, and release both the cursor and the statement in finally. Both workout queries share
 * readWorkouts for the mapping.
 */
package home.workout.noequipment.DataBase;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import home.workout.noequipment.DataBase.entity.UserData;
import home.workout.noequipment.DataBase.entity.WorkoutRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * WorkoutDao over the DailyWorkOut and UserData tables created in AppDataBase_Impl. Column names
 * here must agree with those tables.
 */
public class WorkoutDaoImpl implements WorkoutDao {
    private final RoomDatabase __db;

    /**
     * Compiles its INSERT once and binds each entity into it on every insert call.
     */
    private final EntityInsertionAdapter<WorkoutRecord> __insertionAdapterOfWorkoutRecord;

    private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData;

    /**
     * Hands out a single compiled UPDATE; each acquire must be paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserWeight;

    public WorkoutDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorkoutRecord = new EntityInsertionAdapter<WorkoutRecord>(__db) {
            // nullif(?, 0) turns an unset id of 0 into NULL, so AUTOINCREMENT picks the id.
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint failure throw instead of skipping the row.
                // The column order here fixes the bind indexes 1 to 8 below.
                return "INSERT OR ABORT INTO `DailyWorkOut`(`workOutId`,`trainingId`,`timeSpent`,`exeCount`,`totalCaloriesBurnt`,`time`,`exeName`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkoutRecord value) {
                // An id other than 0 is stored as given rather than generated.
                stmt.bindLong(1, value.workOutId);
                stmt.bindLong(2, value.trainingId);
                stmt.bindLong(3, value.timeSpent);
                stmt.bindLong(4, value.exeCount);
                stmt.bindLong(5, value.totalCaloriesBurnt);
                // bindString does not accept null, so null strings are bound as SQL NULL.
                if (value.time == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.time);
                }
                if (value.exeName == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.exeName);
                }
                if (value.date == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.date);
                }
            }
        };
        this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
            @Override
            public String createQuery() {
                // Same pattern: a userDataId of 0 becomes NULL, so SQLite generates the id.
                return "INSERT OR ABORT INTO `UserData`(`userDataId`,`DayOfYear`,`weight`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserData value) {
                stmt.bindLong(1, value.userDataId);
                stmt.bindLong(2, value.dayOfYear);
                // The float weight is widened to double for binding.
                stmt.bindDouble(3, value.weight);
            }
        };
        this.__preparedStmtOfUpdateUserWeight = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row with that DayOfYear is changed, so if a day has several rows they all
                // get the new weight.
                return "UPDATE UserData SET weight = ? WHERE DayOfYear = ?";
            }
        };
    }

    @Override
    public void insertWorkout(WorkoutRecord workout) {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfWorkoutRecord.insert(workout);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertUserData(UserData userData) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserData.insert(userData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Replaces the weight of the row for that day of the year. Nothing changes when the day has no
     * row yet; the first entry of a day is added with insertUserData.
     */
    @Override
    public void updateUserWeight(float weight, int dayOfYear) {
        // The statement is acquired before the transaction and released in finally, so it goes
        // back to its pool even when the update fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserWeight.acquire();
        __db.beginTransaction();
        try {
            // Bind indexes follow the order of the ? marks: weight is 1, DayOfYear is 2.
            int _argIndex = 1;
            _stmt.bindDouble(_argIndex, weight);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, dayOfYear);
            // The count of changed rows is ignored, so matching no row is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUserWeight.release(_stmt);
        }
    }

    /**
     * Entries in insertion order.
     */
    @Override
    public List<UserData> getAllUserData() {
        final String _sql = "SELECT * FROM UserData ORDER BY userDataId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUserDataId = _cursor.getColumnIndexOrThrow("userDataId");
            final int _cursorIndexOfDayOfYear = _cursor.getColumnIndexOrThrow("DayOfYear");
            final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
            // The list is sized to the row count up front.
            final List<UserData> _result = new ArrayList<UserData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserData _item;
                final int _tmpDayOfYear = _cursor.getInt(_cursorIndexOfDayOfYear);
                final float _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                // The constructor takes only the day and the weight, so the id is set on the
                // object afterwards.
                _item = new UserData(_tmpDayOfYear, _tmpWeight);
                _item.userDataId = _cursor.getInt(_cursorIndexOfUserDataId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WorkoutRecord> getAllWorkouts() {
        // With no ORDER BY, rows come in whatever order SQLite returns them.
        final String _sql = "SELECT * FROM DailyWorkOut";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return readWorkouts(_statement);
    }

    /**
     * Workouts whose date equals the given "dd/MM/yyyy" string exactly.
     */
    @Override
    public List<WorkoutRecord> getWorkoutsByDate(String date) {
        final String _sql = "SELECT * FROM DailyWorkOut WHERE date = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null date is bound as NULL, and date = NULL is never true in SQL, so this case returns
        // an empty list.
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        return readWorkouts(_statement);
    }

    /**
     * Runs a DailyWorkOut query and reads every row. The cursor is closed and the statement
     * returned to its pool even when reading throws.
     */
    private List<WorkoutRecord> readWorkouts(RoomSQLiteQuery _statement) {
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column name is missing
            // from the table.
            final int _cursorIndexOfWorkOutId = _cursor.getColumnIndexOrThrow("workOutId");
            final int _cursorIndexOfTrainingId = _cursor.getColumnIndexOrThrow("trainingId");
            final int _cursorIndexOfTimeSpent = _cursor.getColumnIndexOrThrow("timeSpent");
            final int _cursorIndexOfExeCount = _cursor.getColumnIndexOrThrow("exeCount");
            final int _cursorIndexOfTotalCaloriesBurnt = _cursor.getColumnIndexOrThrow("totalCaloriesBurnt");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfExeName = _cursor.getColumnIndexOrThrow("exeName");
            final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
            final List<WorkoutRecord> _result = new ArrayList<WorkoutRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WorkoutRecord _item;
                final int _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
                final int _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                final int _tmpExeCount = _cursor.getInt(_cursorIndexOfExeCount);
                final int _tmpTotalCaloriesBurnt = _cursor.getInt(_cursorIndexOfTotalCaloriesBurnt);
                // getString returns null for NULL columns, so nulls written by insertWorkout come
                // back as null.
                final String _tmpTime = _cursor.getString(_cursorIndexOfTime);
                final String _tmpExeName = _cursor.getString(_cursorIndexOfExeName);
                final String _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item = new WorkoutRecord(_tmpTrainingId, _tmpTimeSpent, _tmpExeCount, _tmpTotalCaloriesBurnt, _tmpTime, _tmpExeName, _tmpDate);
                _item.workOutId = _cursor.getInt(_cursorIndexOfWorkOutId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
