/*
 * Shows a list of saved photos in a full-screen pager, starting at the position passed in the
 * arguments, with a page transition picked at random each time the view is created. A tap on any
 * page slides the top and bottom toolbars out or back. Page changes keep currentPosition and the
 * "n/total" label in step, and the share, delete and edit buttons all act on the photo at
 * currentPosition. Deleting removes the file, the list entry and the gallery record, and the
 * viewer closes when nothing is left.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.BaseActivity;
import com.Evtezo.CandyFaceFilters.adapters.PhotoPagerAdapter;
import com.Evtezo.CandyFaceFilters.model.ParcelItem;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;
import java.util.ArrayList;

public class PhotoViewFragment extends Fragment {

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.toolbar)
    View toolbar;

    @BindView(R.id.toolbarBottom)
    View toolbarBottom;

    @BindView(R.id.txtPhotoPos)
    TextView txtPhotoPos;

    /**
     * currentPosition is the photo the buttons act on and is kept in step by the page listener;
     * transitionStyle is read by PhotoPageTransformer.
     */
    private int currentPosition, startPosition, transitionStyle;
    /**
     * Reused buffer for the position label.
     */
    private StringBuffer positionText;
    private ArrayList<ParcelItem> photos;

    private PhotoPagerAdapter photoAdapter;
    private com.Evtezo.CandyFaceFilters.utils.AppUtils appUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        ((BaseActivity) getActivity()).getSupportActionBar().hide();

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_photo_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The arguments must carry "pos" and the "list" of photos; the list is changed in place on
        // delete.
        startPosition = getArguments().getInt("pos");
        photos = getArguments().getParcelableArrayList("list");
        appUtils = com.Evtezo.CandyFaceFilters.utils.AppUtils.getInstance();

        positionText = new StringBuffer();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        appUtils.getDisplayMetrics(getActivity());

        // PhotoPageTransformer's switch handles styles 1, 2 and 3.
        transitionStyle = appUtils.randomBetween(1, 3);
        // a tap on a page shows or hides both toolbars
        if (photoAdapter == null)
            photoAdapter = new PhotoPagerAdapter(getActivity(), photos, new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    float offset;
                    ViewPropertyAnimator animator;
                    // A toolbar at translation 0 is showing, so both slide out, the top one up by
                    // its height and the bottom one down by its own; otherwise both return to 0.
                    if (toolbar.getTranslationY() == 0) {
                        offset = 0;
                        toolbar.animate().translationY(-toolbar.getHeight());
                        animator = toolbarBottom.animate();
                        offset = toolbarBottom.getHeight();
                    } else {
                        offset = 0;
                        toolbar.animate().translationY(0);
                        animator = toolbarBottom.animate();
                    }
                    animator.translationY(offset);

                }
            });
        // The adapter is built only once per fragment instance and reattached when the view is
        // recreated, since onDestroyView only detaches it.
        mPager.setAdapter(photoAdapter);
        mPager.addOnPageChangeListener(pageChangeListener);
        // Keeps up to three pages on each side of the current one alive.
        mPager.setOffscreenPageLimit(3);
        // Jumps to the start photo without animation; currentPosition is then set to match.
        mPager.setCurrentItem(startPosition, false);
        mPager.setPageTransformer(false, new PhotoPageTransformer());

        currentPosition = startPosition;

        OverScrollDecoratorHelper.setUpOverScroll(mPager);

    }


    @Override
    public void onDestroyView() {
        mPager.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Rebuilds the label from the 1-based position and the count, so position 0 of 5 gives "1/5".
     */
    private void updatePositionText() {

        if (positionText.length() > 0) {
            positionText.delete(0, positionText.length());
        }
        positionText.append(currentPosition + 1);
        positionText.append("/");
        positionText.append(photos.size());

        txtPhotoPos.setText(new String(positionText));
    }

    /**
     * Wired by the binding to the back, share, delete and edit buttons.
     */
    @OnClick
    protected void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnBack:
                getActivity().onBackPressed();
                break;

            case R.id.btnShare:
                ParcelItem item = photos.get(currentPosition);
                // The item's name is passed as the image path.
                appUtils.shareImage(getActivity(), item.getName(), null);
                break;

            case R.id.btnDelete:
                showDeleteDialog();
                break;

            case R.id.btnEdit:
                // Hands the current photo's name to StaticImageEditFrag through replaceFragment.
                item = photos.get(currentPosition);
                ((BaseActivity) getActivity()).replaceFragment(StaticImageEditFrag.class.getName(),
                        HomeFrag.class.getName(), StaticImageEditFrag.createArguments(item.getName(), null));

                break;
        }
    }

    private void showDeleteDialog() {


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.do_you_want_to_delete));

        builder.setMessage(getString(R.string.this_photo_will_deleted_permanently));

        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The item is captured before it is removed, so its name is still available for
                // the gallery removal after the list changes.
                ParcelItem item = photos.get(currentPosition);
                BitmapLoader.getInstance().deleteFile(item.getName());
                photos.remove(item);
                mPager.getAdapter().notifyDataSetChanged();

                BitmapLoader.getInstance().removeFromGallery(getActivity().getContentResolver(), new File(item.getName()));
                // The pager moves onto a remaining photo and relabels it; with none left the
                // viewer closes.
                if (photos.isEmpty())
                    getActivity().onBackPressed();

            }
        });

        builder.show();

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrolled(int position, float positionOffset,
                      int positionOffsetPixels) {

            // Fires on every scroll frame with the index of the leftmost visible page, so the
            // label tracks a drag as well as settled selections.
            currentPosition = position;

            updatePositionText();
        }

        public void onPageScrollStateChanged(int state) {

        }

        public void onPageSelected(int position) {

            currentPosition = position;

            updatePositionText();
        }
    };


    /**
     * position is the page's offset from the centre in page widths: 0 is centred, -1 is one page
     * to the left, and 1 is one page to the right.
     */
    public class PhotoPageTransformer implements ViewPager.PageTransformer {
        public void transformPage(View view, float position) {

            switch (transitionStyle) {
                case 1:
                    // Fade
                    if (position < -1) {
                        view.setAlpha(0);

                    } else if (position <= 1) {
                        if (position <= 0) {

                            // Alpha drops linearly with distance, so -0.25 gives 0.75.
                            view.setAlpha(position + 1);

                        } else {

                            view.setAlpha(1 - position);

                        }


                    } else {
                        // This page is way off-screen to the right.
                        view.setAlpha(0);
                    }
                    break;

                case 2:
                    // Alpha falls with distance while the content scrolls by the same fraction of
                    // the width. Both branches reduce to width times position, so a 1000-pixel
                    // page at -0.3 gets scrollX -300 and alpha 0.7.
                    view.setAlpha(1 - Math.abs(position));
                    view.setScrollX(position < 0 ? -(int) (view.getWidth()
                            * -position) : position > 0 ? (int) (view
                            .getWidth() * position) : 0);
                    break;

                case 3:

                    // Slide
                    if (position <= -1 || position >= 1) {
                        // Pages a full width or more away are pushed further out and hidden.
                        view.setTranslationX(view.getWidth() * position);
                        view.setAlpha(0);

                    } else if (position == 0) {
                        view.setTranslationX(view.getWidth() * position);
                        view.setAlpha(1);

                    } else {
                        // This page is moving out of view
                        view.setTranslationX(view.getWidth() * -position);
                        // The translation above cancels the pager's own offset, so the page stays
                        // in place and only fades: at 0.4 of a 1000-pixel width it shifts by -400
                        // and has alpha 0.6.
                        view.setAlpha(1 - Math.abs(position));
                    }
                    break;
            }
        }
    }

}
