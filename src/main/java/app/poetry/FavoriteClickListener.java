/*
 * Toggles a card's favourite. It builds a FavoriteItem whose id is the card position and whose
 * text is the adapter's poem at that position, then asks the DAO whether that id is stored. It
 * then deletes or inserts the item, switching the heart icon before the write.
 */
package app.poetry;

import android.view.View;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.MainActivity;
import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R;

/**
 * Stores the tapped card's poem as a favourite keyed by its position, or removes it when it is
 * stored already; the heart switches before the write.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final PoetryAdapter owner;
    public final int position;
    public final PoetryAdapter.PoetryViewHolder item;

    public FavoriteClickListener(PoetryAdapter adapter, int position, PoetryAdapter.PoetryViewHolder item) {
        this.owner = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        FavoriteItem favorite = new FavoriteItem();
        favorite.favoriteId = position;
        favorite.hindiText = owner.poems[position];
        FavoriteDao favoriteDao = MainActivity.favoriteDatabase.favoriteDao();
        // Only a result of 1 counts as stored; any other value leads to an insert. The query runs
        // on the main thread, which the database builder in MainActivity allows.
        if (favoriteDao.isFavorite(position) == 1) {
            item.favoriteButton.setImageResource(R.drawable.ic_favorite_border);
            favoriteDao.delete(favorite);
        } else {
            item.favoriteButton.setImageResource(R.drawable.ic_fav_added);
            favoriteDao.insert(favorite);
        }
    }
}
