/*
 * Holds the exit screen's views: the root layout, the frame that takes the banner, and the two
 * buttons, all passed in ready-made because the class has no inflate method.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The views of layout back_press_fragg, as view binding would generate them.
 */
public final class BackPressFraggBinding {
    public final LinearLayout root;
    public final FrameLayout adLayout;
    public final Button exitBtn;
    public final Button sureBtn;

    public BackPressFraggBinding(LinearLayout root, FrameLayout adLayout, Button exitBtn, Button sureBtn) {
        this.root = root;
        this.adLayout = adLayout;
        this.exitBtn = exitBtn;
        this.sureBtn = sureBtn;
    }
}
