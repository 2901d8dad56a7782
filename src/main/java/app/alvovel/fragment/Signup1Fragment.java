/*
 * First signup step, collecting first and last name. The view is inflated once in onCreate and
 * onCreateView just returns it, so all fields exist as soon as the fragment is created.
 * checkValidation resets the error styling, then marks the first empty field. When both names are
 * filled, it stores them as "firstName" and "lastName" and moves the SignupActivity pager to index
 * 1. Signup2Fragment later reads those two preferences to build the display name.
 */
package app.alvovel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.alvovel.R;
import app.alvovel.activity.SignupActivity;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

import com.google.cloud.translate.Translate;

public class Signup1Fragment extends Fragment implements View.OnClickListener {
    Context context;
    View view;
    LinearLayout ll_first_name_error, ll_last_name_error;
    public EditText edt_first_name, edt_last_name;
    public TextView txt_first_name, txt_first_name_error, txt_last_name, txt_last_name_error, txtTitle, txtSubtitle;
    Translate translate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent in onCreate, so the same view instance is returned every
        // time onCreateView is called.
        view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_signup_1, null, false);
        setHasOptionsMenu(true);
        initialize();
        setView(view);
        setData();
        setListener();
        setColor();
    }

    private void initialize() {
        context = getContext();
        getTranslateService();
    }

    private void setView(View view) {
        ll_first_name_error = view.findViewById(R.id.ll_first_name_error);
        ll_last_name_error = view.findViewById(R.id.ll_last_name_error);
        edt_first_name = view.findViewById(R.id.edt_first_name);
        edt_last_name = view.findViewById(R.id.edt_last_name);
        txt_first_name = view.findViewById(R.id.txt_first_name);
        txt_first_name_error = view.findViewById(R.id.txt_first_name_error);
        txt_last_name = view.findViewById(R.id.txt_last_name);
        txt_last_name_error = view.findViewById(R.id.txt_last_name_error);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtSubtitle = view.findViewById(R.id.txtSubtitle);
    }

    private void setData() {
        txt_first_name_error.setText("Please enter first name");
        txt_last_name_error.setText("Please enter last name");
    }

    /**
     * Resets both fields to the normal look before checking, so earlier errors clear. Only the
     * first failing field is flagged: if both are empty, only the first-name error shows. Only an
     * exact empty string fails, so spaces count as a name.
     */
    public void checkValidation() {
        ll_first_name_error.setVisibility(View.GONE);
        ll_last_name_error.setVisibility(View.GONE);
        txt_first_name.setTextColor(context.getResources().getColor(R.color.black));
        txt_last_name.setTextColor(context.getResources().getColor(R.color.black));
        edt_first_name.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_medium_gray_5));
        edt_last_name.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_medium_gray_5));
        if (edt_first_name.getText().toString().equals("")) {
            txt_first_name.setTextColor(context.getResources().getColor(R.color.red));
            ll_first_name_error.setVisibility(View.VISIBLE);
            edt_first_name.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_red_5));
        } else if (edt_last_name.getText().toString().equals("")) {
            txt_last_name.setTextColor(context.getResources().getColor(R.color.red));
            ll_last_name_error.setVisibility(View.VISIBLE);
            edt_last_name.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_red_5));
        } else {
            // Stored untrimmed; Signup2Fragment joins them with a single space.
            MyPreference.setPreferenceValue(context, "firstName", edt_first_name.getText().toString());
            MyPreference.setPreferenceValue(context, "lastName", edt_last_name.getText().toString());
            ((SignupActivity) requireActivity()).viewPager.setCurrentItem(1);
        }
    }

    /**
     * Takes the translation client held by GlobalApplication instead of building one.
     */
    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }

    private void setColor() {

    }

    private void setListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    @Override
    public void onClick(View v) {

    }
}
