/*
 * Maps BookSentence objects to rows of the BOOK_SENTENCE SQLite table through greenDAO's
 * AbstractDao, which calls these methods whenever it writes or reads a row. Properties fixes each
 * field's ordinal and column name, and the other methods rely on that same order. createTable lays
 * the columns out in that order. The bindValues methods bind a field to parameter ordinal+1, and
 * the readEntity methods read it from cursor column offset+ordinal, so all four must change
 * together. The _id column is the key: updateKeyAfterInsert writes the new row id back into the
 * entity, and getKey and hasKey read it back.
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
 * DAO for table "BOOK_SENTENCE".
*/
public class BookSentenceDao extends AbstractDao<BookSentence, Long> {

    /**
     * The table name in plain form; createTable and dropTable write it in double quotes inside
     * their SQL.
     */
    public static final String TABLENAME = "BOOK_SENTENCE";

    /**
     * Properties of entity BookSentence.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, whether the field is the primary key,
         * and column name. Only Id is marked as the key, and it maps to _id, which serves as the
         * SQLite row id alias.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Booksentenceid = new Property(1, Integer.class, "booksentenceid", false, "BOOKSENTENCEID");
        public final static Property Bookid = new Property(2, Integer.class, "bookid", false, "BOOKID");
        /**
         * The spelling categroryid is the same in the field name, the getter and the CATEGRORYID
         * column. Renaming only one of them would break the match between this Property and the
         * table.
         */
        public final static Property Categroryid = new Property(3, Integer.class, "categroryid", false, "CATEGRORYID");
        public final static Property Picwidth = new Property(4, Integer.class, "picwidth", false, "PICWIDTH");
        public final static Property Picheight = new Property(5, Integer.class, "picheight", false, "PICHEIGHT");
        /**
         * String fields map to TEXT columns and Integer fields map to INTEGER columns, as
         * createTable declares them.
         */
        public final static Property Picture = new Property(6, String.class, "picture", false, "PICTURE");
        public final static Property Detail = new Property(7, String.class, "detail", false, "DETAIL");
        public final static Property Sentenceid = new Property(8, Integer.class, "sentenceid", false, "SENTENCEID");
        public final static Property Chinese = new Property(9, String.class, "chinese", false, "CHINESE");
        public final static Property Audiopoint = new Property(10, String.class, "audiopoint", false, "AUDIOPOINT");
        public final static Property Videopoint = new Property(11, String.class, "videopoint", false, "VIDEOPOINT");
        public final static Property Audio = new Property(12, String.class, "audio", false, "AUDIO");
        public final static Property Video = new Property(13, String.class, "video", false, "VIDEO");
        public final static Property Rank = new Property(14, Integer.class, "rank", false, "RANK");
    }


    /**
     * Builds the DAO from a config alone, with no DaoSession passed to the base class.
     */
    public BookSentenceDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class.
     */
    public BookSentenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement reads CREATE TABLE IF NOT EXISTS and does
        // nothing if the table is already there. When it is false, the statement fails on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, because reads take column
        // offset+ordinal by position. Declaring _id as INTEGER PRIMARY KEY lets SQLite choose the
        // row id when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_SENTENCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOKSENTENCEID\" INTEGER," + // 1: booksentenceid
                "\"BOOKID\" INTEGER," + // 2: bookid
                "\"CATEGRORYID\" INTEGER," + // 3: categroryid
                "\"PICWIDTH\" INTEGER," + // 4: picwidth
                "\"PICHEIGHT\" INTEGER," + // 5: picheight
                "\"PICTURE\" TEXT," + // 6: picture
                "\"DETAIL\" TEXT," + // 7: detail
                "\"SENTENCEID\" INTEGER," + // 8: sentenceid
                "\"CHINESE\" TEXT," + // 9: chinese
                "\"AUDIOPOINT\" TEXT," + // 10: audiopoint
                "\"VIDEOPOINT\" TEXT," + // 11: videopoint
                "\"AUDIO\" TEXT," + // 12: audio
                "\"VIDEO\" TEXT," + // 13: video
                "\"RANK\" INTEGER);"); // 14: rank
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_SENTENCE\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's fifteen parameters from the entity, one per Property, in ordinal
     * order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BookSentence entity) {
        // The clear is needed because a null field is simply left unbound. Without it, that
        // parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters count from 1, so the index is the ordinal plus one. A null id
            // leaves the parameter NULL, and SQLite then assigns the row id on insert.
            stmt.bindLong(1, id);
        }
 
        Integer booksentenceid = entity.getBooksentenceid();
        if (booksentenceid != null) {
            // Each Integer value widens to long for bindLong, and every INTEGER column is bound
            // the same way.
            stmt.bindLong(2, booksentenceid);
        }
 
        Integer bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(3, bookid);
        }
 
        Integer categroryid = entity.getCategroryid();
        if (categroryid != null) {
            stmt.bindLong(4, categroryid);
        }
 
        Integer picwidth = entity.getPicwidth();
        if (picwidth != null) {
            stmt.bindLong(5, picwidth);
        }
 
        Integer picheight = entity.getPicheight();
        if (picheight != null) {
            stmt.bindLong(6, picheight);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(7, picture);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(8, detail);
        }
 
        Integer sentenceid = entity.getSentenceid();
        if (sentenceid != null) {
            stmt.bindLong(9, sentenceid);
        }
 
        String chinese = entity.getChinese();
        if (chinese != null) {
            stmt.bindString(10, chinese);
        }
 
        String audiopoint = entity.getAudiopoint();
        if (audiopoint != null) {
            stmt.bindString(11, audiopoint);
        }
 
        String videopoint = entity.getVideopoint();
        if (videopoint != null) {
            stmt.bindString(12, videopoint);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(13, audio);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(14, video);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            // rank has ordinal 14, so it binds at index 15, the last parameter.
            stmt.bindLong(15, rank);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement version above, but onto a raw Android
     * SQLiteStatement. Both must stay identical, or rows written by one path would differ from
     * rows written by the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookSentence entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer booksentenceid = entity.getBooksentenceid();
        if (booksentenceid != null) {
            stmt.bindLong(2, booksentenceid);
        }
 
        Integer bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindLong(3, bookid);
        }
 
        Integer categroryid = entity.getCategroryid();
        if (categroryid != null) {
            stmt.bindLong(4, categroryid);
        }
 
        Integer picwidth = entity.getPicwidth();
        if (picwidth != null) {
            stmt.bindLong(5, picwidth);
        }
 
        Integer picheight = entity.getPicheight();
        if (picheight != null) {
            stmt.bindLong(6, picheight);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(7, picture);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(8, detail);
        }
 
        Integer sentenceid = entity.getSentenceid();
        if (sentenceid != null) {
            stmt.bindLong(9, sentenceid);
        }
 
        String chinese = entity.getChinese();
        if (chinese != null) {
            stmt.bindString(10, chinese);
        }
 
        String audiopoint = entity.getAudiopoint();
        if (audiopoint != null) {
            stmt.bindString(11, audiopoint);
        }
 
        String videopoint = entity.getVideopoint();
        if (videopoint != null) {
            stmt.bindString(12, videopoint);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(13, audio);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(14, video);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(15, rank);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and the key is the first
        // of them. A NULL _id gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookSentence readEntity(Cursor cursor, int offset) {
        // Every column is tested with isNull first, because getLong and getInt return primitives
        // and cannot return null. For example, with offset 3, after three columns of another
        // table, id is read from column 3 and rank from column 17. A NULL there yields rank null.
        BookSentence entity = new BookSentence( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // booksentenceid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // bookid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // categroryid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // picwidth
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // picheight
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // picture
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // detail
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // sentenceid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // chinese
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // audiopoint
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // videopoint
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // audio
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // video
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // rank
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookSentence entity, int offset) {
        // Overwrites every field of an existing object from the row, setting absent columns to
        // null, so the same instance is refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBooksentenceid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setBookid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCategroryid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPicwidth(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPicheight(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPicture(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDetail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSentenceid(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setChinese(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAudiopoint(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVideopoint(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAudio(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVideo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRank(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BookSentence entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the row id SQLite returns is the _id value itself, so
        // the entity receives the key it was stored under. For example, inserting with a null id
        // gives the new row's id, such as 42, and setId(42) records it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookSentence entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookSentence entity) {
        // True only when an id is set; an id of 0 still counts as set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }
    
}
