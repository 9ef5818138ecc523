/*
 * Holds one news item as plain public fields, each a String, the publish date included.
 */
package news;

/**
 * One news item of NewsListResponse.
 */
public class NewsEntity {
    public String newsID;
    public String title;
    public String link;
    public String description;
    public String imgUrl;
    public String author;
    public String pubDate;
    public String category;
}
