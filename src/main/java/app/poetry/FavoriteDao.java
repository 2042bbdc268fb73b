/*
 * Declares the favourite-list writes and an existence check by id.
 */
package app.poetry;

public interface FavoriteDao {
    void insert(FavoriteItem favoriteItem);
    void delete(FavoriteItem favoriteItem);
    int isFavorite(int favoriteId);
}
