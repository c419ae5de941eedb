/*
 * Inflates an ImageView, decodes the asset named by the imageName argument into it at full size,
 * and returns it as the page.
 */
package com.quanorex.hairstylecoiffeur.fragments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanorex.hairstylecoiffeur.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of the image pager: shows assets/pictures/<imageName> over the whole page.
 */
public class fragment_image_pager_item extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = (ImageView) inflater.inflate(R.layout.fragment_image_pager_item, container, false);
        try {
            // The arguments must hold imageName; if the asset can't be opened, the trace is
            // printed and the page shows an empty image.
            InputStream istr = getActivity().getAssets().open("pictures/" + getArguments().getString("imageName"));
            // Decodes without sampling, so the bitmap keeps the picture's own pixel size.
            image.setImageBitmap(BitmapFactory.decodeStream(istr));
            istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}
