/*
 * Inflates its bound layout and creates an APIServer with the activity context on each view
 * creation. No data is loaded and no listeners are set, because the setup methods and onResume
 * have empty bodies.
 */
package app.alvovel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.alvovel.api.APIServer;
import app.alvovel.databinding.FragmentTempBinding;

public class TempFragment extends Fragment implements View.OnClickListener {
    private FragmentTempBinding binding;
    private Context context;
    APIServer apiServer;

    /**
     * Every call returns a new fragment with no arguments attached.
     */
    public static TempFragment getInstance(String type) {
        return new TempFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTempBinding.inflate(getLayoutInflater(), container, false);
        initViews();
        setData();
        setListener();
        setColor();
        return binding.getRoot();
    }

    private void initViews() {
        // Taken from the hosting activity, which is the context APIServer is built with.
        context = getActivity();
        apiServer = new APIServer(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    private void setListener() {

    }

    private void setColor() {

    }

    private void setData() {

    }
}
