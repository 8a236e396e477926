/*
 * A gallery page built from its arguments. newInstance packs the asset path, texts, overlay flag
 * and display option into a Bundle, and onCreateView reads them back to fill the views. The photo
 * comes from the activity's shared ImageLoader, either at once or later through onLoaded. Taps and
 * long presses on the photo go to the hosting GalleryActivity.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One gallery page: the photo in an ImageViewTouch, with title and caption overlays.
 */
public final class PhotoViewerFragment extends Fragment implements BitmapLoadListener {

    static final String ASSET_PATH = "assetPath";
    static final String TITLE = "title";
    static final String CAPTION = "caption";
    static final String OVERLAYS_VISIBLE = "overlaysVisible";
    static final String DISPLAY_OPTION = "displayOption";

    ImageViewTouch imageView;
    TextView titleView;
    TextView captionView;

    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean overlaysVisible, int displayOption) {
        Bundle args = new Bundle();
        // The path stays in the arguments because GalleryActivity.onLongClick reads ASSET_PATH
        // from them to set the wallpaper.
        args.putString(ASSET_PATH, assetPath);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(OVERLAYS_VISIBLE, overlaysVisible);
        args.putInt(DISPLAY_OPTION, displayOption);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer, container, false);
        imageView = (ImageViewTouch) view.findViewById(R.id.photo_image);
        titleView = (TextView) view.findViewById(R.id.photo_title);
        captionView = (TextView) view.findViewById(R.id.photo_caption);
        titleView.setText(args.getString(TITLE));
        captionView.setText(args.getString(CAPTION));
        // This must come after the views are found, because setOverlaysVisible changes titleView
        // and captionView.
        setOverlaysVisible(args.getBoolean(OVERLAYS_VISIBLE));

        // The host must be a GalleryActivity; any other activity makes this cast throw.
        GalleryActivity gallery = (GalleryActivity) getActivity();
        imageView.setOnClickListener(gallery);
        imageView.setOnLongClickListener(gallery);
        BitmapDrawable drawable = gallery.imageLoader.loadDrawable(args.getString(ASSET_PATH), this);
        // A non-null result is shown at once; otherwise the photo is set only when onLoaded is
        // called.
        if (drawable != null) {
            onLoaded(drawable);
        }
        return view;
    }

    /**
     * Display option 0 shows the title and the caption; any other value the title alone.
     */
    final void setOverlaysVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // With overlays hidden, both views are gone whatever the display option is.
        captionView.setVisibility(visible && getArguments().getInt(DISPLAY_OPTION) == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onLoaded(BitmapDrawable drawable) {
        imageView.setImage(drawable, null, false);
    }
}
