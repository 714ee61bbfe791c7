/*
 * Maps HomeBookLevel objects to rows of the HOME_BOOK_LEVEL SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. Properties fixes each field's ordinal and column name, and
 * createTable builds the table with its columns in that same order. On write, bindValues copies
 * fields into statement parameters ordinal + 1; on read, readEntity pulls column offset + ordinal
 * from a cursor, turning SQL NULL into Java null. The column order must match across Properties,
 * createTable, both bindValues overloads and both readEntity methods, or values land in the wrong
 * fields.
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
 * DAO for table "HOME_BOOK_LEVEL".
*/
public class HomeBookLevelDao extends AbstractDao<HomeBookLevel, Long> {

    public static final String TABLENAME = "HOME_BOOK_LEVEL";

    /**
     * Properties of entity HomeBookLevel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal: the cursor offset readEntity reads it
         * from, and one less than its statement parameter in bindValues. Only Id is marked as the
         * primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Homebookid = new Property(1, Integer.class, "homebookid", false, "HOMEBOOKID");
        public final static Property Gamelevelid = new Property(2, Integer.class, "gamelevelid", false, "GAMELEVELID");
        public final static Property Gameid = new Property(3, Integer.class, "gameid", false, "GAMEID");
        public final static Property Levelid = new Property(4, Integer.class, "levelid", false, "LEVELID");
        public final static Property Bookid = new Property(5, Integer.class, "bookid", false, "BOOKID");
        public final static Property Bookname = new Property(6, String.class, "bookname", false, "BOOKNAME");
        public final static Property Booklogo = new Property(7, String.class, "booklogo", false, "BOOKLOGO");
        public final static Property Audio = new Property(8, String.class, "audio", false, "AUDIO");
        public final static Property Video = new Property(9, String.class, "video", false, "VIDEO");
        public final static Property Readers = new Property(10, Integer.class, "readers", false, "READERS");
        public final static Property Redberry = new Property(11, Integer.class, "redberry", false, "REDBERRY");
        /**
         * Held as a Boolean but stored in an INTEGER column as 1 or 0, and read back as non-zero
         * means true.
         */
        public final static Property Downloaded = new Property(12, Boolean.class, "downloaded", false, "DOWNLOADED");
        public final static Property Lastupdate = new Property(13, String.class, "lastupdate", false, "LASTUPDATE");
        public final static Property Status = new Property(14, Integer.class, "status", false, "STATUS");
        public final static Property Word = new Property(15, Integer.class, "word", false, "WORD");
        public final static Property Az = new Property(16, String.class, "az", false, "AZ");
        public final static Property Lexile = new Property(17, Integer.class, "lexile", false, "LEXILE");
    }


    /**
     * Builds the DAO from the configuration alone, without a DaoSession.
     */
    public HomeBookLevelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the owning DaoSession to AbstractDao.
     */
    public HomeBookLevelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "HOME_BOOK_LEVEL"
        // (...), so a repeated call leaves an existing table untouched; with false, SQLite reports
        // an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id" INTEGER PRIMARY KEY is an alias for the rowid, so a row inserted with a
        // NULL id gets a new id assigned. No other column is NOT NULL, so every other field may be
        // stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_BOOK_LEVEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HOMEBOOKID\" INTEGER," + // 1: homebookid
                "\"GAMELEVELID\" INTEGER," + // 2: gamelevelid
                "\"GAMEID\" INTEGER," + // 3: gameid
                "\"LEVELID\" INTEGER," + // 4: levelid
                "\"BOOKID\" INTEGER," + // 5: bookid
                "\"BOOKNAME\" TEXT," + // 6: bookname
                "\"BOOKLOGO\" TEXT," + // 7: booklogo
                "\"AUDIO\" TEXT," + // 8: audio
                "\"VIDEO\" TEXT," + // 9: video
                "\"READERS\" INTEGER," + // 10: readers
                "\"REDBERRY\" INTEGER," + // 11: redberry
                "\"DOWNLOADED\" INTEGER," + // 12: downloaded
                "\"LASTUPDATE\" TEXT," + // 13: lastupdate
                "\"STATUS\" INTEGER," + // 14: status
                "\"WORD\" INTEGER," + // 15: word
                "\"AZ\" TEXT," + // 16: az
                "\"LEXILE\" INTEGER);"); // 17: lexile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does nothing; with false, SQLite
        // reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_BOOK_LEVEL\"";
        db.execSQL(sql);
    }

    /**
     * Writes every field of the entity into a reused insert or update statement, using greenDAO's
     * Database statement wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeBookLevel entity) {
        // Null fields are skipped rather than bound, so clearing first is what leaves them NULL.
        // Without it, a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite pick the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer homebookid = entity.getHomebookid();
        if (homebookid != null) {
            // SQL parameters count from 1 while ordinals count from 0, so homebookid, ordinal 1,
            // binds to parameter 2; every later field follows the same +1 shift.
            stmt.bindLong(2, homebookid);
        }
 
        Integer gamelevelid = entity.getGamelevelid();
        if (gamelevelid != null) {
            stmt.bindLong(3, gamelevelid);
        }
 
        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(4, gameid);
        }
 
        Integer levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindLong(5, levelid);
        }
 
        Integer bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(6, bookid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(7, bookname);
        }
 
        String booklogo = entity.getBooklogo();
        if (booklogo != null) {
            stmt.bindString(8, booklogo);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(9, audio);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, video);
        }
 
        Integer readers = entity.getReaders();
        if (readers != null) {
            stmt.bindLong(11, readers);
        }
 
        Integer redberry = entity.getRedberry();
        if (redberry != null) {
            stmt.bindLong(12, redberry);
        }
 
        Boolean downloaded = entity.getDownloaded();
        if (downloaded != null) {
            // true binds as 1 and false as 0.
            stmt.bindLong(13, downloaded ? 1L: 0L);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(14, lastupdate);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }
 
        Integer word = entity.getWord();
        if (word != null) {
            stmt.bindLong(16, word);
        }
 
        String az = entity.getAz();
        if (az != null) {
            stmt.bindString(17, az);
        }
 
        Integer lexile = entity.getLexile();
        if (lexile != null) {
            stmt.bindLong(18, lexile);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement. The two
     * lists must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeBookLevel entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not keep
        // stale values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer homebookid = entity.getHomebookid();
        if (homebookid != null) {
            stmt.bindLong(2, homebookid);
        }
 
        Integer gamelevelid = entity.getGamelevelid();
        if (gamelevelid != null) {
            stmt.bindLong(3, gamelevelid);
        }
 
        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(4, gameid);
        }
 
        Integer levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindLong(5, levelid);
        }
 
        Integer bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(6, bookid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(7, bookname);
        }
 
        String booklogo = entity.getBooklogo();
        if (booklogo != null) {
            stmt.bindString(8, booklogo);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(9, audio);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, video);
        }
 
        Integer readers = entity.getReaders();
        if (readers != null) {
            stmt.bindLong(11, readers);
        }
 
        Integer redberry = entity.getRedberry();
        if (redberry != null) {
            stmt.bindLong(12, redberry);
        }
 
        Boolean downloaded = entity.getDownloaded();
        if (downloaded != null) {
            stmt.bindLong(13, downloaded ? 1L: 0L);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(14, lastupdate);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }
 
        Integer word = entity.getWord();
        if (word != null) {
            stmt.bindLong(16, word);
        }
 
        String az = entity.getAz();
        if (az != null) {
            stmt.bindString(17, az);
        }
 
        Integer lexile = entity.getLexile();
        if (lexile != null) {
            stmt.bindLong(18, lexile);
        }
    }

    /**
     * Reads only the primary key of the row at the cursor's current position.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; a NULL id returns null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HomeBookLevel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, reading column offset + k for ordinal k. Each NULL
        // becomes null instead of the 0 or empty value the cursor getters would give.
        HomeBookLevel entity = new HomeBookLevel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // homebookid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // gamelevelid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // gameid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // levelid
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // bookid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bookname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // booklogo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // audio
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // video
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // readers
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // redberry
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // downloaded
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // lastupdate
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // status
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // word
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // az
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17) // lexile
        );
        // The new entity is not registered or cached here.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same column mapping as
     * the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, HomeBookLevel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomebookid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGamelevelid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setGameid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLevelid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBookid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setBookname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBooklogo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAudio(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReaders(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setRedberry(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        // Any non-zero stored value, not only 1, reads back as true.
        entity.setDownloaded(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setLastupdate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setWord(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setAz(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLexile(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
     }
    
    /**
     * Writes the row id SQLite assigned back into the entity, so later updates and deletes by key
     * reach the right row. For example, an insert with a null id that gets rowId 42 leaves getId()
     * returning 42, and 42 is also returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(HomeBookLevel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(HomeBookLevel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the id is set, either by the caller or by updateKeyAfterInsert after an insert.
     */
    @Override
    public boolean hasKey(HomeBookLevel entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run update statements for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
