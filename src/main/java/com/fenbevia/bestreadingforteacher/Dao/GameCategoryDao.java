/*
 * Maps GameCategory objects to rows of the GAME_CATEGORY table and back, over eight columns. The
 * column order is shared by createTable, the bind indices, the cursor offsets and the Properties
 * ordinals. Writes go through bindValues, which puts each non-null field at its column's one-based
 * slot. Reads go through readEntity, which takes each column at offset plus its zero-based
 * position. The key type is Void: no column is a primary key, every key method returns null or
 * false, and the row id from an insert is never copied back into the entity.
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
 * 游戏分类的数据库表
 */

public class GameCategoryDao extends AbstractDao<GameCategory, Void> {


    /**
     * The table name that createTable and dropTable also write out literally in their SQL.
     */
    public static final String TABLENAME = "GAME_CATEGORY";

    /**
     * Builds the DAO without a session.
     */
    public GameCategoryDao(DaoConfig config) {
        super(config);
    }

    /**
     * The form DaoSession uses, passing its per-session config copy.
     */
    public GameCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing. With false, it fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a plain INTEGER column and not a primary key, so duplicate or NULL ids are
        // accepted. DESC is quoted because it is an SQL keyword.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_CATEGORY\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"GAMEID\" INTEGER," + // 1: gameid
                "\"XTXMID\" INTEGER," + // 2: xtxmid
                "\"FUID\" INTEGER," + // 3: fuid
                "\"NAME\" TEXT," + // 4: name
                "\"DESC\" TEXT," + // 5: desc
                "\"LOGO\" TEXT," + // 6: logo
                "\"SORTID\" INTEGER);"); // 7: sortid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameCategory entity) {
        // Clearing first matters because the statement may be reused. A null field is skipped
        // below, and without clearing, that slot would keep the value bound for a previous entity
        // instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind slots are one-based, so ID (column 0) goes to slot 1 and sortid (column 7) goes
            // to slot 8.
            stmt.bindLong(1, id);
        }

        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(2, gameid);
        }

        Integer xtxmid = entity.getXtxmid();
        if (xtxmid != null) {
            stmt.bindLong(3, xtxmid);
        }

        Integer fuid = entity.getFuid();
        if (fuid != null) {
            stmt.bindLong(4, fuid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(7, logo);
        }

        Integer sortid = entity.getSortid();
        if (sortid != null) {
            stmt.bindLong(8, sortid);
        }
    }

    /**
     * Binds exactly as the overload above does, but for a raw Android SQLiteStatement; a change to
     * one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GameCategory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer gameid = entity.getGameid();
        if (gameid != null) {
            stmt.bindLong(2, gameid);
        }

        Integer xtxmid = entity.getXtxmid();
        if (xtxmid != null) {
            stmt.bindLong(3, xtxmid);
        }

        Integer fuid = entity.getFuid();
        if (fuid != null) {
            stmt.bindLong(4, fuid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(7, logo);
        }

        Integer sortid = entity.getSortid();
        if (sortid != null) {
            stmt.bindLong(8, sortid);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }

    @Override
    public GameCategory readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL becomes a null field rather than 0.
        // With offset 3, for example, sortid is read from cursor column 10.
        GameCategory entity = new GameCategory(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // gameid
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // xtxmid
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // fuid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // logo
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // sortid
        );
        return entity;
    }

    /**
     * Fills an existing object in place, using the same column positions as the constructor form
     * above. Every field is overwritten, and a NULL column sets its field to null.
     */
    @Override
    public void readEntity(Cursor cursor, GameCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setXtxmid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setFuid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSortid(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
    }

    /**
     * The SQLite row id of the new row is discarded, so the entity's id field keeps whatever value
     * it had before the insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(GameCategory entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(GameCategory entity) {
        return null;
    }

    @Override
    public boolean hasKey(GameCategory entity) {
        // Always false, matching getKey and readKey returning null: no GameCategory carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column descriptors for queries: ordinal, Java type, property name, primary-key flag (false
     * for all eight) and column name. Each ordinal must match the column's position in createTable
     * and readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Gameid = new Property(1, Integer.class, "gameid", false,
                "GAMEID");
        public final static Property Xtxmid = new Property(2, Integer.class, "xtxmid", false,
                "XTXMID");
        public final static Property Fuid = new Property(3, Integer.class, "fuid", false, "FUID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Logo = new Property(6, String.class, "logo", false, "LOGO");
        public final static Property Sortid = new Property(7, Integer.class, "sortid", false,
                "SORTID");
    }

}
