// Stand-in for the app compiler's SQL library: a SQLite database and its cursors.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
                createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean IsInitialized() { return db != null && db.isOpen(); }

    public void ExecNonQuery(String statement) { db.execSQL(statement); }

    public void ExecNonQuery2(String statement, List args) { db.execSQL(statement, args.getObject().toArray()); }

    public Cursor ExecQuery(String query) { return db.rawQuery(query, null); }

    public Cursor ExecQuery2(String query, String[] args) { return db.rawQuery(query, args); }

    public void Close() {
        if (db != null) db.close();
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() { return getObject().getCount(); }

        public void setPosition(int position) { getObject().moveToPosition(position); }

        public int getPosition() { return getObject().getPosition(); }

        public int getColumnCount() { return getObject().getColumnCount(); }

        public String GetColumnName(int index) { return getObject().getColumnName(index); }

        public String GetString(String column) { return getObject().getString(getObject().getColumnIndexOrThrow(column)); }

        public int GetInt(String column) { return getObject().getInt(getObject().getColumnIndexOrThrow(column)); }

        public void Close() { getObject().close(); }
    }

    /** A cursor read forward with NextRow. */
    public static class ResultSetWrapper extends CursorWrapper {
        public boolean NextRow() { return getObject().moveToNext(); }
    }
}
