package com.quanorex.hairstylecoiffeur.Activities;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quanorex.hairstylecoiffeur.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as a tap on its icon does, and prints what the viewer shows.
 * Not a test: run it with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        activity_main launcher = Robolectric.buildActivity(activity_main.class).setup().get();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        activity_image_info screen = Robolectric.buildActivity(activity_image_info.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("counter: " + ((TextView) screen.findViewById(R.id.total_imgs)).getText());
        System.out.println("pictures: " + screen.Image_List);
    }
}
