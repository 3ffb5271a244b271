/*
 * Builds the Room database behind AppDataBase. It supplies the open helper that creates, drops and
 * checks six tables, the invalidation tracker that watches them, a method that empties them, and a
 * lazily created WorkoutDao. When the file opens, RoomOpenHelper uses the delegate below, with
 * schema version 10, to create tables in a new file or to validate them after a migration. Table
 * names must agree across createAllTables, dropAllTables, validateMigration, the tracker and
 * clearAllTables. A table missing from one of them goes unwatched, is not cleared, or fails
 * validation.
 */
package home.workout.noequipment.DataBase;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDataBase_Impl extends AppDataBase {
    /**
     * volatile lets the unlocked read in getWorkoutDao see an instance that another thread has
     * fully published.
     */
    private volatile WorkoutDao _workoutDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 10 is the schema version. If the tables change, the version and the expected layouts in
        // validateMigration must change together, or existing files fail the check below.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS keeps these statements from failing when a table is already
                // present.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Categories` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT, PRIMARY KEY(`categoryId`))");
                // workOutId here and userDataId in UserData are AUTOINCREMENT, so SQLite assigns
                // them on insert. The other tables take their keys from the inserted rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DailyWorkOut` (`workOutId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trainingId` INTEGER NOT NULL, `timeSpent` INTEGER NOT NULL, `exeCount` INTEGER NOT NULL, `totalCaloriesBurnt` INTEGER NOT NULL, `time` TEXT, `exeName` TEXT, `date` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Exercises` (`exercisesId` INTEGER NOT NULL, `exeName` TEXT, `exeRequiredTime` INTEGER NOT NULL, `exeDetail` TEXT, `videoLink` TEXT, `caloriesCount` INTEGER NOT NULL, `animationId` INTEGER NOT NULL, PRIMARY KEY(`exercisesId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TrainingExercises` (`trainingId` INTEGER NOT NULL, `exercisesId` INTEGER NOT NULL, PRIMARY KEY(`trainingId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Trainings` (`trainingId` INTEGER NOT NULL, `trainingName` TEXT, `timeRequired` INTEGER NOT NULL, `equipmentNeeded` INTEGER, `categoryId` INTEGER NOT NULL, PRIMARY KEY(`trainingId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserData` (`userDataId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DayOfYear` INTEGER NOT NULL, `weight` REAL NOT NULL)");
                // room_master_table holds a single row, id 42, whose hash Room reads back on later
                // opens. It must equal the first hash string passed to RoomOpenHelper below, or
                // opening the file fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fab71a357817ca2cb9662daefb86e6d7\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Categories`");
                db.execSQL("DROP TABLE IF EXISTS `DailyWorkOut`");
                db.execSQL("DROP TABLE IF EXISTS `Exercises`");
                db.execSQL("DROP TABLE IF EXISTS `TrainingExercises`");
                db.execSQL("DROP TABLE IF EXISTS `Trainings`");
                db.execSQL("DROP TABLE IF EXISTS `UserData`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDataBase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored and the invalidation tracker is initialised before any
                // callback runs, so a callback that queries or observes tables finds both ready.
                AppDataBase_Impl.this.mDatabase = db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDataBase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                // Each number passed to HashMap is only the initial capacity, set to that table's
                // column count.
                HashMap<String, TableInfo.Column> _columnsCategories = new HashMap(2);
                _columnsCategories.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1));
                _columnsCategories.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
                // Empty sets mean the expected schema has no foreign keys or indices for this
                // table.
                HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet(0);
                HashSet<TableInfo.Index> _indicesCategories = new HashSet(0);
                TableInfo _infoCategories = new TableInfo("Categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                TableInfo _existingCategories = TableInfo.read(db, "Categories");
                if (!_infoCategories.equals(_existingCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle Categories(home.workout.noequipment.DataBase.Entityes.Categories).\n Expected:\n" + _infoCategories + "\n" + " Found:\n" + _existingCategories);
                }
                // As an example of a mismatch: if an existing DailyWorkOut lacked the date column,
                // read would return seven columns against these eight, equals would be false, and
                // the exception would print both layouts.
                HashMap<String, TableInfo.Column> _columnsDailyWorkOut = new HashMap(8);
                _columnsDailyWorkOut.put("workOutId", new TableInfo.Column("workOutId", "INTEGER", true, 1));
                _columnsDailyWorkOut.put("trainingId", new TableInfo.Column("trainingId", "INTEGER", true, 0));
                _columnsDailyWorkOut.put("timeSpent", new TableInfo.Column("timeSpent", "INTEGER", true, 0));
                _columnsDailyWorkOut.put("exeCount", new TableInfo.Column("exeCount", "INTEGER", true, 0));
                _columnsDailyWorkOut.put("totalCaloriesBurnt", new TableInfo.Column("totalCaloriesBurnt", "INTEGER", true, 0));
                _columnsDailyWorkOut.put("time", new TableInfo.Column("time", "TEXT", false, 0));
                _columnsDailyWorkOut.put("exeName", new TableInfo.Column("exeName", "TEXT", false, 0));
                _columnsDailyWorkOut.put("date", new TableInfo.Column("date", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysDailyWorkOut = new HashSet(0);
                HashSet<TableInfo.Index> _indicesDailyWorkOut = new HashSet(0);
                TableInfo _infoDailyWorkOut = new TableInfo("DailyWorkOut", _columnsDailyWorkOut, _foreignKeysDailyWorkOut, _indicesDailyWorkOut);
                TableInfo _existingDailyWorkOut = TableInfo.read(db, "DailyWorkOut");
                if (!_infoDailyWorkOut.equals(_existingDailyWorkOut)) {
                    throw new IllegalStateException("Migration didn't properly handle DailyWorkOut(home.workout.noequipment.DataBase.Entityes.DailyWorkOut).\n Expected:\n" + _infoDailyWorkOut + "\n" + " Found:\n" + _existingDailyWorkOut);
                }
                HashMap<String, TableInfo.Column> _columnsExercises = new HashMap(7);
                _columnsExercises.put("exercisesId", new TableInfo.Column("exercisesId", "INTEGER", true, 1));
                _columnsExercises.put("exeName", new TableInfo.Column("exeName", "TEXT", false, 0));
                _columnsExercises.put("exeRequiredTime", new TableInfo.Column("exeRequiredTime", "INTEGER", true, 0));
                _columnsExercises.put("exeDetail", new TableInfo.Column("exeDetail", "TEXT", false, 0));
                _columnsExercises.put("videoLink", new TableInfo.Column("videoLink", "TEXT", false, 0));
                _columnsExercises.put("caloriesCount", new TableInfo.Column("caloriesCount", "INTEGER", true, 0));
                _columnsExercises.put("animationId", new TableInfo.Column("animationId", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysExercises = new HashSet(0);
                HashSet<TableInfo.Index> _indicesExercises = new HashSet(0);
                TableInfo _infoExercises = new TableInfo("Exercises", _columnsExercises, _foreignKeysExercises, _indicesExercises);
                TableInfo _existingExercises = TableInfo.read(db, "Exercises");
                if (!_infoExercises.equals(_existingExercises)) {
                    throw new IllegalStateException("Migration didn't properly handle Exercises(home.workout.noequipment.DataBase.Entityes.Exercises).\n Expected:\n" + _infoExercises + "\n" + " Found:\n" + _existingExercises);
                }
                HashMap<String, TableInfo.Column> _columnsTrainingExercises = new HashMap(2);
                _columnsTrainingExercises.put("trainingId", new TableInfo.Column("trainingId", "INTEGER", true, 1));
                _columnsTrainingExercises.put("exercisesId", new TableInfo.Column("exercisesId", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysTrainingExercises = new HashSet(0);
                HashSet<TableInfo.Index> _indicesTrainingExercises = new HashSet(0);
                TableInfo _infoTrainingExercises = new TableInfo("TrainingExercises", _columnsTrainingExercises, _foreignKeysTrainingExercises, _indicesTrainingExercises);
                TableInfo _existingTrainingExercises = TableInfo.read(db, "TrainingExercises");
                if (!_infoTrainingExercises.equals(_existingTrainingExercises)) {
                    throw new IllegalStateException("Migration didn't properly handle TrainingExercises(home.workout.noequipment.DataBase.Entityes.TrainingExercises).\n Expected:\n" + _infoTrainingExercises + "\n" + " Found:\n" + _existingTrainingExercises);
                }
                HashMap<String, TableInfo.Column> _columnsTrainings = new HashMap(5);
                _columnsTrainings.put("trainingId", new TableInfo.Column("trainingId", "INTEGER", true, 1));
                _columnsTrainings.put("trainingName", new TableInfo.Column("trainingName", "TEXT", false, 0));
                _columnsTrainings.put("timeRequired", new TableInfo.Column("timeRequired", "INTEGER", true, 0));
                // equipmentNeeded is the only INTEGER column in any table that may be null,
                // matching its lack of NOT NULL in createAllTables.
                _columnsTrainings.put("equipmentNeeded", new TableInfo.Column("equipmentNeeded", "INTEGER", false, 0));
                _columnsTrainings.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysTrainings = new HashSet(0);
                HashSet<TableInfo.Index> _indicesTrainings = new HashSet(0);
                TableInfo _infoTrainings = new TableInfo("Trainings", _columnsTrainings, _foreignKeysTrainings, _indicesTrainings);
                TableInfo _existingTrainings = TableInfo.read(db, "Trainings");
                if (!_infoTrainings.equals(_existingTrainings)) {
                    throw new IllegalStateException("Migration didn't properly handle Trainings(home.workout.noequipment.DataBase.Entityes.Trainings).\n Expected:\n" + _infoTrainings + "\n" + " Found:\n" + _existingTrainings);
                }
                HashMap<String, TableInfo.Column> _columnsUserData = new HashMap(3);
                _columnsUserData.put("userDataId", new TableInfo.Column("userDataId", "INTEGER", true, 1));
                // Names are compared as map keys, so DayOfYear must keep the same spelling and
                // case here and in createAllTables.
                _columnsUserData.put("DayOfYear", new TableInfo.Column("DayOfYear", "INTEGER", true, 0));
                _columnsUserData.put("weight", new TableInfo.Column("weight", "REAL", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysUserData = new HashSet(0);
                HashSet<TableInfo.Index> _indicesUserData = new HashSet(0);
                TableInfo _infoUserData = new TableInfo("UserData", _columnsUserData, _foreignKeysUserData, _indicesUserData);
                TableInfo _existingUserData = TableInfo.read(db, "UserData");
                if (!_infoUserData.equals(_existingUserData)) {
                    throw new IllegalStateException("Migration didn't properly handle UserData(home.workout.noequipment.DataBase.Entityes.UserData).\n Expected:\n" + _infoUserData + "\n" + " Found:\n" + _existingUserData);
                }
            }
        }, "fab71a357817ca2cb9662daefb86e6d7", "62da35aa5c2ebb68d710481b20d1ff53");
        // The factory builds the helper from the configuration, so the file name and SQLite
        // backend come from how the database was configured. openHelper is the callback that
        // reacts to create, upgrade and open.
        SupportSQLiteOpenHelper.Configuration _sqliteconfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteconfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists the tables whose changes notify observers. A table left out here would change
        // without notifying anyone.
        return new InvalidationTracker(this, "Categories", "DailyWorkOut", "Exercises", "TrainingExercises", "Trainings", "UserData");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since deleting every row is disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes run in one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls everything back, so no
            // table is left half cleared. Rows are removed, but the tables and room_master_table
            // remain.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Categories`");
            _db.execSQL("DELETE FROM `DailyWorkOut`");
            _db.execSQL("DELETE FROM `Exercises`");
            _db.execSQL("DELETE FROM `TrainingExercises`");
            _db.execSQL("DELETE FROM `Trainings`");
            _db.execSQL("DELETE FROM `UserData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public WorkoutDao getWorkoutDao() {
        if (this._workoutDao != null) {
            return this._workoutDao;
        }
        synchronized (this) {
            if (this._workoutDao == null) {
                this._workoutDao = new WorkoutDaoImpl(this);
            }
            return this._workoutDao;
        }
    }
}
