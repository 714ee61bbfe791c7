/*
 * Maps BookReadingPractice objects to and from the BOOK_READING_PRACTICE SQLite table on top of
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes an
 * entity's fields into statement parameters 1 to 15, and readEntity reads cursor columns offset+0
 * to offset+14 back into an entity. After an insert, updateKeyAfterInsert copies the new row id
 * into the entity. Four orderings must stay in step: the Property ordinals, the CREATE TABLE
 * column list, the bind indexes and the cursor offsets. Property ordinal N is cursor column
 * offset+N and bind parameter N+1, so Score (ordinal 9) is read from offset+9 and bound at
 * parameter 10.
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
 * DAO for table "BOOK_READING_PRACTICE".
 */
public class BookReadingPracticeDao extends AbstractDao<BookReadingPractice, Long> {

    public static final String TABLENAME = "BOOK_READING_PRACTICE";

    /**
     * Properties of entity BookReadingPractice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Maps to "_id", declared INTEGER PRIMARY KEY, which in SQLite aliases the rowid. An
         * insert with a NULL id therefore gets a fresh row id assigned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Memberid = new Property(1, Integer.class, "memberid", false, "MEMBERID");
        public final static Property Homebookid = new Property(2, Integer.class, "homebookid", false, "HOMEBOOKID");
        public final static Property Levelid = new Property(3, Integer.class, "levelid", false, "LEVELID");
        public final static Property Bookid = new Property(4, Integer.class, "bookid", false, "BOOKID");
        public final static Property Progresscount = new Property(5, Integer.class, "progresscount", false, "PROGRESSCOUNT");
        public final static Property Sentencecount = new Property(6, Integer.class, "sentencecount", false, "SENTENCECOUNT");
        public final static Property Minscore = new Property(7, Integer.class, "minscore", false, "MINSCORE");
        public final static Property Maxscore = new Property(8, Integer.class, "maxscore", false, "MAXSCORE");
        public final static Property Score = new Property(9, Integer.class, "score", false, "SCORE");
        public final static Property Star = new Property(10, Integer.class, "star", false, "STAR");
        public final static Property Learntime = new Property(11, Integer.class, "learntime", false, "LEARNTIME");
        public final static Property Locallearntime = new Property(12, Integer.class, "locallearntime", false, "LOCALLEARNTIME");
        /**
         * Both Boolean properties live in INTEGER columns and are converted to and from 1 or 0 by
         * bindValues and readEntity.
         */
        public final static Property Practicing = new Property(13, Boolean.class, "practicing", false, "PRACTICING");
        public final static Property Uploaded = new Property(14, Boolean.class, "uploaded", false, "UPLOADED");
    }


    public BookReadingPracticeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao along with the configuration; the other constructor
     * omits it.
     */
    public BookReadingPracticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds even when the table already exists, so it
        // can be run on every start; with false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order 0 to 14. Adding a column means updating
        // Properties, both bindValues methods and both readEntity methods to the same position.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_READING_PRACTICE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MEMBERID\" INTEGER," + // 1: memberid
                "\"HOMEBOOKID\" INTEGER," + // 2: homebookid
                "\"LEVELID\" INTEGER," + // 3: levelid
                "\"BOOKID\" INTEGER," + // 4: bookid
                "\"PROGRESSCOUNT\" INTEGER," + // 5: progresscount
                "\"SENTENCECOUNT\" INTEGER," + // 6: sentencecount
                "\"MINSCORE\" INTEGER," + // 7: minscore
                "\"MAXSCORE\" INTEGER," + // 8: maxscore
                "\"SCORE\" INTEGER," + // 9: score
                "\"STAR\" INTEGER," + // 10: star
                "\"LEARNTIME\" INTEGER," + // 11: learntime
                "\"LOCALLEARNTIME\" INTEGER," + // 12: locallearntime
                "\"PRACTICING\" INTEGER," + // 13: practicing
                "\"UPLOADED\" INTEGER);"); // 14: uploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_READING_PRACTICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookReadingPractice entity) {
        // Resets every parameter to NULL first. Otherwise a statement reused for another entity
        // would keep the previous entity's value for any field that is null now.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the row id, which
        // updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer memberid = entity.getMemberid();
        if (memberid != null) {
            // The Integer is unboxed and widened to long for bindLong, so every int value fits
            // without loss.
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
 
        Integer progresscount = entity.getProgresscount();
        if (progresscount != null) {
            stmt.bindLong(6, progresscount);
        }
 
        Integer sentencecount = entity.getSentencecount();
        if (sentencecount != null) {
            stmt.bindLong(7, sentencecount);
        }
 
        Integer minscore = entity.getMinscore();
        if (minscore != null) {
            stmt.bindLong(8, minscore);
        }
 
        Integer maxscore = entity.getMaxscore();
        if (maxscore != null) {
            stmt.bindLong(9, maxscore);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(10, score);
        }
 
        Integer star = entity.getStar();
        if (star != null) {
            stmt.bindLong(11, star);
        }
 
        Integer learntime = entity.getLearntime();
        if (learntime != null) {
            stmt.bindLong(12, learntime);
        }
 
        Integer locallearntime = entity.getLocallearntime();
        if (locallearntime != null) {
            stmt.bindLong(13, locallearntime);
        }
 
        Boolean practicing = entity.getPracticing();
        if (practicing != null) {
            // true binds 1 and false binds 0; readEntity reads any non-zero value as true, so a
            // stored 2 would also come back true.
            stmt.bindLong(14, practicing ? 1L: 0L);
        }
 
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(15, uploaded ? 1L: 0L);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload but for a raw Android SQLiteStatement. Both
     * overloads must use identical indexes, or rows written through one path would read back with
     * shifted fields.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookReadingPractice entity) {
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
 
        Integer progresscount = entity.getProgresscount();
        if (progresscount != null) {
            stmt.bindLong(6, progresscount);
        }
 
        Integer sentencecount = entity.getSentencecount();
        if (sentencecount != null) {
            stmt.bindLong(7, sentencecount);
        }
 
        Integer minscore = entity.getMinscore();
        if (minscore != null) {
            stmt.bindLong(8, minscore);
        }
 
        Integer maxscore = entity.getMaxscore();
        if (maxscore != null) {
            stmt.bindLong(9, maxscore);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(10, score);
        }
 
        Integer star = entity.getStar();
        if (star != null) {
            stmt.bindLong(11, star);
        }
 
        Integer learntime = entity.getLearntime();
        if (learntime != null) {
            stmt.bindLong(12, learntime);
        }
 
        Integer locallearntime = entity.getLocallearntime();
        if (locallearntime != null) {
            stmt.bindLong(13, locallearntime);
        }
 
        Boolean practicing = entity.getPracticing();
        if (practicing != null) {
            stmt.bindLong(14, practicing ? 1L: 0L);
        }
 
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(15, uploaded ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is read correctly
        // even when other columns come first. A NULL _id yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BookReadingPractice readEntity(Cursor cursor, int offset) {
        // Builds the entity positionally from columns offset+0 to offset+14; each isNull check
        // keeps NULL as null rather than 0 or false. For example, with offset 0 and column 13
        // holding 1, getShort returns 1, so practicing becomes true.
        BookReadingPractice entity = new BookReadingPractice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // memberid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // homebookid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // levelid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // bookid
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // progresscount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // sentencecount
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // minscore
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // maxscore
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // score
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // star
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // learntime
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // locallearntime
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // practicing
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0 // uploaded
        );
        // Returns a new instance on each call; the overload below fills an existing instance
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BookReadingPractice entity, int offset) {
        // Refreshes an existing object in place using the same column-to-field mapping as the
        // constructing overload. Every field is overwritten, including with null where the column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setHomebookid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLevelid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBookid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setProgresscount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSentencecount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMinscore(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMaxscore(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setScore(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setStar(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setLearntime(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setLocallearntime(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setPracticing(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setUploaded(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BookReadingPractice entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later getKey calls and updates or
        // deletes address the inserted row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BookReadingPractice entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(BookReadingPractice entity) {
        // Returns false for an entity whose id was never set or read, meaning it has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao treat entities of this class as updatable.
        return true;
    }
    
}
