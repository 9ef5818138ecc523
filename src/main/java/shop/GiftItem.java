/*
 * A serializable gift product with its id, title, image link and price, all set by the constructor
 * and left public.
 */
package shop;

/**
 * One product of GiftListEntity.
 */
public class GiftItem implements java.io.Serializable {
    public String productID;
    public String title;
    public String imageUrl;
    public int price;

    public GiftItem(String productID, String title, String imageUrl, int price) {
        this.productID = productID;
        this.title = title;
        this.imageUrl = imageUrl;
        this.price = price;
    }
}
