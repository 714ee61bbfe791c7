/*
 * Maps Game objects to rows of the GAME SQLite table for greenDAO's AbstractDao, which calls these
 * methods to write, read and key rows. The Properties ordinals, the column order in createTable,
 * the bind indexes (ordinal+1) and the cursor positions (offset+ordinal) all follow one order, so
 * adding or moving a field means changing all four. The only non-numeric, non-text field is
 * isschoolbook, a Boolean held in an INTEGER column as 1 or 0 and read back as nonzero. The _id
 * key is written back after insert and read by getKey and hasKey.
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
 * DAO for table "GAME".
*/
public class GameDao extends AbstractDao<Game, Long> {

    /**
     * The plain table name; the SQL in createTable and dropTable quotes it.
     */
    public static final String TABLENAME = "GAME";

    /**
     * Properties of entity Game.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. Only
         * Id carries the key flag, and it maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Gameid = new Property(1, Integer.class, "gameid", false, "GAMEID");
        public final static Property Memberid = new Property(2, Integer.class, "memberid", false, "MEMBERID");
        public final static Property Categoryid = new Property(3, Integer.class, "categoryid", false, "CATEGORYID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(5, String.class, "logo", false, "LOGO");
        /**
         * Logo1 is a separate TEXT column from Logo, with ordinal 6 against Logo's 5.
         */
        public final static Property Logo1 = new Property(6, String.class, "logo1", false, "LOGO1");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property Levelscount = new Property(8, Integer.class, "levelscount", false, "LEVELSCOUNT");
        public final static Property Readerscount = new Property(9, Integer.class, "readerscount", false, "READERSCOUNT");
        public final static Property Status = new Property(10, Integer.class, "status", false, "STATUS");
        public final static Property Oldgameid = new Property(11, Integer.class, "oldgameid", false, "OLDGAMEID");
        public final static Property Lastupdate = new Property(12, String.class, "lastupdate", false, "LASTUPDATE");
        /**
         * The Java type is Boolean, but createTable declares the column INTEGER, so queries on
         * this property compare against 1 or 0.
         */
        public final static Property Isschoolbook = new Property(13, Boolean.class, "isschoolbook", false, "ISSCHOOLBOOK");
        public final static Property Schoolmemberid = new Property(14, Integer.class, "schoolmemberid", false, "SCHOOLMEMBERID");
        public final static Property Schoolclassid = new Property(15, Integer.class, "schoolclassid", false, "SCHOOLCLASSID");
        public final static Property Startlevel = new Property(16, Integer.class, "startlevel", false, "STARTLEVEL");
        public final static Property Endlevel = new Property(17, Integer.class, "endlevel", false, "ENDLEVEL");
        /**
         * Homebookname has the highest ordinal, 18, so a Game row has nineteen columns in all.
         */
        public final static Property Homebookname = new Property(18, String.class, "homebookname", false, "HOMEBOOKNAME");
    }


    /**
     * Builds the DAO from a config alone, without a DaoSession.
     */
    public GameDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also gives the base class the owning DaoSession.
     */
    public GameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists turns the statement into CREATE TABLE IF NOT EXISTS, which is a no-op on an
        // existing table. Without it, creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns must appear in Properties ordinal order, because readEntity reads them by
        // position. _id as INTEGER PRIMARY KEY lets SQLite pick the id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GAMEID\" INTEGER," + // 1: gameid
                "\"MEMBERID\" INTEGER," + // 2: memberid
                "\"CATEGORYID\" INTEGER," + // 3: categoryid
                "\"NAME\" TEXT," + // 4: name
                "\"LOGO\" TEXT," + // 5: logo
                "\"LOGO1\" TEXT," + // 6: logo1
                "\"DESCRIPTION\" TEXT," + // 7: description
                "\"LEVELSCOUNT\" INTEGER," + // 8: levelscount
                "\"READERSCOUNT\" INTEGER," + // 9: readerscount
                "\"STATUS\" INTEGER," + // 10: status
                "\"OLDGAMEID\" INTEGER," + // 11: oldgameid
                "\"LASTUPDATE\" TEXT," + // 12: lastupdate
                "\"ISSCHOOLBOOK\" INTEGER," + // 13: isschoolbook
                "\"SCHOOLMEMBERID\" INTEGER," + // 14: schoolmemberid
                "\"SCHOOLCLASSID\" INTEGER," + // 15: schoolclassid
                "\"STARTLEVEL\" INTEGER," + // 16: startlevel
                "\"ENDLEVEL\" INTEGER," + // 17: endlevel
                "\"HOMEBOOKNAME\" TEXT);"); // 18: homebookname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping an absent GAME table
        // raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME\"";
        db.execSQL(sql);
    }

    /**
     * Fills the nineteen statement parameters from the entity, in Properties ordinal order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Game entity) {
        // A null field is not bound at all. Clearing first makes such a parameter NULL instead of
        // keeping the value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The index is the ordinal plus one, because SQLite parameters start at 1. A null id
            // stays NULL, so SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }
 
        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(2, gameid);
        }
 
        Integer memberid = entity.getMemberid();
        if (memberid != null) {
            stmt.bindLong(3, memberid);
        }
 
        Integer categoryid = entity.getCategoryid();
        if (categoryid != null) {
            stmt.bindLong(4, categoryid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }
 
        String logo1 = entity.getLogo1();
        if (logo1 != null) {
            stmt.bindString(7, logo1);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
 
        Integer levelscount = entity.getLevelscount();
        if (levelscount != null) {
            stmt.bindLong(9, levelscount);
        }
 
        Integer readerscount = entity.getReaderscount();
        if (readerscount != null) {
            stmt.bindLong(10, readerscount);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
        }
 
        Integer oldgameid = entity.getOldgameid();
        if (oldgameid != null) {
            stmt.bindLong(12, oldgameid);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(13, lastupdate);
        }
 
        Boolean isschoolbook = entity.getIsschoolbook();
        if (isschoolbook != null) {
            // true is stored as 1 and false as 0. A null Boolean is left unbound, so the column
            // stays NULL, a third state distinct from false.
            stmt.bindLong(14, isschoolbook ? 1L: 0L);
        }
 
        Integer schoolmemberid = entity.getSchoolmemberid();
        if (schoolmemberid != null) {
            stmt.bindLong(15, schoolmemberid);
        }
 
        Integer schoolclassid = entity.getSchoolclassid();
        if (schoolclassid != null) {
            stmt.bindLong(16, schoolclassid);
        }
 
        Integer startlevel = entity.getStartlevel();
        if (startlevel != null) {
            stmt.bindLong(17, startlevel);
        }
 
        Integer endlevel = entity.getEndlevel();
        if (endlevel != null) {
            stmt.bindLong(18, endlevel);
        }
 
        String homebookname = entity.getHomebookname();
        if (homebookname != null) {
            // homebookname has ordinal 18 and binds at index 19, the last parameter.
            stmt.bindString(19, homebookname);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement version above, but onto a raw Android
     * SQLiteStatement. Any change to one must be made to the other, or the two write paths would
     * store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Game entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(2, gameid);
        }
 
        Integer memberid = entity.getMemberid();
        if (memberid != null) {
            stmt.bindLong(3, memberid);
        }
 
        Integer categoryid = entity.getCategoryid();
        if (categoryid != null) {
            stmt.bindLong(4, categoryid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }
 
        String logo1 = entity.getLogo1();
        if (logo1 != null) {
            stmt.bindString(7, logo1);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
 
        Integer levelscount = entity.getLevelscount();
        if (levelscount != null) {
            stmt.bindLong(9, levelscount);
        }
 
        Integer readerscount = entity.getReaderscount();
        if (readerscount != null) {
            stmt.bindLong(10, readerscount);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
        }
 
        Integer oldgameid = entity.getOldgameid();
        if (oldgameid != null) {
            stmt.bindLong(12, oldgameid);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(13, lastupdate);
        }
 
        Boolean isschoolbook = entity.getIsschoolbook();
        if (isschoolbook != null) {
            stmt.bindLong(14, isschoolbook ? 1L: 0L);
        }
 
        Integer schoolmemberid = entity.getSchoolmemberid();
        if (schoolmemberid != null) {
            stmt.bindLong(15, schoolmemberid);
        }
 
        Integer schoolclassid = entity.getSchoolclassid();
        if (schoolclassid != null) {
            stmt.bindLong(16, schoolclassid);
        }
 
        Integer startlevel = entity.getStartlevel();
        if (startlevel != null) {
            stmt.bindLong(17, startlevel);
        }
 
        Integer endlevel = entity.getEndlevel();
        if (endlevel != null) {
            stmt.bindLong(18, endlevel);
        }
 
        String homebookname = entity.getHomebookname();
        if (homebookname != null) {
            stmt.bindString(19, homebookname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset. A NULL _id gives null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Game readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because the primitive getters cannot return
        // null. isschoolbook is read with getShort and compared with 0, so 1 gives true, 0 gives
        // false, and any other nonzero value, such as 2, also gives true. For example, with offset
        // 0, homebookname comes from column 18. With offset 5, it comes from column 23.
        Game entity = new Game( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // gameid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // memberid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // categoryid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // logo1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // levelscount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // readerscount
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // oldgameid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lastupdate
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isschoolbook
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // schoolmemberid
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // schoolclassid
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // startlevel
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // endlevel
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // homebookname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Game entity, int offset) {
        // Overwrites each field of an existing Game from the row, setting NULL columns to null, so
        // the same object can be refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMemberid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCategoryid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLogo1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLevelscount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setReaderscount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setOldgameid(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setLastupdate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Uses the same conversion as the constructing readEntity: NULL becomes null, and any
        // nonzero value becomes true.
        entity.setIsschoolbook(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setSchoolmemberid(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSchoolclassid(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setStartlevel(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setEndlevel(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setHomebookname(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Game entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, the row id SQLite returns equals the new _id. Storing
        // it on the entity gives an entity inserted with a null id its real key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Game entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Game entity) {
        // True only when an id is set; an id of 0 still counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to run update operations on Game rows.
        return true;
    }
    
}
