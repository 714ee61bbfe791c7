/*
 * Groups this package's DAO classes into one schema. It registers each DAO type so that sessions
 * receive their configurations, and it offers static helpers that create or drop every listed
 * table in one call. The nested OpenHelper classes hook into Android's open-helper lifecycle. They
 * create all tables when the database is new, and DevOpenHelper rebuilds them when the stored
 * version is older than SCHEMA_VERSION. The usual path is helper, then writable Database, then
 * DaoMaster, then newSession.
 */
package com.fenbevia.bestreadingforteacher.Dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers store this as the database version. Raising it sends an existing database
     * through onUpgrade the next time it is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Every table gets the same ifNotExists flag. With true, the call can be repeated on a
        // database that already holds some of these tables.
        AppConfigDao.createTable(db, ifNotExists);
        BookDetailDao.createTable(db, ifNotExists);
        BookReadingPracticeDao.createTable(db, ifNotExists);
        BookSentenceDao.createTable(db, ifNotExists);
        GameDao.createTable(db, ifNotExists);
        GameCategoryDao.createTable(db, ifNotExists);
        GameGradeDao.createTable(db, ifNotExists);
        GameLevelDao.createTable(db, ifNotExists);
        HomeBookDao.createTable(db, ifNotExists);
        HomeBookLevelDao.createTable(db, ifNotExists);
        HomeBookScoreDao.createTable(db, ifNotExists);
        MyReadingDao.createTable(db, ifNotExists);
        ReadingPracticeDao.createTable(db, ifNotExists);
        SchoolDao.createTable(db, ifNotExists);
        SchoolClassDao.createTable(db, ifNotExists);
        TeacherDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that is already gone is skipped. Otherwise one missing table
        // would throw and leave the tables after it in place.
        AppConfigDao.dropTable(db, ifExists);
        BookDetailDao.dropTable(db, ifExists);
        BookReadingPracticeDao.dropTable(db, ifExists);
        BookSentenceDao.dropTable(db, ifExists);
        GameDao.dropTable(db, ifExists);
        GameCategoryDao.dropTable(db, ifExists);
        GameGradeDao.dropTable(db, ifExists);
        GameLevelDao.dropTable(db, ifExists);
        HomeBookDao.dropTable(db, ifExists);
        HomeBookLevelDao.dropTable(db, ifExists);
        HomeBookScoreDao.dropTable(db, ifExists);
        MyReadingDao.dropTable(db, ifExists);
        ReadingPracticeDao.dropTable(db, ifExists);
        SchoolDao.dropTable(db, ifExists);
        SchoolClassDao.dropTable(db, ifExists);
        TeacherDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or the dropping onUpgrade
        // before it returns.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface, so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap, which each session created below
        // receives.
        registerDaoClass(AppConfigDao.class);
        registerDaoClass(BookDetailDao.class);
        registerDaoClass(BookReadingPracticeDao.class);
        registerDaoClass(BookSentenceDao.class);
        registerDaoClass(GameDao.class);
        registerDaoClass(GameCategoryDao.class);
        registerDaoClass(GameGradeDao.class);
        registerDaoClass(GameLevelDao.class);
        registerDaoClass(HomeBookDao.class);
        registerDaoClass(HomeBookLevelDao.class);
        registerDaoClass(HomeBookScoreDao.class);
        registerDaoClass(MyReadingDao.class);
        registerDaoClass(ReadingPracticeDao.class);
        registerDaoClass(SchoolDao.class);
        registerDaoClass(SchoolClassDao.class);
        registerDaoClass(TeacherDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope keeps one object per loaded row within a session, so loading
        // the same key twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example IdentityScopeType.None for a fresh object
        // on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passes SCHEMA_VERSION on, so the version check made when the database opens compares
            // against this schema.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only for a new database, where none of
            // the tables exist yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS, so a table missing from the old schema does not stop the
            // upgrade, then onCreate recreates everything. Every stored row is lost, for example
            // when going from version 1 to 2.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
