package app.poetry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.MainActivity;

import databinding.BackPressFraggBinding;

/**
 * Inflates back_press_fragg and moves the activity's existing adView into this fragment's
 * adLayout.
 */
public class BackPressFragment extends androidx.fragment.app.n_2 {


    public BackPressFraggBinding binding;
    @Override
    public final View v(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view =inflater.inflate(com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.layout.back_press_fragg,container,false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) androidx.activity.m_2.u(view,
                com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.adLayout);
        if (adLayout != null) {
            missingId = com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.exit_btn;
            Button exitButton = (Button) androidx.activity.m_2.u(view,
                    com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.exit_btn);
            if (exitButton != null) {
                missingId = com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.sure_btn;
                Button sureButton = (Button) androidx.activity.m_2.u(view,
                        com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.sure_btn);
                if (sureButton != null) {
                    binding = new BackPressFraggBinding((LinearLayout) view, adLayout, exitButton, sureButton);
                    // The host from f() must be a MainActivity, otherwise this cast throws
                    // ClassCastException.
                    MainActivity activity= (MainActivity) f();

                    if(activity.adView!=null){
                        // A view can have only one parent, so adView is removed from its current
                        // one first. adLayout is emptied so it holds only that view.
                        ViewGroup adParent= (ViewGroup) activity.adView.getParent();
                        if(adParent!=null)
                        adParent.removeView(activity.adView);
                        ((FrameLayout) binding.adLayout).removeAllViews();
                        ((FrameLayout) binding.adLayout).addView(activity.adView);

                    }
                    return (LinearLayout) binding.root;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));


    }
}
