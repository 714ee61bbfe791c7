/*
 * Maps HomeBookScore objects to rows of the HOME_BOOK_SCORE SQLite table through greenDAO's
 * AbstractDao, keyed by the Long id held in the _id column. The static createTable and dropTable
 * make and remove the table. The Properties ordinals fix each field's column position. The two
 * bindValues overloads copy an entity into a prepared statement's 1-based parameters for writes,
 * and the readEntity methods copy a cursor row back into an entity. After an insert,
 * updateKeyAfterInsert stores the new row ID in the entity so later updates and deletes can find
 * the row through getKey. The column order in createTable, the Properties ordinals, the bind
 * indexes and the cursor offsets must all agree.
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
 * DAO for table "HOME_BOOK_SCORE".
*/
public class HomeBookScoreDao extends AbstractDao<HomeBookScore, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable, or queries built from
     * this constant would name a different table.
     */
    public static final String TABLENAME = "HOME_BOOK_SCORE";

    /**
     * Properties of entity HomeBookScore.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which is the bind index minus one
         * and the cursor index minus the offset; for example Score has ordinal 13, so it is bound
         * at parameter 14 and read from cursor column offset + 13. Only Id is flagged as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Homebookscoreid = new Property(1, Integer.class, "homebookscoreid", false, "HOMEBOOKSCOREID");
        public final static Property Memberid = new Property(2, Integer.class, "memberid", false, "MEMBERID");
        public final static Property Schoolclassid = new Property(3, Integer.class, "schoolclassid", false, "SCHOOLCLASSID");
        public final static Property Homebookid = new Property(4, Integer.class, "homebookid", false, "HOMEBOOKID");
        public final static Property Gameid = new Property(5, Integer.class, "gameid", false, "GAMEID");
        public final static Property Gamename = new Property(6, String.class, "gamename", false, "GAMENAME");
        public final static Property Gamelogo = new Property(7, String.class, "gamelogo", false, "GAMELOGO");
        public final static Property Startlevel = new Property(8, Integer.class, "startlevel", false, "STARTLEVEL");
        public final static Property Endlevel = new Property(9, Integer.class, "endlevel", false, "ENDLEVEL");
        public final static Property Currentlevel = new Property(10, Integer.class, "currentlevel", false, "CURRENTLEVEL");
        public final static Property Levelid = new Property(11, Integer.class, "levelid", false, "LEVELID");
        public final static Property Redberry = new Property(12, Integer.class, "redberry", false, "REDBERRY");
        public final static Property Score = new Property(13, Integer.class, "score", false, "SCORE");
        /**
         * Declared Boolean but stored in an INTEGER column, so it is written as 1 or 0 and read
         * back by testing for nonzero.
         */
        public final static Property Ishidden = new Property(14, Boolean.class, "ishidden", false, "ISHIDDEN");
        public final static Property Lastupdate = new Property(15, String.class, "lastupdate", false, "LASTUPDATE");
    }


    /**
     * Both constructors only pass their arguments to AbstractDao; the second also hands it the
     * session.
     */
    public HomeBookScoreDao(DaoConfig config) {
        super(config);
    }
    
    public HomeBookScoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL, so every field may be stored as NULL; _id is INTEGER PRIMARY
        // KEY, which makes it the SQLite row ID and lets SQLite pick a value when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_BOOK_SCORE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HOMEBOOKSCOREID\" INTEGER," + // 1: homebookscoreid
                "\"MEMBERID\" INTEGER," + // 2: memberid
                "\"SCHOOLCLASSID\" INTEGER," + // 3: schoolclassid
                "\"HOMEBOOKID\" INTEGER," + // 4: homebookid
                "\"GAMEID\" INTEGER," + // 5: gameid
                "\"GAMENAME\" TEXT," + // 6: gamename
                "\"GAMELOGO\" TEXT," + // 7: gamelogo
                "\"STARTLEVEL\" INTEGER," + // 8: startlevel
                "\"ENDLEVEL\" INTEGER," + // 9: endlevel
                "\"CURRENTLEVEL\" INTEGER," + // 10: currentlevel
                "\"LEVELID\" INTEGER," + // 11: levelid
                "\"REDBERRY\" INTEGER," + // 12: redberry
                "\"SCORE\" INTEGER," + // 13: score
                "\"ISHIDDEN\" INTEGER," + // 14: ishidden
                "\"LASTUPDATE\" TEXT);"); // 15: lastupdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_BOOK_SCORE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeBookScore entity) {
        // The statement is reused across entities, so clearing first resets every parameter to
        // NULL; without it, a field that is null here would silently keep the previous entity's
        // value, since null fields are skipped below rather than bound.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next row ID, which
        // updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer homebookscoreid = entity.getHomebookscoreid();
        if (homebookscoreid != null) {
            stmt.bindLong(2, homebookscoreid);
        }
 
        Integer memberid = entity.getMemberid();
        if (memberid != null) {
            stmt.bindLong(3, memberid);
        }
 
        Integer schoolclassid = entity.getSchoolclassid();
        if (schoolclassid != null) {
            stmt.bindLong(4, schoolclassid);
        }
 
        Integer homebookid = entity.getHomebookid();
        if (homebookid != null) {
            stmt.bindLong(5, homebookid);
        }
 
        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(6, gameid);
        }
 
        String gamename = entity.getGamename();
        if (gamename != null) {
            stmt.bindString(7, gamename);
        }
 
        String gamelogo = entity.getGamelogo();
        if (gamelogo != null) {
            stmt.bindString(8, gamelogo);
        }
 
        Integer startlevel = entity.getStartlevel();
        if (startlevel != null) {
            stmt.bindLong(9, startlevel);
        }
 
        Integer endlevel = entity.getEndlevel();
        if (endlevel != null) {
            stmt.bindLong(10, endlevel);
        }
 
        Integer currentlevel = entity.getCurrentlevel();
        if (currentlevel != null) {
            stmt.bindLong(11, currentlevel);
        }
 
        Integer levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindLong(12, levelid);
        }
 
        Integer redberry = entity.getRedberry();
        if (redberry != null) {
            stmt.bindLong(13, redberry);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(14, score);
        }
 
        Boolean ishidden = entity.getIshidden();
        if (ishidden != null) {
            // The Boolean is stored as 1 for true and 0 for false; a null leaves the column NULL,
            // so three states survive a round trip.
            stmt.bindLong(15, ishidden ? 1L: 0L);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(16, lastupdate);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's own SQLiteStatement; any
     * column change must be made in both so that the two write paths stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeBookScore entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer homebookscoreid = entity.getHomebookscoreid();
        if (homebookscoreid != null) {
            stmt.bindLong(2, homebookscoreid);
        }
 
        Integer memberid = entity.getMemberid();
        if (memberid != null) {
            stmt.bindLong(3, memberid);
        }
 
        Integer schoolclassid = entity.getSchoolclassid();
        if (schoolclassid != null) {
            stmt.bindLong(4, schoolclassid);
        }
 
        Integer homebookid = entity.getHomebookid();
        if (homebookid != null) {
            stmt.bindLong(5, homebookid);
        }
 
        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(6, gameid);
        }
 
        String gamename = entity.getGamename();
        if (gamename != null) {
            stmt.bindString(7, gamename);
        }
 
        String gamelogo = entity.getGamelogo();
        if (gamelogo != null) {
            stmt.bindString(8, gamelogo);
        }
 
        Integer startlevel = entity.getStartlevel();
        if (startlevel != null) {
            stmt.bindLong(9, startlevel);
        }
 
        Integer endlevel = entity.getEndlevel();
        if (endlevel != null) {
            stmt.bindLong(10, endlevel);
        }
 
        Integer currentlevel = entity.getCurrentlevel();
        if (currentlevel != null) {
            stmt.bindLong(11, currentlevel);
        }
 
        Integer levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindLong(12, levelid);
        }
 
        Integer redberry = entity.getRedberry();
        if (redberry != null) {
            stmt.bindLong(13, redberry);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(14, score);
        }
 
        Boolean ishidden = entity.getIshidden();
        if (ishidden != null) {
            stmt.bindLong(15, ishidden ? 1L: 0L);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(16, lastupdate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null when it is NULL, so a
        // row's identity can be checked without building a whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeBookScore readEntity(Cursor cursor, int offset) {
        // Arguments follow the column ordinals 0 to 15 in order, each becoming null when its
        // column is NULL; ishidden turns any nonzero short into true, so a stored 2 reads as true
        // and 0 as false.
        HomeBookScore entity = new HomeBookScore( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // homebookscoreid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // memberid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // schoolclassid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // homebookid
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // gameid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gamename
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gamelogo
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // startlevel
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // endlevel
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // currentlevel
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // levelid
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // redberry
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // score
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // ishidden
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // lastupdate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeBookScore entity, int offset) {
        // Fills an existing entity from the row at the given offset instead of creating a new one,
        // using the same null handling and column order as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomebookscoreid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMemberid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSchoolclassid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHomebookid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGameid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setGamename(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGamelogo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartlevel(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setEndlevel(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCurrentlevel(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setLevelid(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setRedberry(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setScore(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIshidden(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setLastupdate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HomeBookScore entity, long rowId) {
        // rowId is the row ID SQLite assigned or kept on insert; because _id aliases it, writing
        // it back (for example 7 after inserting an entity whose id was null) makes the entity
        // match its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HomeBookScore entity) {
        // Returns null for a null entity instead of throwing; otherwise the id may still be null
        // for an entity that was never inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HomeBookScore entity) {
        // The entity must be non-null here; a null id means it has no row key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that loaded entities can be refreshed and updated in
        // place, which readEntity's fill-in variant supports.
        return true;
    }
    
}
