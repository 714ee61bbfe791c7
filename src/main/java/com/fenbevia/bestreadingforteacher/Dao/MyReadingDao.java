/*
 * Maps MyReading objects to rows of the MY_READING SQLite table through greenDAO's AbstractDao,
 * keyed by the Long id in the _id column. The static createTable and dropTable make and remove the
 * table. The two bindValues overloads copy an entity's fields into statement parameters 1 to 9 for
 * writes, and the two readEntity methods copy a cursor row back, either into a new object or into
 * an existing one. After an insert, updateKeyAfterInsert writes the new row ID into the entity.
 * The column order in createTable, the Properties ordinals, the bind indexes and the cursor
 * offsets must agree.
 */
package com.fenbevia.bestreadingforteacher.Dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MY_READING".
*/
public class MyReadingDao extends AbstractDao<MyReading, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "MY_READING";

    /**
     * Properties of entity MyReading.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal; for example Page has ordinal 6, so it
         * is bound at parameter 7 and read from cursor column offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Memberid = new Property(1, Integer.class, "memberid", false, "MEMBERID");
        public final static Property Homebookid = new Property(2, Integer.class, "homebookid", false, "HOMEBOOKID");
        public final static Property Levelid = new Property(3, Integer.class, "levelid", false, "LEVELID");
        public final static Property Bookid = new Property(4, Integer.class, "bookid", false, "BOOKID");
        public final static Property Readaudio = new Property(5, String.class, "readaudio", false, "READAUDIO");
        public final static Property Page = new Property(6, Integer.class, "page", false, "PAGE");
        public final static Property Score = new Property(7, Integer.class, "score", false, "SCORE");
        public final static Property Detailforise = new Property(8, String.class, "detailforise", false, "DETAILFORISE");
    }


    public MyReadingDao(DaoConfig config) {
        super(config);
    }
    
    public MyReadingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left as is rather than causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained, as INTEGER PRIMARY KEY, which aliases SQLite's row ID; all
        // other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_READING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MEMBERID\" INTEGER," + // 1: memberid
                "\"HOMEBOOKID\" INTEGER," + // 2: homebookid
                "\"LEVELID\" INTEGER," + // 3: levelid
                "\"BOOKID\" INTEGER," + // 4: bookid
                "\"READAUDIO\" TEXT," + // 5: readaudio
                "\"PAGE\" INTEGER," + // 6: page
                "\"SCORE\" INTEGER," + // 7: score
                "\"DETAILFORISE\" TEXT);"); // 8: detailforise
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_READING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyReading entity) {
        // Resets all nine parameters to NULL because the statement is reused; null fields are
        // skipped below, so without this they would keep the previous entity's values.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the row ID on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer memberid = entity.getMemberid();
        if (memberid != null) {
            stmt.bindLong(2, memberid);
        }
 
        Integer homebookid = entity.getHomebookid();
        if (homebookid != null) {
            stmt.bindLong(3, homebookid);
        }
 
        Integer levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindLong(4, levelid);
        }
 
        Integer bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(5, bookid);
        }
 
        String readaudio = entity.getReadaudio();
        if (readaudio != null) {
            stmt.bindString(6, readaudio);
        }
 
        Integer page = entity.getPage();
        if (page != null) {
            stmt.bindLong(7, page);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(8, score);
        }
 
        String detailforise = entity.getDetailforise();
        if (detailforise != null) {
            stmt.bindString(9, detailforise);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must change
     * together whenever columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyReading entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer memberid = entity.getMemberid();
        if (memberid != null) {
            stmt.bindLong(2, memberid);
        }
 
        Integer homebookid = entity.getHomebookid();
        if (homebookid != null) {
            stmt.bindLong(3, homebookid);
        }
 
        Integer levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindLong(4, levelid);
        }
 
        Integer bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(5, bookid);
        }
 
        String readaudio = entity.getReadaudio();
        if (readaudio != null) {
            stmt.bindString(6, readaudio);
        }
 
        Integer page = entity.getPage();
        if (page != null) {
            stmt.bindLong(7, page);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(8, score);
        }
 
        String detailforise = entity.getDetailforise();
        if (detailforise != null) {
            stmt.bindString(9, detailforise);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column at the given offset, null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyReading readEntity(Cursor cursor, int offset) {
        // Each argument comes from column offset + ordinal and is null when that column is NULL;
        // with offset 0 the id is column 0 and detailforise is column 8.
        MyReading entity = new MyReading( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // memberid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // homebookid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // levelid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // bookid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // readaudio
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // page
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // score
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // detailforise
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyReading entity, int offset) {
        // Overwrites every field of the given entity, including setting null where the row has
        // NULL, so no stale value from before survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setHomebookid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLevelid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBookid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setReadaudio(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPage(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setScore(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDetailforise(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MyReading entity, long rowId) {
        // Copies the row ID from the insert into the entity, so an entity inserted with a null id
        // (say it gets 12) now reports 12 from getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MyReading entity) {
        // A null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MyReading entity) {
        // Expects a non-null entity; true only once an id has been set by hand, by insert or by
        // loading.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh loaded MyReading objects in place.
        return true;
    }
    
}
