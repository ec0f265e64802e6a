/*
 * Shows one just-saved picture. The caller builds the argument bundle with createArguments.
 * onCreateView reads the path from that bundle and decodes the file scaled to fit the screen.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;

/**
 * Shows a picture that was just saved. SubActivity hosts it (openSubActivity with
 * createArguments).
 */
public class DoneFragment extends Fragment {
    private static final String KEY_PATH = "path";

    public static Bundle createArguments(String path) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATH, path);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_done, container, false);
        ImageView ivDone = (ImageView) view.findViewById(R.id.ivDone);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Needs arguments made by createArguments. decodeBitmap doubles its sample size until the
        // picture fits the display. For example, a 4000x3000 file on a 1080x1920 screen tries
        // sample 2 (2000 wide, still too wide) and then sample 4, giving 1000x750. An unreadable
        // file yields null and an empty ImageView.
        ivDone.setImageBitmap(BitmapLoader.getInstance().decodeBitmap(getArguments().getString(KEY_PATH),
                metrics.widthPixels, metrics.heightPixels));
        return view;
    }
}
