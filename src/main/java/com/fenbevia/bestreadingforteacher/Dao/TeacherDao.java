/*
 * Converts Teacher objects to and from rows of the 23-column TEACHER table for greenDAO.
 * createTable and dropTable run the DDL, and bindValues copies fields into insert and update
 * statements. readEntity and readKey rebuild objects from cursor rows, and updateKeyAfterInsert
 * stores the row id that SQLite assigns on insert. Property ordinals 0 to 22, the createTable
 * column list, statement parameters 1 to 23 and cursor offsets offset+0 to offset+22 all follow
 * one order and must change together. Unlike in SchoolDao, every column here is nullable, status
 * included, and each null field is written and read back as SQL NULL.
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
 * DAO for table "TEACHER".
*/
public class TeacherDao extends AbstractDao<Teacher, Long> {

    /**
     * createTable and dropTable spell out the same name literally, so changing this constant alone
     * does not rename the table.
     */
    public static final String TABLENAME = "TEACHER";

    /**
     * Properties of entity Teacher.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key and uses the column name _id; the other
         * properties use upper-case forms of their field names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Worked mapping: Teachermemberid has ordinal 1, reads from cursor offset+1 and binds to
         * statement parameter 2; each later property shifts the same way.
         */
        public final static Property Teachermemberid = new Property(1, Integer.class, "teachermemberid", false, "TEACHERMEMBERID");
        public final static Property Schoolmemberid = new Property(2, Integer.class, "schoolmemberid", false, "SCHOOLMEMBERID");
        public final static Property Schoolname = new Property(3, String.class, "schoolname", false, "SCHOOLNAME");
        public final static Property Categoryid = new Property(4, Integer.class, "categoryid", false, "CATEGORYID");
        public final static Property Username = new Property(5, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(6, String.class, "nickname", false, "NICKNAME");
        public final static Property Logo = new Property(7, String.class, "logo", false, "LOGO");
        public final static Property Sex = new Property(8, String.class, "sex", false, "SEX");
        public final static Property Cellphone = new Property(9, String.class, "cellphone", false, "CELLPHONE");
        public final static Property City = new Property(10, String.class, "city", false, "CITY");
        public final static Property Birthday = new Property(11, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Registerdate = new Property(12, String.class, "registerdate", false, "REGISTERDATE");
        public final static Property Logindate = new Property(13, String.class, "logindate", false, "LOGINDATE");
        public final static Property Sign = new Property(14, String.class, "sign", false, "SIGN");
        /**
         * Havepassport and Islogin are Boolean properties held in INTEGER columns as 1 or 0.
         */
        public final static Property Havepassport = new Property(15, Boolean.class, "havepassport", false, "HAVEPASSPORT");
        /**
         * Status is an Integer here, so its column allows NULL, whereas the School status column
         * is NOT NULL.
         */
        public final static Property Status = new Property(16, Integer.class, "status", false, "STATUS");
        public final static Property Classcount = new Property(17, Integer.class, "classcount", false, "CLASSCOUNT");
        public final static Property Classendcount = new Property(18, Integer.class, "classendcount", false, "CLASSENDCOUNT");
        public final static Property Studentcount = new Property(19, Integer.class, "studentcount", false, "STUDENTCOUNT");
        public final static Property Studentendcount = new Property(20, Integer.class, "studentendcount", false, "STUDENTENDCOUNT");
        public final static Property Sharecount = new Property(21, Integer.class, "sharecount", false, "SHARECOUNT");
        /**
         * Islogin, at ordinal 22, is the last property; a new property would take ordinal 23,
         * statement parameter 24 and cursor offset+23.
         */
        public final static Property Islogin = new Property(22, Boolean.class, "islogin", false, "ISLOGIN");
    }


    /**
     * DaoConfig carries the table's prepared statements and identity scope; the second constructor
     * also records the owning DaoSession.
     */
    public TeacherDao(DaoConfig config) {
        super(config);
    }
    
    public TeacherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TEACHER", so
        // calling it on a database that already has the table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id carries a constraint; no other column is NOT NULL, which matches the null
        // checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEACHERMEMBERID\" INTEGER," + // 1: teachermemberid
                "\"SCHOOLMEMBERID\" INTEGER," + // 2: schoolmemberid
                "\"SCHOOLNAME\" TEXT," + // 3: schoolname
                "\"CATEGORYID\" INTEGER," + // 4: categoryid
                "\"USERNAME\" TEXT," + // 5: username
                "\"NICKNAME\" TEXT," + // 6: nickname
                "\"LOGO\" TEXT," + // 7: logo
                "\"SEX\" TEXT," + // 8: sex
                "\"CELLPHONE\" TEXT," + // 9: cellphone
                "\"CITY\" TEXT," + // 10: city
                "\"BIRTHDAY\" TEXT," + // 11: birthday
                "\"REGISTERDATE\" TEXT," + // 12: registerdate
                "\"LOGINDATE\" TEXT," + // 13: logindate
                "\"SIGN\" TEXT," + // 14: sign
                "\"HAVEPASSPORT\" INTEGER," + // 15: havepassport
                "\"STATUS\" INTEGER," + // 16: status
                "\"CLASSCOUNT\" INTEGER," + // 17: classcount
                "\"CLASSENDCOUNT\" INTEGER," + // 18: classendcount
                "\"STUDENTCOUNT\" INTEGER," + // 19: studentcount
                "\"STUDENTENDCOUNT\" INTEGER," + // 20: studentendcount
                "\"SHARECOUNT\" INTEGER," + // 21: sharecount
                "\"ISLOGIN\" INTEGER);"); // 22: islogin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is a plain DROP TABLE, which fails in SQLite when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER\"";
        db.execSQL(sql);
    }

    /**
     * Used for statements that go through greenDAO's Database wrapper; the SQLiteStatement
     * overload below binds the same fields at the same indexes, and the two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Teacher entity) {
        // greenDAO caches and reuses its statements, so old bindings are cleared first; otherwise
        // a field that is null on this entity would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so an insert sends NULL to the INTEGER PRIMARY KEY column and
        // SQLite picks a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer teachermemberid = entity.getTeachermemberid();
        if (teachermemberid != null) {
            // The null check comes before unboxing, so unset numeric fields are skipped without a
            // NullPointerException.
            stmt.bindLong(2, teachermemberid);
        }
 
        Integer schoolmemberid = entity.getSchoolmemberid();
        if (schoolmemberid != null) {
            stmt.bindLong(3, schoolmemberid);
        }
 
        String schoolname = entity.getSchoolname();
        if (schoolname != null) {
            // Strings are bound unchanged as text, so an empty string is stored as empty text,
            // which is distinct from NULL.
            stmt.bindString(4, schoolname);
        }
 
        Integer categoryid = entity.getCategoryid();
        if (categoryid != null) {
            stmt.bindLong(5, categoryid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(6, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(8, logo);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(10, cellphone);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            // Date-like fields such as birthday, registerdate and logindate are bound as plain,
            // unparsed text.
            stmt.bindString(12, birthday);
        }
 
        String registerdate = entity.getRegisterdate();
        if (registerdate != null) {
            stmt.bindString(13, registerdate);
        }
 
        String logindate = entity.getLogindate();
        if (logindate != null) {
            stmt.bindString(14, logindate);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(15, sign);
        }
 
        Boolean havepassport = entity.getHavepassport();
        if (havepassport != null) {
            // True becomes 1L and false becomes 0L; readEntity maps any non-zero value back to
            // true.
            stmt.bindLong(16, havepassport ? 1L: 0L);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // Status is bound only when set, so a teacher with a null status is stored with NULL,
            // unlike the always-bound School status.
            stmt.bindLong(17, status);
        }
 
        Integer classcount = entity.getClasscount();
        if (classcount != null) {
            stmt.bindLong(18, classcount);
        }
 
        Integer classendcount = entity.getClassendcount();
        if (classendcount != null) {
            stmt.bindLong(19, classendcount);
        }
 
        Integer studentcount = entity.getStudentcount();
        if (studentcount != null) {
            stmt.bindLong(20, studentcount);
        }
 
        Integer studentendcount = entity.getStudentendcount();
        if (studentendcount != null) {
            stmt.bindLong(21, studentendcount);
        }
 
        Integer sharecount = entity.getSharecount();
        if (sharecount != null) {
            stmt.bindLong(22, sharecount);
        }
 
        Boolean islogin = entity.getIslogin();
        if (islogin != null) {
            // Parameter 23 is the last placeholder; a statement built from the 23 properties has
            // no further parameters to fill.
            stmt.bindLong(23, islogin ? 1L: 0L);
        }
    }

    /**
     * Raw Android SQLiteStatement variant, with the identical binding sequence from 1 to 23.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Teacher entity) {
        // Clearing first for the same reason as above: it keeps a previous entity's values out of
        // this one's NULL columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer teachermemberid = entity.getTeachermemberid();
        if (teachermemberid != null) {
            stmt.bindLong(2, teachermemberid);
        }
 
        Integer schoolmemberid = entity.getSchoolmemberid();
        if (schoolmemberid != null) {
            stmt.bindLong(3, schoolmemberid);
        }
 
        String schoolname = entity.getSchoolname();
        if (schoolname != null) {
            stmt.bindString(4, schoolname);
        }
 
        Integer categoryid = entity.getCategoryid();
        if (categoryid != null) {
            stmt.bindLong(5, categoryid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(6, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(8, logo);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(10, cellphone);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(12, birthday);
        }
 
        String registerdate = entity.getRegisterdate();
        if (registerdate != null) {
            stmt.bindString(13, registerdate);
        }
 
        String logindate = entity.getLogindate();
        if (logindate != null) {
            stmt.bindString(14, logindate);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(15, sign);
        }
 
        Boolean havepassport = entity.getHavepassport();
        if (havepassport != null) {
            stmt.bindLong(16, havepassport ? 1L: 0L);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(17, status);
        }
 
        Integer classcount = entity.getClasscount();
        if (classcount != null) {
            stmt.bindLong(18, classcount);
        }
 
        Integer classendcount = entity.getClassendcount();
        if (classendcount != null) {
            stmt.bindLong(19, classendcount);
        }
 
        Integer studentcount = entity.getStudentcount();
        if (studentcount != null) {
            stmt.bindLong(20, studentcount);
        }
 
        Integer studentendcount = entity.getStudentendcount();
        if (studentendcount != null) {
            stmt.bindLong(21, studentendcount);
        }
 
        Integer sharecount = entity.getSharecount();
        if (sharecount != null) {
            stmt.bindLong(22, sharecount);
        }
 
        Boolean islogin = entity.getIslogin();
        if (islogin != null) {
            stmt.bindLong(23, islogin ? 1L: 0L);
        }
    }

    /**
     * Reads only the _id column at offset+0, giving null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns begin in the row: with offset 0 the fields come from
     * columns 0 to 22, and if three other columns come first, offset 3 reads columns 3 to 25.
     */
    @Override
    public Teacher readEntity(Cursor cursor, int offset) {
        // Arguments follow the Teacher constructor order exactly; each isNull check turns a SQL
        // NULL into a Java null instead of a default number.
        Teacher entity = new Teacher( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // teachermemberid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // schoolmemberid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // schoolname
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // categoryid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // username
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // logo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cellphone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // city
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // birthday
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // registerdate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // logindate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sign
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // havepassport
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // status
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // classcount
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // classendcount
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // studentcount
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // studentendcount
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // sharecount
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0 // islogin
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing Teacher in place, the id included, using the same
     * offsets and null handling as the constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, Teacher entity, int offset) {
        // Setters run in ordinal order, but each writes an independent field, so their order does
        // not affect the result.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeachermemberid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSchoolmemberid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSchoolname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategoryid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUsername(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNickname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLogo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCellphone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCity(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBirthday(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRegisterdate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLogindate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSign(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // getShort reads the 0/1 column: 0 gives false, any other value gives true, and NULL gives
        // null.
        entity.setHavepassport(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        // Status gets the same null check as the count columns, matching its nullable column.
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setClasscount(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setClassendcount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setStudentcount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setStudentendcount(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setSharecount(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        // Islogin is read at offset+22, the last column of this entity's block.
        entity.setIslogin(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
     }
    
    /**
     * rowId is the id returned by the insert; storing it in the entity lets later update, refresh
     * or delete calls address the same row, and the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Teacher entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null entities and not-yet-inserted entities both give a null key.
     */
    @Override
    public Long getKey(Teacher entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only when the id is set; an entity created with the no-argument constructor reports
     * false until it is inserted or given an id.
     */
    @Override
    public boolean hasKey(Teacher entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO issue UPDATE statements for teachers, in addition to inserts
     * and deletes.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
