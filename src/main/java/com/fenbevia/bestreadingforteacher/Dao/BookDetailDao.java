/*
 * Maps BookDetail objects to rows of the BOOK_DETAIL table for greenDAO. The table has an INTEGER
 * _id primary key followed by nine columns in a fixed order. The Properties positions, the CREATE
 * TABLE column list, the bindValues parameter numbers 1 to 10 and the readEntity cursor offsets 0
 * to 9 all follow that one order. Integer fields are written with bindLong and read with getInt,
 * and null fields are left unbound so they are stored as NULL. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity.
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
 * DAO for table "BOOK_DETAIL".
*/
public class BookDetailDao extends AbstractDao<BookDetail, Long> {

    public static final String TABLENAME = "BOOK_DETAIL";

    /**
     * Properties of entity BookDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records the column position, Java type, field name, primary-key flag and
         * column name. Query conditions such as Properties.Bookid.eq(3) use these to build SQL
         * against the BOOKID column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bookdetailid = new Property(1, Integer.class, "bookdetailid", false, "BOOKDETAILID");
        public final static Property Bookid = new Property(2, Integer.class, "bookid", false, "BOOKID");
        public final static Property Page = new Property(3, Integer.class, "page", false, "PAGE");
        public final static Property Picture = new Property(4, String.class, "picture", false, "PICTURE");
        public final static Property Picwidth = new Property(5, Integer.class, "picwidth", false, "PICWIDTH");
        public final static Property Picheight = new Property(6, Integer.class, "picheight", false, "PICHEIGHT");
        public final static Property Detail = new Property(7, String.class, "detail", false, "DETAIL");
        public final static Property Audio = new Property(8, String.class, "audio", false, "AUDIO");
        public final static Property Video = new Property(9, String.class, "video", false, "VIDEO");
    }


    public BookDetailDao(DaoConfig config) {
        super(config);
    }
    
    public BookDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The quoted names keep the column names exact. IF NOT EXISTS turns a second create on an
        // existing table into a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOKDETAILID\" INTEGER," + // 1: bookdetailid
                "\"BOOKID\" INTEGER," + // 2: bookid
                "\"PAGE\" INTEGER," + // 3: page
                "\"PICTURE\" TEXT," + // 4: picture
                "\"PICWIDTH\" INTEGER," + // 5: picwidth
                "\"PICHEIGHT\" INTEGER," + // 6: picheight
                "\"DETAIL\" TEXT," + // 7: detail
                "\"AUDIO\" TEXT," + // 8: audio
                "\"VIDEO\" TEXT);"); // 9: video
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookDetail entity) {
        // greenDAO reuses one prepared statement, so bindings are cleared first. A null field is
        // skipped below, and only the cleared binding makes it NULL instead of the previous row's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer bookdetailid = entity.getBookdetailid();
        if (bookdetailid != null) {
            // SQLite has a single integer storage type, so Integer fields are bound with bindLong;
            // the value unboxes and widens to long without loss.
            stmt.bindLong(2, bookdetailid);
        }
 
        Integer bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(3, bookid);
        }
 
        Integer page = entity.getPage();
        if (page != null) {
            stmt.bindLong(4, page);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(5, picture);
        }
 
        Integer picwidth = entity.getPicwidth();
        if (picwidth != null) {
            stmt.bindLong(6, picwidth);
        }
 
        Integer picheight = entity.getPicheight();
        if (picheight != null) {
            stmt.bindLong(7, picheight);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(8, detail);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(9, audio);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, video);
        }
    }

    /**
     * Mirrors the DatabaseStatement version. Parameter numbers are one more than the Property
     * positions, so picture has position 4 but parameter 5.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer bookdetailid = entity.getBookdetailid();
        if (bookdetailid != null) {
            stmt.bindLong(2, bookdetailid);
        }
 
        Integer bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(3, bookid);
        }
 
        Integer page = entity.getPage();
        if (page != null) {
            stmt.bindLong(4, page);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(5, picture);
        }
 
        Integer picwidth = entity.getPicwidth();
        if (picwidth != null) {
            stmt.bindLong(6, picwidth);
        }
 
        Integer picheight = entity.getPicheight();
        if (picheight != null) {
            stmt.bindLong(7, picheight);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(8, detail);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(9, audio);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, video);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; a NULL column gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookDetail readEntity(Cursor cursor, int offset) {
        // The constructor's argument order must match the column offsets. If BookDetail's
        // constructor changes and this call does not, values land in the wrong fields, for example
        // the page text in the audio file name.
        BookDetail entity = new BookDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // bookdetailid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // bookid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // page
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picture
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // picwidth
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // picheight
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // detail
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // audio
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // video
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookDetail entity, int offset) {
        // Fills an existing object in place from the same offsets, so a cached entity can be
        // refreshed without creating a new instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookdetailid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBookid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPage(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPicture(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPicwidth(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPicheight(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDetail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAudio(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BookDetail entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, because _id is an INTEGER
        // PRIMARY KEY and therefore the row id itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookDetail entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookDetail entity) {
        // A key counts as present only when id is non-null; bookdetailid plays no part in this.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets this DAO update entities that are already stored.
        return true;
    }
    
}
