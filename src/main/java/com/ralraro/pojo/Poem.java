/*
 * Holds one poem row, set once by the constructor and only read afterwards.
 */
package com.ralraro.pojo;

public class Poem {
    private String title;
    private String author;
    private String type;
    /**
     * Poem body, which PoemDao fills from the content column.
     */
    private String text;

    public Poem(String title, String author, String type, String text) {
        this.title = title;
        this.author = author;
        this.type = type;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
