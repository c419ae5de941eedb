/*
 * Starts the image viewer on the first picture and then closes itself, so the launcher never stays
 * beneath the viewer.
 */
package com.quanorex.hairstylecoiffeur.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher: opens activity_image_info over the pictures in assets/pictures, at the first one.
 */
public class activity_main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = new Intent(this, activity_image_info.class);
            // The names under assets/pictures, in the asset manager's order; index 0 below selects
            // the first of them.
            intent.putStringArrayListExtra("Image_List", new ArrayList<>(Arrays.asList(getAssets().list("pictures"))));
            intent.putExtra("Selected_Image_Index", 0);
            startActivity(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even when listing fails, so in that case the app just closes.
        finish();
    }
}
