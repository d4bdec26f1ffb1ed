/*
 * Shows one image, loaded from a URL given at creation, inside a fragment. The URL travels through
 * the arguments Bundle: newInstance stores it, onCreate reads it back, onCreateView inflates the
 * layout and finds the image view, and onActivityCreated hands the URL to that view, so the view
 * must exist before the load runs.
 */
package com.syraren.mcy.patriarch.module.message.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class PictureFragment extends Fragment {
    private SWTImageView imageView;
    private String url;

    public static PictureFragment newInstance(String url) {

        PictureFragment fragment = new PictureFragment();
        Bundle bundle = new Bundle();
        // Keeping the URL in the arguments rather than only in a field lets it survive the
        // fragment being recreated by the system.
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments url stays null, and that null is later passed to loadPlainImage.
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_activity_item_picture_layout, parent, false);
        imageView = (SWTImageView) view.findViewById(R.id.imgPicture);

        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        imageView.loadPlainImage(url);
    }
}
