/*
 * Keeps only the image name, title and long description of a feed item; the id and short
 * description given to the constructor are dropped.
 */
package app.core.view;

/**
 * One item of the news feed: its picture's file name, its title and its text (the feed's long
 * description; the list shows its first lines).
 */
public class NewsItem {
    public String image;
    public String title;
    public String description;

    public NewsItem(String id, String shortDescription, String longDescription, String title, String image) {
        this.image = image;
        this.title = title;
        this.description = longDescription;
    }
}
