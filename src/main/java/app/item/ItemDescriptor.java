/*
 * Mutable holder of an item's type, subtype and count fields.
 */
package app.item;

public class ItemDescriptor {
    public int itemType;
    public int itemSubType;
    public int itemCount;
}
