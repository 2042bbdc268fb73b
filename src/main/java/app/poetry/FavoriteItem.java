/*
 * Holds one favourite entry: its id and its text.
 */
package app.poetry;

public final class FavoriteItem {

    public int favoriteId;

    public String hindiText;


}
