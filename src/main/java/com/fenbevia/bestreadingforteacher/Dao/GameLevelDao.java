/*
 * Maps GameLevel objects to and from the GAME_LEVEL SQLite table for greenDAO. createTable and
 * dropTable manage the table itself. The two bindValues methods write an entity's fourteen fields
 * into statement parameters 1 to 14, and the readEntity methods turn a cursor row, starting at a
 * given column offset, back into an entity. Column positions are shared by Properties, the CREATE
 * TABLE text, binding and reading, so all four must change together. The entity has no key: the
 * key type is Void, and the key methods return null or false.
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
 * DAO for table "GAME_LEVEL".
*/
public class GameLevelDao extends AbstractDao<GameLevel, Void> {

    public static final String TABLENAME = "GAME_LEVEL";

    /**
     * Properties of entity GameLevel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the table and in the cursor row. The
         * fourth argument, false for every property here, marks the column as not the primary key,
         * which matches ID being declared without PRIMARY KEY.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Gamelevelid = new Property(1, Integer.class, "gamelevelid", false, "GAMELEVELID");
        public final static Property Gameid = new Property(2, Integer.class, "gameid", false, "GAMEID");
        public final static Property Levelid = new Property(3, Integer.class, "levelid", false, "LEVELID");
        public final static Property Bookid = new Property(4, Integer.class, "bookid", false, "BOOKID");
        public final static Property Bookname = new Property(5, String.class, "bookname", false, "BOOKNAME");
        public final static Property Booklogo = new Property(6, String.class, "booklogo", false, "BOOKLOGO");
        public final static Property Readers = new Property(7, Integer.class, "readers", false, "READERS");
        public final static Property Redberry = new Property(8, Integer.class, "redberry", false, "REDBERRY");
        public final static Property Downloaded = new Property(9, Boolean.class, "downloaded", false, "DOWNLOADED");
        public final static Property Lastupdate = new Property(10, String.class, "lastupdate", false, "LASTUPDATE");
        public final static Property Status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property Isgetlogolist = new Property(12, Boolean.class, "isgetlogolist", false, "ISGETLOGOLIST");
        public final static Property Word = new Property(13, Integer.class, "word", false, "WORD");
    }


    public GameLevelDao(DaoConfig config) {
        super(config);
    }
    
    public GameLevelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, it fails in that case. Booleans are declared
        // INTEGER and strings TEXT, and no column has a constraint, so any column may hold NULL
        // and ID values may repeat.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_LEVEL\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"GAMELEVELID\" INTEGER," + // 1: gamelevelid
                "\"GAMEID\" INTEGER," + // 2: gameid
                "\"LEVELID\" INTEGER," + // 3: levelid
                "\"BOOKID\" INTEGER," + // 4: bookid
                "\"BOOKNAME\" TEXT," + // 5: bookname
                "\"BOOKLOGO\" TEXT," + // 6: booklogo
                "\"READERS\" INTEGER," + // 7: readers
                "\"REDBERRY\" INTEGER," + // 8: redberry
                "\"DOWNLOADED\" INTEGER," + // 9: downloaded
                "\"LASTUPDATE\" TEXT," + // 10: lastupdate
                "\"STATUS\" INTEGER," + // 11: status
                "\"ISGETLOGOLIST\" INTEGER," + // 12: isgetlogolist
                "\"WORD\" INTEGER);"); // 13: word
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_LEVEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameLevel entity) {
        // The statement may carry bindings from a previous entity, so they are cleared first. A
        // null field is then skipped and its parameter stays NULL instead of keeping the last
        // entity's value.
        stmt.clearBindings();
 
        // Parameter indexes start at 1, one above the column positions used when reading: id binds
        // to 1 but is read from offset + 0, and word binds to 14 but is read from offset + 13.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer gamelevelid = entity.getGamelevelid();
        if (gamelevelid != null) {
            stmt.bindLong(2, gamelevelid);
        }
 
        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(3, gameid);
        }
 
        Integer levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindLong(4, levelid);
        }
 
        Integer bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(5, bookid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(6, bookname);
        }
 
        String booklogo = entity.getBooklogo();
        if (booklogo != null) {
            stmt.bindString(7, booklogo);
        }
 
        Integer readers = entity.getReaders();
        if (readers != null) {
            stmt.bindLong(8, readers);
        }
 
        Integer redberry = entity.getRedberry();
        if (redberry != null) {
            stmt.bindLong(9, redberry);
        }
 
        Boolean downloaded = entity.getDownloaded();
        if (downloaded != null) {
            // True is written as 1L and false as 0L; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(10, downloaded ? 1L: 0L);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(11, lastupdate);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Boolean isgetlogolist = entity.getIsgetlogolist();
        if (isgetlogolist != null) {
            stmt.bindLong(13, isgetlogolist ? 1L: 0L);
        }
 
        Integer word = entity.getWord();
        if (word != null) {
            stmt.bindLong(14, word);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameLevel entity) {
        // Performs the same binding as the DatabaseStatement overload, but for Android's
        // SQLiteStatement. The two must stay identical, or rows would be written differently
        // depending on which statement type is used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer gamelevelid = entity.getGamelevelid();
        if (gamelevelid != null) {
            stmt.bindLong(2, gamelevelid);
        }
 
        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(3, gameid);
        }
 
        Integer levelid = entity.getLevelid();
        if (levelid != null) {
            stmt.bindLong(4, levelid);
        }
 
        Integer bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(5, bookid);
        }
 
        String bookname = entity.getBookname();
        if (bookname != null) {
            stmt.bindString(6, bookname);
        }
 
        String booklogo = entity.getBooklogo();
        if (booklogo != null) {
            stmt.bindString(7, booklogo);
        }
 
        Integer readers = entity.getReaders();
        if (readers != null) {
            stmt.bindLong(8, readers);
        }
 
        Integer redberry = entity.getRedberry();
        if (redberry != null) {
            stmt.bindLong(9, redberry);
        }
 
        Boolean downloaded = entity.getDownloaded();
        if (downloaded != null) {
            stmt.bindLong(10, downloaded ? 1L: 0L);
        }
 
        String lastupdate = entity.getLastupdate();
        if (lastupdate != null) {
            stmt.bindString(11, lastupdate);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Boolean isgetlogolist = entity.getIsgetlogolist();
        if (isgetlogolist != null) {
            stmt.bindLong(13, isgetlogolist ? 1L: 0L);
        }
 
        Integer word = entity.getWord();
        if (word != null) {
            stmt.bindLong(14, word);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The entity has no key column, so no key is read from the cursor.
        return null;
    }    

    @Override
    public GameLevel readEntity(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column, and each field is read from
        // offset plus its column index; with offset 3, word comes from column 16. A NULL column
        // becomes a null field rather than 0 or false.
        GameLevel entity = new GameLevel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // gamelevelid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // gameid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // levelid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // bookid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bookname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // booklogo
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // readers
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // redberry
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // downloaded
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lastupdate
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isgetlogolist
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // word
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GameLevel entity, int offset) {
        // Refreshes an existing instance in place using the same column layout as the constructor
        // form. A NULL column overwrites the field with null, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGamelevelid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGameid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLevelid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBookid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setBookname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBooklogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReaders(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setRedberry(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // Reads the stored 1 or 0 as a short and maps any nonzero value to true, so a stored 2
        // also reads as true.
        entity.setDownloaded(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setLastupdate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIsgetlogolist(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setWord(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /**
     * The row id SQLite assigns on insert is discarded: nothing is written into the entity's id,
     * and null is returned as the key.
     */
    @Override
    protected final Void updateKeyAfterInsert(GameLevel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * There is no key, so getKey returns null for every entity.
     */
    @Override
    public Void getKey(GameLevel entity) {
        return null;
    }

    /**
     * Returns false regardless of whether id is set, because id is an ordinary column here.
     */
    @Override
    public boolean hasKey(GameLevel entity) {
        return false;
    }

    /**
     * Returning true marks GameLevel as not read-only for AbstractDao.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
