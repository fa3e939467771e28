package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bundled database: copied out of the assets on first use, then opened read-only.
 */
public class DatabaseHelper {
    private static final String DB_NAME = "gangasati.db";

    private final Context context;
    private final File path;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        this.context = context;
        this.path = context.getDatabasePath(DB_NAME);
    }

    /** Copies the bundled database to the app's database path unless a copy is already there. */
    public void createDatabase() throws IOException {
        if (path.exists()) {
            return;
        }
        path.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    /** Every row of the table as a JSON array of objects keyed by column name. */
    public String getJson(String table) {
        JSONArray rows = new JSONArray();
        try (Cursor cursor = database.rawQuery("SELECT * FROM " + table, null)) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.put(row);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return rows.toString();
    }
}
