/*
 * Maps NoteBean to the NOTE_BEAN table: it creates and drops the table, binds an entity's fields
 * into insert and update statements, and rebuilds entities from cursor rows. The column order is
 * fixed: _id first, then TITLE, CONTENT, SOURCE, KEY and VALUE. Properties, bindValues and
 * readEntity all depend on that order. The key is the boxed Long id, which stays null until
 * insertion; updateKeyAfterInsert then writes the row id back into the entity.
 */
package com.fenrevan.xiaoji.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrevan.xiaoji.android.bean.NoteBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 通知消息表 "NOTE_BEAN" 的 DAO（按 greenDAO 生成代码的写法手写）
 */
public class NoteBeanDao extends AbstractDao<NoteBean, Long> {

    public static final String TABLENAME = "NOTE_BEAN";

    /**
     * Ordinals 0 to 5 follow the table's column order. Only the first property is the primary key,
     * and it is stored in the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
        public final static Property Key = new Property(4, String.class, "key", false, "KEY");
        public final static Property Value = new Property(5, String.class, "value", false, "VALUE");
    }

    public NoteBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // DevOpenHelper.onCreate passes false here, so the statement fails if the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TITLE\" TEXT,\"CONTENT\" TEXT,\"SOURCE\" TEXT,\"KEY\" TEXT,\"VALUE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTE_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoteBean entity) {
        // Clearing first means a null field stays unbound, which SQLite treats as NULL. Without
        // it, a value from the previously bound entity could be kept.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so AUTOINCREMENT assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] texts = {entity.getTitle(), entity.getContent(), entity.getSource(), entity.getKey(), entity.getValue()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // Text values use bind slots 2 to 6: title at i=0 goes to slot 2, and value at i=4
                // goes to slot 6.
                stmt.bindString(i + 2, texts[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoteBean entity) {
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public NoteBean readEntity(Cursor cursor, int offset) {
        // Reads the columns from offset to offset+5 in table order, with the key taken through
        // readKey.
        return new NoteBean(readKey(cursor, offset), cursor.getString(offset + 1), cursor.getString(offset + 2),
                cursor.getString(offset + 3), cursor.getString(offset + 4), cursor.getString(offset + 5));
    }

    @Override
    public void readEntity(Cursor cursor, NoteBean entity, int offset) {
        // Only the id is refreshed here; the text fields of the existing entity are left as they
        // were.
        entity.setId(readKey(cursor, offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(NoteBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NoteBean entity) {
        // A null entity gives a null key instead of an exception. hasKey, by contrast, reads the
        // id directly.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NoteBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
