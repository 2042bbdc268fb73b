/*
 * Steps a poetry text view's background through the owning adapter's backgroundColors, one entry
 * per tap, wrapping to the first entry after the last.
 */
package app.poetry;

import android.view.View;

public final class ColorCycleClickListener implements View.OnClickListener {
    public int colorIndex;
    public final PoetryAdapter owner;
    public final PoetryAdapter.PoetryViewHolder item;

    public ColorCycleClickListener(PoetryAdapter adapter, PoetryAdapter.PoetryViewHolder item) {
        this.owner = adapter;
        this.item = item;
        this.colorIndex = 0;
    }

    @Override
    public void onClick(View view) {
        // The first tap uses entry 0, whatever background the view had before; index 9 with 9
        // entries wraps back to 0.
        item.poetryText.setBackgroundResource(owner.backgroundColors[colorIndex % owner.backgroundColors.length]);
        colorIndex++;
    }
}
