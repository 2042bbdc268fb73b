/*
 * Inflates the poetry layout, looks up its banner frame and RecyclerView by id, and exposes them
 * as fields alongside the LinearLayout root that getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R;

/**
 * The views of layout poetry, as view binding would generate them.
 */
public final class PoetryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout adaptiveBanner;
    public final RecyclerView rvMain;

    private PoetryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout lacks an id, so both fields rely on the poetry
        // layout keeping these ids.
        this.adaptiveBanner = rootView.findViewById(R.id.adaptiveBanner);
        this.rvMain = rootView.findViewById(R.id.rvMain);
    }

    public static PoetryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that it is added only when asked; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.poetry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PoetryBinding((LinearLayout) root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
