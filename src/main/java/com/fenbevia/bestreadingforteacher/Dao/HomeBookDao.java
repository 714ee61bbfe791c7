/*
 * Maps HomeBook objects to rows of the HOME_BOOK SQLite table and back, as an AbstractDao keyed by
 * a Long id. Properties fixes each column's position. That position also sets the CREATE TABLE
 * column order, the 1-based bind index in bindValues (position plus one) and the cursor offset in
 * readEntity, so all four must change together. Writes go through bindValues and reads through
 * readKey and readEntity. After an insert, updateKeyAfterInsert stores the row id SQLite assigned
 * back into the entity. Null fields are written as SQL NULL and read back as null, never as a
 * default value.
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
 * DAO for table "HOME_BOOK".
*/
public class HomeBookDao extends AbstractDao<HomeBook, Long> {

    /**
     * Unquoted table name; createTable and dropTable write the name again in quotes, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "HOME_BOOK";

    /**
     * Properties of entity HomeBook.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position, which must equal its order in
         * createTable and its cursor offset in readEntity; true marks the primary key, which is
         * stored in the column named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Homebookid = new Property(1, Integer.class, "homebookid", false, "HOMEBOOKID");
        public final static Property Schoolmemberid = new Property(2, Integer.class, "schoolmemberid", false, "SCHOOLMEMBERID");
        public final static Property Schoolclassid = new Property(3, Integer.class, "schoolclassid", false, "SCHOOLCLASSID");
        public final static Property Teachermemberid = new Property(4, Integer.class, "teachermemberid", false, "TEACHERMEMBERID");
        public final static Property Gameid = new Property(5, Integer.class, "gameid", false, "GAMEID");
        public final static Property Homebookname = new Property(6, String.class, "homebookname", false, "HOMEBOOKNAME");
        /**
         * Held as a Short in the entity but stored in an INTEGER column, so it widens to long when
         * bound with bindLong and is narrowed back by getShort when read.
         */
        public final static Property Gamename = new Property(7, Short.class, "gamename", false, "GAMENAME");
        public final static Property Gamelogo = new Property(8, String.class, "gamelogo", false, "GAMELOGO");
        public final static Property Description = new Property(9, String.class, "description", false, "DESCRIPTION");
        public final static Property Levelscount = new Property(10, Integer.class, "levelscount", false, "LEVELSCOUNT");
        public final static Property Readerscount = new Property(11, Integer.class, "readerscount", false, "READERSCOUNT");
        /**
         * SQLite has no boolean type, so this flag lives in an INTEGER column as 1 or 0.
         */
        public final static Property Isschoolbook = new Property(12, Boolean.class, "isschoolbook", false, "ISSCHOOLBOOK");
        public final static Property Lastupdate = new Property(13, String.class, "lastupdate", false, "LASTUPDATE");
        public final static Property Status = new Property(14, Integer.class, "status", false, "STATUS");
    }


    public HomeBookDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the DaoSession to the base class, for DAOs created within a session.
     */
    public HomeBookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id and fills it in when an
        // insert leaves it NULL; no column has a NOT NULL constraint, which matches the nullable
        // boxed fields of the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_BOOK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HOMEBOOKID\" INTEGER," + // 1: homebookid
                "\"SCHOOLMEMBERID\" INTEGER," + // 2: schoolmemberid
                "\"SCHOOLCLASSID\" INTEGER," + // 3: schoolclassid
                "\"TEACHERMEMBERID\" INTEGER," + // 4: teachermemberid
                "\"GAMEID\" INTEGER," + // 5: gameid
                "\"HOMEBOOKNAME\" TEXT," + // 6: homebookname
                "\"GAMENAME\" INTEGER," + // 7: gamename
                "\"GAMELOGO\" TEXT," + // 8: gamelogo
                "\"DESCRIPTION\" TEXT," + // 9: description
                "\"LEVELSCOUNT\" INTEGER," + // 10: levelscount
                "\"READERSCOUNT\" INTEGER," + // 11: readerscount
                "\"ISSCHOOLBOOK\" INTEGER," + // 12: isschoolbook
                "\"LASTUPDATE\" TEXT," + // 13: lastupdate
                "\"STATUS\" INTEGER);"); // 14: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there succeeds silently; with false it
        // raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_BOOK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeBook entity) {
        // The statement may be reused across entities, so old bindings are cleared first; each
        // parameter skipped below for a null field is then left unbound, which SQLite treats as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so SQLite picks the row id on insert; bind index
            // is property position plus one, e.g. id at position 0 binds to 1 and gameid at
            // position 5 binds to 6.
            stmt.bindLong(1, id);
        }
 
        Integer homebookid = entity.getHomebookid();
        if (homebookid != null) {
            stmt.bindLong(2, homebookid);
        }
 
        Integer schoolmemberid = entity.getSchoolmemberid();
        if (schoolmemberid != null) {
            stmt.bindLong(3, schoolmemberid);
        }
 
        Integer schoolclassid = entity.getSchoolclassid();
        if (schoolclassid != null) {
            stmt.bindLong(4, schoolclassid);
        }
 
        Integer teachermemberid = entity.getTeachermemberid();
        if (teachermemberid != null) {
            stmt.bindLong(5, teachermemberid);
        }
 
        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(6, gameid);
        }
 
        String homebookname = entity.getHomebookname();
        if (homebookname != null) {
            stmt.bindString(7, homebookname);
        }
 
        Short gamename = entity.getGamename();
        if (gamename != null) {
            stmt.bindLong(8, gamename);
        }
 
        String gamelogo = entity.getGamelogo();
        if (gamelogo != null) {
            stmt.bindString(9, gamelogo);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
 
        Integer levelscount = entity.getLevelscount();
        if (levelscount != null) {
            stmt.bindLong(11, levelscount);
        }
 
        Integer readerscount = entity.getReaderscount();
        if (readerscount != null) {
            stmt.bindLong(12, readerscount);
        }
 
        Boolean isschoolbook = entity.getIsschoolbook();
        if (isschoolbook != null) {
            // true is stored as 1 and false as 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(13, isschoolbook ? 1L: 0L);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(14, lastupdate);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; the two
     * bodies must stay identical or rows written through one path would differ from rows written
     * through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeBook entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer homebookid = entity.getHomebookid();
        if (homebookid != null) {
            stmt.bindLong(2, homebookid);
        }
 
        Integer schoolmemberid = entity.getSchoolmemberid();
        if (schoolmemberid != null) {
            stmt.bindLong(3, schoolmemberid);
        }
 
        Integer schoolclassid = entity.getSchoolclassid();
        if (schoolclassid != null) {
            stmt.bindLong(4, schoolclassid);
        }
 
        Integer teachermemberid = entity.getTeachermemberid();
        if (teachermemberid != null) {
            stmt.bindLong(5, teachermemberid);
        }
 
        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(6, gameid);
        }
 
        String homebookname = entity.getHomebookname();
        if (homebookname != null) {
            stmt.bindString(7, homebookname);
        }
 
        Short gamename = entity.getGamename();
        if (gamename != null) {
            stmt.bindLong(8, gamename);
        }
 
        String gamelogo = entity.getGamelogo();
        if (gamelogo != null) {
            stmt.bindString(9, gamelogo);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
 
        Integer levelscount = entity.getLevelscount();
        if (levelscount != null) {
            stmt.bindLong(11, levelscount);
        }
 
        Integer readerscount = entity.getReaderscount();
        if (readerscount != null) {
            stmt.bindLong(12, readerscount);
        }
 
        Boolean isschoolbook = entity.getIsschoolbook();
        if (isschoolbook != null) {
            stmt.bindLong(13, isschoolbook ? 1L: 0L);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(14, lastupdate);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the slice that starts at offset; a NULL there yields a
        // null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeBook readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor, so with offset 0 gameid
        // (position 5) is read from column 5. The arguments follow the constructor order and must
        // match the Properties positions. Each isNull check keeps SQL NULL as null, since the
        // typed getters cannot return null.
        HomeBook entity = new HomeBook( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // homebookid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // schoolmemberid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // schoolclassid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // teachermemberid
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // gameid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // homebookname
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7), // gamename
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gamelogo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // description
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // levelscount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // readerscount
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isschoolbook
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lastupdate
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeBook entity, int offset) {
        // Refills an existing instance through its setters instead of allocating a new one, using
        // the same offsets and null handling as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomebookid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSchoolmemberid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSchoolclassid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTeachermemberid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGameid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setHomebookname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGamename(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7));
        entity.setGamelogo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLevelscount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setReaderscount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        // Any non-zero stored value, such as 1, reads as true; 0 reads as false and NULL as null.
        entity.setIsschoolbook(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setLastupdate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HomeBook entity, long rowId) {
        // After an insert, the row id SQLite assigned (for example 42 when id was null) is written
        // into the entity so it matches its row, and it is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HomeBook entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HomeBook entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert; unlike
        // getKey it calls getId on the entity without a null check.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that HomeBook objects are mutable, which the in-place readEntity
        // overload needs because it rewrites fields through setters.
        return true;
    }
    
}
