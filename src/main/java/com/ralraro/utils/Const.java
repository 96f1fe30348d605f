/*
 * Holds shared string keys, the author and type codes, the 1000 ms launch delay, and the database
 * name and version; interface fields are implicitly static and final.
 */
package com.ralraro.utils;

public interface Const {
    public String KEY_TYPE = "co.silence.type";
    public String KEY_AUTHOR = "com.ralraro.author";
    public String KEY_INDEX = "com.ralraro.SearchFgt";
    public String KEY_POEM = "com.ralraro.poem";
    public String SEARCH_RESULT = "com.ralraro.search";

    public int TYPE_AUTHOR = 1;
    public int TYPE_TYPE = 2;

    int DELAY_TIME = 1000;
    public static final String DB_NAME = "poem.db";
    public static final int DB_VERSION = 1;
}
