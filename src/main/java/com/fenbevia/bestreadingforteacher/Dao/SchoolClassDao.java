/*
 * Maps SchoolClass objects to and from rows of the SCHOOL_CLASS SQLite table for greenDAO's
 * AbstractDao. One column order, 0 to 19, is shared by the Properties ordinals, the CREATE TABLE
 * text, the bind parameters 1 to 20 in both bindValues overloads and the cursor offsets in both
 * readEntity methods, so any column change must be made in all of them alike. createTable has to
 * run before the DAO reads or writes. The base class then calls bindValues on insert and update,
 * readEntity on queries, and updateKeyAfterInsert to copy the new row id into the entity.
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
 * DAO for table "SCHOOL_CLASS".
*/
public class SchoolClassDao extends AbstractDao<SchoolClass, Long> {

    /**
     * The SQL in createTable and dropTable writes the table name as a literal rather than using
     * this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "SCHOOL_CLASS";

    /**
     * Properties of entity SchoolClass.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a boxed Long, so null marks an entity not yet stored; it maps to the "_id"
         * column, and its ordinal 0 is also its cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each int property maps to an INTEGER NOT NULL column, so reads take no null check.
         */
        public final static Property Schoolclassid = new Property(1, int.class, "schoolclassid", false, "SCHOOLCLASSID");
        public final static Property Schoolmemberid = new Property(2, int.class, "schoolmemberid", false, "SCHOOLMEMBERID");
        public final static Property Schoolcampusid = new Property(3, int.class, "schoolcampusid", false, "SCHOOLCAMPUSID");
        public final static Property Teachermemberid = new Property(4, int.class, "teachermemberid", false, "TEACHERMEMBERID");
        /**
         * String properties map to nullable TEXT columns; a null field is stored as SQL NULL and
         * read back as null.
         */
        public final static Property Teachername = new Property(5, String.class, "teachername", false, "TEACHERNAME");
        public final static Property Teacherlogo = new Property(6, String.class, "teacherlogo", false, "TEACHERLOGO");
        public final static Property Teachersign = new Property(7, String.class, "teachersign", false, "TEACHERSIGN");
        public final static Property Preid = new Property(8, String.class, "preid", false, "PREID");
        public final static Property Classnumber = new Property(9, String.class, "classnumber", false, "CLASSNUMBER");
        public final static Property Classname = new Property(10, String.class, "classname", false, "CLASSNAME");
        public final static Property Studentcount = new Property(11, int.class, "studentcount", false, "STUDENTCOUNT");
        public final static Property Sharecount = new Property(12, int.class, "sharecount", false, "SHARECOUNT");
        public final static Property Audiocount = new Property(13, int.class, "audiocount", false, "AUDIOCOUNT");
        public final static Property Daycount = new Property(14, int.class, "daycount", false, "DAYCOUNT");
        public final static Property Weekcount = new Property(15, int.class, "weekcount", false, "WEEKCOUNT");
        public final static Property Monthcount = new Property(16, int.class, "monthcount", false, "MONTHCOUNT");
        public final static Property Redberry = new Property(17, int.class, "redberry", false, "REDBERRY");
        public final static Property Createdate = new Property(18, String.class, "createdate", false, "CREATEDATE");
        public final static Property Status = new Property(19, int.class, "status", false, "STATUS");
    }


    /**
     * Builds a DAO without a session, so it has no link back to the other DAOs of a session.
     */
    public SchoolClassDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Normal constructor, called with the session's DaoConfig for this table.
     */
    public SchoolClassDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes the id an alias of SQLite's rowid, so a row inserted
        // with a NULL id gets the next free rowid automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHOOL_CLASS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SCHOOLCLASSID\" INTEGER NOT NULL ," + // 1: schoolclassid
                "\"SCHOOLMEMBERID\" INTEGER NOT NULL ," + // 2: schoolmemberid
                "\"SCHOOLCAMPUSID\" INTEGER NOT NULL ," + // 3: schoolcampusid
                "\"TEACHERMEMBERID\" INTEGER NOT NULL ," + // 4: teachermemberid
                "\"TEACHERNAME\" TEXT," + // 5: teachername
                "\"TEACHERLOGO\" TEXT," + // 6: teacherlogo
                "\"TEACHERSIGN\" TEXT," + // 7: teachersign
                "\"PREID\" TEXT," + // 8: preid
                "\"CLASSNUMBER\" TEXT," + // 9: classnumber
                "\"CLASSNAME\" TEXT," + // 10: classname
                "\"STUDENTCOUNT\" INTEGER NOT NULL ," + // 11: studentcount
                "\"SHARECOUNT\" INTEGER NOT NULL ," + // 12: sharecount
                "\"AUDIOCOUNT\" INTEGER NOT NULL ," + // 13: audiocount
                "\"DAYCOUNT\" INTEGER NOT NULL ," + // 14: daycount
                "\"WEEKCOUNT\" INTEGER NOT NULL ," + // 15: weekcount
                "\"MONTHCOUNT\" INTEGER NOT NULL ," + // 16: monthcount
                "\"REDBERRY\" INTEGER NOT NULL ," + // 17: redberry
                "\"CREATEDATE\" TEXT," + // 18: createdate
                "\"STATUS\" INTEGER NOT NULL );"); // 19: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite rejects the statement if the table is missing, and execSQL
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHOOL_CLASS\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into a prepared insert or update statement; parameter index is the property
     * ordinal plus one, because SQL parameters count from 1 (status, ordinal 19, goes to 20).
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SchoolClass entity) {
        // Prepared statements are reused across entities, and null fields are skipped below, so
        // the previous entity's values must be cleared or they would stay bound in place of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id stays NULL, which lets SQLite pick the row id; updateKeyAfterInsert then
        // stores it in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Int fields widen to long for bindLong and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getSchoolclassid());
        stmt.bindLong(3, entity.getSchoolmemberid());
        stmt.bindLong(4, entity.getSchoolcampusid());
        stmt.bindLong(5, entity.getTeachermemberid());
 
        String teachername = entity.getTeachername();
        // Null strings are left unbound, so after clearBindings the column receives NULL.
        if (teachername != null) {
            stmt.bindString(6, teachername);
        }
 
        String teacherlogo = entity.getTeacherlogo();
        if (teacherlogo != null) {
            stmt.bindString(7, teacherlogo);
        }
 
        String teachersign = entity.getTeachersign();
        if (teachersign != null) {
            stmt.bindString(8, teachersign);
        }
 
        String preid = entity.getPreid();
        if (preid != null) {
            stmt.bindString(9, preid);
        }
 
        String classnumber = entity.getClassnumber();
        if (classnumber != null) {
            stmt.bindString(10, classnumber);
        }
 
        String classname = entity.getClassname();
        if (classname != null) {
            stmt.bindString(11, classname);
        }
        stmt.bindLong(12, entity.getStudentcount());
        stmt.bindLong(13, entity.getSharecount());
        stmt.bindLong(14, entity.getAudiocount());
        stmt.bindLong(15, entity.getDaycount());
        stmt.bindLong(16, entity.getWeekcount());
        stmt.bindLong(17, entity.getMonthcount());
        stmt.bindLong(18, entity.getRedberry());
 
        String createdate = entity.getCreatedate();
        if (createdate != null) {
            stmt.bindString(19, createdate);
        }
        // Status is the last parameter; the statement built by the base class must therefore hold
        // exactly 20 placeholders in this order.
        stmt.bindLong(20, entity.getStatus());
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; the two
     * must stay identical or rows would differ by which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SchoolClass entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSchoolclassid());
        stmt.bindLong(3, entity.getSchoolmemberid());
        stmt.bindLong(4, entity.getSchoolcampusid());
        stmt.bindLong(5, entity.getTeachermemberid());
 
        String teachername = entity.getTeachername();
        if (teachername != null) {
            stmt.bindString(6, teachername);
        }
 
        String teacherlogo = entity.getTeacherlogo();
        if (teacherlogo != null) {
            stmt.bindString(7, teacherlogo);
        }
 
        String teachersign = entity.getTeachersign();
        if (teachersign != null) {
            stmt.bindString(8, teachersign);
        }
 
        String preid = entity.getPreid();
        if (preid != null) {
            stmt.bindString(9, preid);
        }
 
        String classnumber = entity.getClassnumber();
        if (classnumber != null) {
            stmt.bindString(10, classnumber);
        }
 
        String classname = entity.getClassname();
        if (classname != null) {
            stmt.bindString(11, classname);
        }
        stmt.bindLong(12, entity.getStudentcount());
        stmt.bindLong(13, entity.getSharecount());
        stmt.bindLong(14, entity.getAudiocount());
        stmt.bindLong(15, entity.getDaycount());
        stmt.bindLong(16, entity.getWeekcount());
        stmt.bindLong(17, entity.getMonthcount());
        stmt.bindLong(18, entity.getRedberry());
 
        String createdate = entity.getCreatedate();
        if (createdate != null) {
            stmt.bindString(19, createdate);
        }
        stmt.bindLong(20, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and returns null when it holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SchoolClass readEntity(Cursor cursor, int offset) {
        // Offset lets the entity's columns start anywhere in a wider row, for example after a
        // join; with offset 5 the id is read at column 5 and status at column 24.
        SchoolClass entity = new SchoolClass(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // schoolclassid
            cursor.getInt(offset + 2), // schoolmemberid
            cursor.getInt(offset + 3), // schoolcampusid
            cursor.getInt(offset + 4), // teachermemberid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // teachername
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // teacherlogo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // teachersign
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // preid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // classnumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // classname
            cursor.getInt(offset + 11), // studentcount
            cursor.getInt(offset + 12), // sharecount
            cursor.getInt(offset + 13), // audiocount
            cursor.getInt(offset + 14), // daycount
            cursor.getInt(offset + 15), // weekcount
            cursor.getInt(offset + 16), // monthcount
            cursor.getInt(offset + 17), // redberry
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // createdate
            cursor.getInt(offset + 19) // status
        );
        // Constructor argument order must match the column order above, since the arguments are
        // positional.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row instead of allocating a new one,
     * using the same offsets as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, SchoolClass entity, int offset) {
        // A NULL id is kept as null here rather than being read as 0 by getLong.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchoolclassid(cursor.getInt(offset + 1));
        entity.setSchoolmemberid(cursor.getInt(offset + 2));
        entity.setSchoolcampusid(cursor.getInt(offset + 3));
        entity.setTeachermemberid(cursor.getInt(offset + 4));
        entity.setTeachername(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTeacherlogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTeachersign(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPreid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setClassnumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClassname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStudentcount(cursor.getInt(offset + 11));
        entity.setSharecount(cursor.getInt(offset + 12));
        entity.setAudiocount(cursor.getInt(offset + 13));
        entity.setDaycount(cursor.getInt(offset + 14));
        entity.setWeekcount(cursor.getInt(offset + 15));
        entity.setMonthcount(cursor.getInt(offset + 16));
        entity.setRedberry(cursor.getInt(offset + 17));
        entity.setCreatedate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setStatus(cursor.getInt(offset + 19));
     }
    
    /**
     * Copies the rowid SQLite assigned into the entity, so hasKey turns true and later update or
     * delete calls can find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(SchoolClass entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not yet been stored.
     */
    @Override
    public Long getKey(SchoolClass entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so a null argument throws a
     * NullPointerException.
     */
    @Override
    public boolean hasKey(SchoolClass entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO's base class that SchoolClass has setters, so it may write
     * into existing instances, as the three-argument readEntity and updateKeyAfterInsert do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
