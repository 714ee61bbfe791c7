/*
 * Converts School objects to and from rows of the 18-column SCHOOL table for greenDAO. createTable
 * and dropTable run the DDL, and bindValues writes an entity's fields into a prepared statement.
 * readEntity and readKey rebuild objects from a cursor, and updateKeyAfterInsert stores the row id
 * that SQLite assigns. Four orderings must agree: Properties ordinals 0 to 17, the column list in
 * createTable, statement parameters 1 to 18 and cursor offsets offset+0 to offset+17. Every field
 * except status is nullable and is written as SQL NULL when null; status is a primitive int kept
 * in a NOT NULL column.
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
 * DAO for table "SCHOOL".
*/
public class SchoolDao extends AbstractDao<School, Long> {

    /**
     * createTable and dropTable spell out the same table name literally in their SQL, so renaming
     * requires changing all three.
     */
    public static final String TABLENAME = "SCHOOL";

    /**
     * Properties of entity School.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is also the cursor offset and one
         * less than the statement parameter index; for example, Schoolname is ordinal 2, cursor
         * offset+2 and parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Schoolmemberid = new Property(1, Integer.class, "schoolmemberid", false, "SCHOOLMEMBERID");
        public final static Property Schoolname = new Property(2, String.class, "schoolname", false, "SCHOOLNAME");
        public final static Property Applogo = new Property(3, String.class, "applogo", false, "APPLOGO");
        public final static Property Logo = new Property(4, String.class, "logo", false, "LOGO");
        public final static Property LaunchadforPhone = new Property(5, String.class, "launchadforPhone", false, "LAUNCHADFOR_PHONE");
        public final static Property LaunchadforPad = new Property(6, String.class, "launchadforPad", false, "LAUNCHADFOR_PAD");
        public final static Property Classcount = new Property(7, Integer.class, "classcount", false, "CLASSCOUNT");
        public final static Property Teachercount = new Property(8, Integer.class, "teachercount", false, "TEACHERCOUNT");
        public final static Property Audiocount = new Property(9, Integer.class, "audiocount", false, "AUDIOCOUNT");
        public final static Property Signedupcount = new Property(10, Integer.class, "signedupcount", false, "SIGNEDUPCOUNT");
        public final static Property Studentcount = new Property(11, Integer.class, "studentcount", false, "STUDENTCOUNT");
        public final static Property Paycount = new Property(12, Integer.class, "paycount", false, "PAYCOUNT");
        public final static Property Sharecount = new Property(13, Integer.class, "sharecount", false, "SHARECOUNT");
        /**
         * Used is a Boolean held in an INTEGER column, stored as 1 or 0 and read back as true for
         * any non-zero value.
         */
        public final static Property Used = new Property(14, Boolean.class, "used", false, "USED");
        public final static Property Startdate = new Property(15, String.class, "startdate", false, "STARTDATE");
        public final static Property Enddate = new Property(16, String.class, "enddate", false, "ENDDATE");
        /**
         * Status is the only property of primitive type int, and its column is declared NOT NULL
         * to match; it is bound and read without a null check.
         */
        public final static Property Status = new Property(17, int.class, "status", false, "STATUS");
    }


    /**
     * DaoConfig carries the table's prepared statements and identity scope; the second constructor
     * also links the owning DaoSession.
     */
    public SchoolDao(DaoConfig config) {
        super(config);
    }
    
    public SchoolDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // again on an existing database without an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Property ordinals; adding a column means appending it with
        // the next ordinal, statement parameter and cursor offset in every method below.
        db.execSQL("CREATE TABLE " + constraint + "\"SCHOOL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SCHOOLMEMBERID\" INTEGER," + // 1: schoolmemberid
                "\"SCHOOLNAME\" TEXT," + // 2: schoolname
                "\"APPLOGO\" TEXT," + // 3: applogo
                "\"LOGO\" TEXT," + // 4: logo
                "\"LAUNCHADFOR_PHONE\" TEXT," + // 5: launchadforPhone
                "\"LAUNCHADFOR_PAD\" TEXT," + // 6: launchadforPad
                "\"CLASSCOUNT\" INTEGER," + // 7: classcount
                "\"TEACHERCOUNT\" INTEGER," + // 8: teachercount
                "\"AUDIOCOUNT\" INTEGER," + // 9: audiocount
                "\"SIGNEDUPCOUNT\" INTEGER," + // 10: signedupcount
                "\"STUDENTCOUNT\" INTEGER," + // 11: studentcount
                "\"PAYCOUNT\" INTEGER," + // 12: paycount
                "\"SHARECOUNT\" INTEGER," + // 13: sharecount
                "\"USED\" INTEGER," + // 14: used
                "\"STARTDATE\" TEXT," + // 15: startdate
                "\"ENDDATE\" TEXT," + // 16: enddate
                "\"STATUS\" INTEGER NOT NULL );"); // 17: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is a plain DROP TABLE, which SQLite rejects with an error when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCHOOL\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first removes values left over from an earlier entity, so a field that is null now
     * is sent as NULL rather than the old value; greenDAO reuses its compiled insert and update
     * statements.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, School entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter 1 is the _id column; leaving it unbound on insert lets SQLite allocate the
            // row id, which updateKeyAfterInsert then copies back.
            stmt.bindLong(1, id);
        }
 
        Integer schoolmemberid = entity.getSchoolmemberid();
        if (schoolmemberid != null) {
            // Integer fields go through bindLong, widening the int; unboxing happens only after
            // the null check.
            stmt.bindLong(2, schoolmemberid);
        }
 
        String schoolname = entity.getSchoolname();
        if (schoolname != null) {
            stmt.bindString(3, schoolname);
        }
 
        String applogo = entity.getApplogo();
        if (applogo != null) {
            stmt.bindString(4, applogo);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }
 
        String launchadforPhone = entity.getLaunchadforPhone();
        if (launchadforPhone != null) {
            stmt.bindString(6, launchadforPhone);
        }
 
        String launchadforPad = entity.getLaunchadforPad();
        if (launchadforPad != null) {
            stmt.bindString(7, launchadforPad);
        }
 
        Integer classcount = entity.getClasscount();
        if (classcount != null) {
            stmt.bindLong(8, classcount);
        }
 
        Integer teachercount = entity.getTeachercount();
        if (teachercount != null) {
            stmt.bindLong(9, teachercount);
        }
 
        Integer audiocount = entity.getAudiocount();
        if (audiocount != null) {
            stmt.bindLong(10, audiocount);
        }
 
        Integer signedupcount = entity.getSignedupcount();
        if (signedupcount != null) {
            stmt.bindLong(11, signedupcount);
        }
 
        Integer studentcount = entity.getStudentcount();
        if (studentcount != null) {
            stmt.bindLong(12, studentcount);
        }
 
        Integer paycount = entity.getPaycount();
        if (paycount != null) {
            stmt.bindLong(13, paycount);
        }
 
        Integer sharecount = entity.getSharecount();
        if (sharecount != null) {
            stmt.bindLong(14, sharecount);
        }
 
        Boolean used = entity.getUsed();
        if (used != null) {
            // Booleans are stored as 1L for true and 0L for false, since SQLite has no boolean
            // column type.
            stmt.bindLong(15, used ? 1L: 0L);
        }
 
        String startdate = entity.getStartdate();
        if (startdate != null) {
            stmt.bindString(16, startdate);
        }
 
        String enddate = entity.getEnddate();
        if (enddate != null) {
            stmt.bindString(17, enddate);
        }
        // Status is always bound, even when it is 0, because its Property type is int and the
        // column is NOT NULL.
        stmt.bindLong(18, entity.getStatus());
    }

    /**
     * Binds the same fields as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement; both overloads must keep identical parameter indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, School entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer schoolmemberid = entity.getSchoolmemberid();
        if (schoolmemberid != null) {
            stmt.bindLong(2, schoolmemberid);
        }
 
        String schoolname = entity.getSchoolname();
        if (schoolname != null) {
            stmt.bindString(3, schoolname);
        }
 
        String applogo = entity.getApplogo();
        if (applogo != null) {
            stmt.bindString(4, applogo);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }
 
        String launchadforPhone = entity.getLaunchadforPhone();
        if (launchadforPhone != null) {
            stmt.bindString(6, launchadforPhone);
        }
 
        String launchadforPad = entity.getLaunchadforPad();
        if (launchadforPad != null) {
            stmt.bindString(7, launchadforPad);
        }
 
        Integer classcount = entity.getClasscount();
        if (classcount != null) {
            stmt.bindLong(8, classcount);
        }
 
        Integer teachercount = entity.getTeachercount();
        if (teachercount != null) {
            stmt.bindLong(9, teachercount);
        }
 
        Integer audiocount = entity.getAudiocount();
        if (audiocount != null) {
            stmt.bindLong(10, audiocount);
        }
 
        Integer signedupcount = entity.getSignedupcount();
        if (signedupcount != null) {
            stmt.bindLong(11, signedupcount);
        }
 
        Integer studentcount = entity.getStudentcount();
        if (studentcount != null) {
            stmt.bindLong(12, studentcount);
        }
 
        Integer paycount = entity.getPaycount();
        if (paycount != null) {
            stmt.bindLong(13, paycount);
        }
 
        Integer sharecount = entity.getSharecount();
        if (sharecount != null) {
            stmt.bindLong(14, sharecount);
        }
 
        Boolean used = entity.getUsed();
        if (used != null) {
            stmt.bindLong(15, used ? 1L: 0L);
        }
 
        String startdate = entity.getStartdate();
        if (startdate != null) {
            stmt.bindString(16, startdate);
        }
 
        String enddate = entity.getEnddate();
        if (enddate != null) {
            stmt.bindString(17, enddate);
        }
        stmt.bindLong(18, entity.getStatus());
    }

    /**
     * Reads the _id at offset+0; a NULL there yields null instead of a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the index of this entity's first column within the cursor row: with offset 0 the
     * fields come from columns 0 to 17, and with five other columns first, offset 5 reads columns
     * 5 to 22.
     */
    @Override
    public School readEntity(Cursor cursor, int offset) {
        School entity = new School( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // schoolmemberid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // schoolname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // applogo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // launchadforPhone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // launchadforPad
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // classcount
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // teachercount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // audiocount
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // signedupcount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // studentcount
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // paycount
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sharecount
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // used
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // startdate
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // enddate
            cursor.getInt(offset + 17) // status
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place, using the same offsets and null handling as the
     * constructing readEntity, and overwrites every field including the id.
     */
    @Override
    public void readEntity(Cursor cursor, School entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchoolmemberid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSchoolname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApplogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLaunchadforPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLaunchadforPad(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClasscount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTeachercount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setAudiocount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSignedupcount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStudentcount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setPaycount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSharecount(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        // getShort reads the 0/1 column: 0 gives false, any other value gives true, and NULL stays
        // null.
        entity.setUsed(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setStartdate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEnddate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Status has no null check, matching its NOT NULL column.
        entity.setStatus(cursor.getInt(offset + 17));
     }
    
    /**
     * rowId is the id SQLite returned for the insert; writing it into the entity lets later update
     * or delete calls find the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(School entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has not yet been inserted.
     */
    @Override
    public Long getKey(School entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A false result marks an entity whose id is still null, that is, one that has not been
     * inserted or given an id.
     */
    @Override
    public boolean hasKey(School entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO to run UPDATE statements for this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
