/*
 * Home screen that hides the action bar and shows a horizontally scrolling showcase carousel plus
 * a row of buttons. Each carousel item or button records the chosen feature in the shared
 * FlagSettings object and then asks MainActivity to open the camera or gallery screen. The flags
 * are cleared when the view is built and again before each button action, so only the flags of the
 * latest choice are set. Button taps pass through a ClickGuard whose busy flag is cleared in
 * onResume. handleBackPress implements a two-press exit window timed by a Handler.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.BaseActivity;
import com.Evtezo.CandyFaceFilters.activities.MainActivity;
import com.Evtezo.CandyFaceFilters.adapters.ShowcaseAdapter;
import com.Evtezo.CandyFaceFilters.model.BrushRepository;
import com.Evtezo.CandyFaceFilters.model.FlagSettings;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.ClickGuard;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.Orientation;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

public class HomeFrag extends Fragment {
    @BindView(R.id.item_picker)
    DiscreteScrollView itemPicker;
    @BindView(R.id.topView)
    ImageView topView;

    /**
     * Obtained in onCreate. Its isBusy flag gates onClick and is cleared on each resume, so taps
     * are accepted again after returning to this screen.
     */
    private ClickGuard clickGuard;
    /**
     * True during the two-second window after a first back press; a second press inside that
     * window finishes the activity.
     */
    private boolean exitPressed;
    /**
     * Created in onCreate on the calling thread's looper and used to schedule resetExitRunnable.
     */
    private Handler handler;
    /**
     * Built on the first back press and reused afterwards, so repeated presses show the same toast
     * again instead of creating new ones.
     */
    private Toast toast;
    /**
     * Wraps adapter so the picker can scroll endlessly in both directions.
     */
    private InfiniteScrollAdapter pickerAdapter;
    ShowcaseAdapter adapter;

    // Ends the "press back again" window.
    private Runnable resetExitRunnable = new Runnable() {
        @Override
        public void run() {
            exitPressed = false;
        }
    };
    /**
     * The host must be a BaseActivity for the action-bar calls and a MainActivity for openScreen;
     * any other host throws ClassCastException at the cast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().hide();
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.app_name);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        itemPicker.setOrientation(Orientation.HORIZONTAL);
        // Clears flags left by an earlier choice. The carousel callback below only sets flags and
        // relies on this reset.
        FlagSettings.getInstance().reset();
        adapter = new ShowcaseAdapter(getActivity(), BrushRepository.getShowcaseItems(), new ActionCallback() {
            @Override
            public void onAction(Object data) {
                // data is the value ShowcaseAdapter passes back and must be an Integer; null would
                // throw when unboxed. Values 0, 1 and 6 set body flags, 2 to 5 set beauty flags
                // and 7 the brush. Any other value sets nothing but still opens the gallery.
                switch ((Integer) data) {
                    case 0:
                        FlagSettings.getInstance().setOpenBody(true);
                        FlagSettings.getInstance().setOpenMaleAbs(true);
                        break;
                    case 1:
                        FlagSettings.getInstance().setOpenBody(true);
                        FlagSettings.getInstance().setOpenFemaleAbs(true);

                        break;
                    case 2:
                        FlagSettings.getInstance().setOpenBeauty(true);
                        FlagSettings.getInstance().setOpenMakeup(true);
                        break;
                    case 3:
                        FlagSettings.getInstance().setOpenBeauty(true);
                        FlagSettings.getInstance().setOpenHairDye(true);
                        break;
                    case 4:
                        FlagSettings.getInstance().setOpenBeauty(true);
                        FlagSettings.getInstance().setOpenSlim(true);
                        break;
                    case 5:
                        FlagSettings.getInstance().setOpenBeauty(true);
                        FlagSettings.getInstance().setOpenAcne(true);
                        break;
                    case 6:
                        FlagSettings.getInstance().setOpenBody(true);
                        FlagSettings.getInstance().setOpenSexyFigure(true);
                        break;
                    case 7:
                        FlagSettings.getInstance().setOpenBrush(true);
                        break;
                    default:
                        break;
                }
                ((MainActivity) getActivity()).openScreen("GALLERY");
            }
        });
        pickerAdapter = InfiniteScrollAdapter.wrap(adapter);
        itemPicker.setAdapter(pickerAdapter);
        // Items scale down toward 80% of their size as they move away from the centre slot.
        itemPicker.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
        return view;
    }

    /**
     * Runs before onCreateView, so clickGuard and handler exist before any click or back press can
     * reach them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clickGuard = ClickGuard.getInstance();
        handler = new Handler();
    }

    @Override
    public void onResume() {
        super.onResume();
        clickGuard.isBusy = false;
    }

    /**
     * Example: a press at 0 ms shows the toast and sets exitPressed, and resetExitRunnable clears
     * it at 2000 ms. A second press at 1500 ms therefore finishes the activity, while one at 2500
     * ms only starts a new window.
     */
    public void handleBackPress() {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), R.string.pressBackAgainToExit, Toast.LENGTH_SHORT);
        }
        toast.show();
        if (exitPressed) {
            getActivity().finish();
        } else {
            exitPressed = true;
        }
        handler.postDelayed(resetExitRunnable, 2000);
    }

    @OnClick({R.id.btnCamera, R.id.btnEdit, R.id.btnEffects, R.id.btnBeauty, R.id.btnBrush, R.id.btnStickers, R.id.btnPrivacy})
    void onClick(final View view) {
        // Ignores taps while the shared guard reports busy.
        if (clickGuard.isBusy) {
            return;
        }

        clickGuard.handleClick(view, new ActionCallback() {
            @Override
            public void onAction(Object data) {
                // Each screen button starts from cleared flags, sets exactly one, and then opens
                // CAMERA or GALLERY through MainActivity; the privacy button sets no flag.
                FlagSettings.getInstance().reset();
                switch (view.getId()) {
                    case R.id.btnCamera:
                        FlagSettings.getInstance().setOpenCamera(true);
                        ((MainActivity) getActivity()).openScreen("CAMERA");
                        break;
                    case R.id.btnEdit:
                        FlagSettings.getInstance().setOpenEditor(true);
                        ((MainActivity) getActivity()).openScreen("GALLERY");
                        break;
                    case R.id.btnEffects:
                        FlagSettings.getInstance().setOpenCameraFilters(true);
                        ((MainActivity) getActivity()).openScreen("CAMERA");
                        break;
                    case R.id.btnBeauty:
                        FlagSettings.getInstance().setOpenBeauty(true);
                        ((MainActivity) getActivity()).openScreen("GALLERY");
                        break;
                    case R.id.btnBrush:
                        FlagSettings.getInstance().setOpenBrush(true);
                        ((MainActivity) getActivity()).openScreen("GALLERY");
                        break;
                    case R.id.btnStickers:
                        FlagSettings.getInstance().setOpenStickers(true);
                        ((MainActivity) getActivity()).openScreen("GALLERY");
                        break;
                    case R.id.btnPrivacy:
                        Uri uri = Uri.parse("https://policy.example/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Starts the viewer only when some activity can handle ACTION_VIEW for the
                        // URI, which avoids ActivityNotFoundException when none is installed.
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }
}
