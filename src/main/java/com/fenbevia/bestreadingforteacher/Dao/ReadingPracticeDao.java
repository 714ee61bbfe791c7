/*
 * Maps ReadingPractice objects to rows of the SQLite table READING_PRACTICE for greenDAO's
 * AbstractDao, keyed by a Long stored in the _id column. Properties gives each column's ordinal,
 * Java type and name. createTable lays the columns out in that same order, bindValues writes
 * fields to statement parameters 1 to 13, and readEntity reads them back from cursor columns
 * offset+0 to offset+12, so all four must change together. A null field is left unbound and stored
 * as NULL, and it reads back as null; Boolean fields are stored as the integers 0 and 1.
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
 * DAO for table "READING_PRACTICE".
*/
public class ReadingPracticeDao extends AbstractDao<ReadingPractice, Long> {

    /**
     * createTable and dropTable spell this name out again as literals, so renaming the table means
     * editing all three places.
     */
    public static final String TABLENAME = "READING_PRACTICE";

    /**
     * Properties of entity ReadingPractice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set, stored in _id; readKey and readEntity both read
         * this ordinal first.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Memberid = new Property(1, Integer.class, "memberid", false, "MEMBERID");
        public final static Property Homebookid = new Property(2, Integer.class, "homebookid", false, "HOMEBOOKID");
        public final static Property Levelid = new Property(3, Integer.class, "levelid", false, "LEVELID");
        public final static Property Bookid = new Property(4, Integer.class, "bookid", false, "BOOKID");
        public final static Property Readaudio = new Property(5, String.class, "readaudio", false, "READAUDIO");
        public final static Property Setenceid = new Property(6, Integer.class, "setenceid", false, "SETENCEID");
        public final static Property Score = new Property(7, Integer.class, "score", false, "SCORE");
        public final static Property Detailforise = new Property(8, String.class, "detailforise", false, "DETAILFORISE");
        public final static Property Learntime = new Property(9, Integer.class, "learntime", false, "LEARNTIME");
        public final static Property Locallearntime = new Property(10, Integer.class, "locallearntime", false, "LOCALLEARNTIME");
        /**
         * Both Boolean properties use INTEGER columns holding 1 for true and 0 for false.
         */
        public final static Property Practicing = new Property(11, Boolean.class, "practicing", false, "PRACTICING");
        public final static Property Uploaded = new Property(12, Boolean.class, "uploaded", false, "UPLOADED");
    }


    /**
     * Builds a DAO with no DaoSession attached.
     */
    public ReadingPracticeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also attaches the DaoSession that owns this DAO.
     */
    public ReadingPracticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing; with false, SQLite raises an
        // error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with a null id gets the
        // next rowid from SQLite. No column is NOT NULL, so every field may be absent.
        db.execSQL("CREATE TABLE " + constraint + "\"READING_PRACTICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MEMBERID\" INTEGER," + // 1: memberid
                "\"HOMEBOOKID\" INTEGER," + // 2: homebookid
                "\"LEVELID\" INTEGER," + // 3: levelid
                "\"BOOKID\" INTEGER," + // 4: bookid
                "\"READAUDIO\" TEXT," + // 5: readaudio
                "\"SETENCEID\" INTEGER," + // 6: setenceid
                "\"SCORE\" INTEGER," + // 7: score
                "\"DETAILFORISE\" TEXT," + // 8: detailforise
                "\"LEARNTIME\" INTEGER," + // 9: learntime
                "\"LOCALLEARNTIME\" INTEGER," + // 10: locallearntime
                "\"PRACTICING\" INTEGER," + // 11: practicing
                "\"UPLOADED\" INTEGER);"); // 12: uploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "READING_PRACTICE", which does
        // not fail when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READING_PRACTICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadingPractice entity) {
        // Statements are reused, and SQLite keeps old bindings until they are cleared. Because
        // null fields are skipped below, leaving out this call would let a previous entity's value
        // stay in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter numbers start at 1, one above the property ordinal, so id (ordinal 0)
            // binds to parameter 1 and uploaded (ordinal 12) binds to 13.
            stmt.bindLong(1, id);
        }
 
        Integer memberid = entity.getMemberid();
        if (memberid != null) {
            // The Integer is widened to long, because SQLite binds all integers as 64-bit values.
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
 
        Integer setenceid = entity.getSetenceid();
        if (setenceid != null) {
            stmt.bindLong(7, setenceid);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(8, score);
        }
 
        String detailforise = entity.getDetailforise();
        if (detailforise != null) {
            stmt.bindString(9, detailforise);
        }
 
        Integer learntime = entity.getLearntime();
        if (learntime != null) {
            stmt.bindLong(10, learntime);
        }
 
        Integer locallearntime = entity.getLocallearntime();
        if (locallearntime != null) {
            stmt.bindLong(11, locallearntime);
        }
 
        Boolean practicing = entity.getPracticing();
        if (practicing != null) {
            // true binds 1L and false binds 0L; a null Boolean binds nothing and stays NULL.
            stmt.bindLong(12, practicing ? 1L: 0L);
        }
 
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(13, uploaded ? 1L: 0L);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, written for Android's SQLiteStatement;
     * keep the two bodies identical when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadingPractice entity) {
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
 
        Integer setenceid = entity.getSetenceid();
        if (setenceid != null) {
            stmt.bindLong(7, setenceid);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(8, score);
        }
 
        String detailforise = entity.getDetailforise();
        if (detailforise != null) {
            stmt.bindString(9, detailforise);
        }
 
        Integer learntime = entity.getLearntime();
        if (learntime != null) {
            stmt.bindLong(10, learntime);
        }
 
        Integer locallearntime = entity.getLocallearntime();
        if (locallearntime != null) {
            stmt.bindLong(11, locallearntime);
        }
 
        Boolean practicing = entity.getPracticing();
        if (practicing != null) {
            stmt.bindLong(12, practicing ? 1L: 0L);
        }
 
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(13, uploaded ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, otherwise its long value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReadingPractice readEntity(Cursor cursor, int offset) {
        // offset moves every column index so the entity can be read from a cursor where its
        // columns do not start at 0; with offset 5, memberid is read from column 6. Booleans are
        // read with getShort and compared with 0, so a stored 1 gives true, 0 gives false, and
        // NULL gives null.
        ReadingPractice entity = new ReadingPractice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // memberid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // homebookid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // levelid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // bookid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // readaudio
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // setenceid
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // score
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // detailforise
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // learntime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // locallearntime
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // practicing
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // uploaded
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReadingPractice entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, including setting fields
        // to null, instead of allocating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setHomebookid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLevelid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBookid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setReadaudio(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSetenceid(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setScore(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDetailforise(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLearntime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setLocallearntime(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // Same 0/1 decoding as the constructor path: nonzero means true, and NULL leaves the field
        // null.
        entity.setPracticing(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setUploaded(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReadingPractice entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Writing it into the entity lets later updates
        // and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReadingPractice entity) {
        // A null entity returns null here rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ReadingPractice entity) {
        // True only when the entity carries an id, either set explicitly, loaded from a row, or
        // assigned after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that rows of this table may be updated in place.
        return true;
    }
    
}
