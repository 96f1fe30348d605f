/*
 * Reads poems from a local SQLite database that is built from the bundled poem.sql asset the first
 * time it is opened. Every query opens the database through the helper and closes the cursor and
 * database when it returns. Each call yields a fresh list, which is empty when nothing matches.
 */
package com.ralraro.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralraro.pojo.Poem;
import com.ralraro.utils.Const;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class PoemDao {
    private SQLiteOpenHelper mHelper;

    public PoemDao(final Context context) {
        mHelper = new SQLiteOpenHelper(context, Const.DB_NAME, null, Const.DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // 第一次创建数据库时执行assets中的建表和诗词数据语句
                try (Scanner scanner = new Scanner(context.getAssets().open("poem.sql"), "UTF-8")) {
                    // Statements are split at each semicolon together with the whitespace after
                    // it, so each token is one statement without its terminator.
                    scanner.useDelimiter(";\\s*");
                    while (scanner.hasNext()) {
                        db.execSQL(scanner.next());
                    }
                } catch (IOException e) {
                    // A missing or unreadable asset is rethrown unchecked, so the open call that
                    // triggered creation fails.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 所有诗词类型，每种一次
     */
    public List<String> getTypes() {
        List<String> list = new ArrayList<>();
        try (SQLiteDatabase db = mHelper.getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT DISTINCT type FROM poem", null)) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    public List<Poem> queryPoemsByType(String type) {
        return queryPoems("type", type);
    }

    public List<Poem> queryPoemsByAuthor(String author) {
        return queryPoems("author", author);
    }

    // column只取上面两个固定的列名，值作为参数传入
    private List<Poem> queryPoems(String column, String value) {
        List<Poem> list = new ArrayList<>();
        try (SQLiteDatabase db = mHelper.getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT title, author, type, content FROM poem WHERE " + column + " = ?", new String[]{value})) {
            while (cursor.moveToNext()) {
                list.add(new Poem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return list;
    }
}
