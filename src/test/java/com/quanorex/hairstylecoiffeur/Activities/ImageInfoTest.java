/*
 * Drives activity_image_info in Robolectric through intents built like the launcher's, and checks
 * the page counter, the pager's pages, saving a picture after the storage permission is granted or
 * denied, the share dialog's targets and the drawer's items. controller builds the intent for a
 * start index and leaves the activity unstarted; open runs the whole lifecycle and idles the main
 * looper so that work posted during setup has run; counter reads the position text. save is shared
 * by two tests; it drives the permission round trip and returns the one file written.
 */
package com.quanorex.hairstylecoiffeur.Activities;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanorex.hairstylecoiffeur.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageInfoTest {
    /**
     * Must match the names in assets/pictures in their listed order, because
     * launcherOpensViewerAtFirstPicture compares it with what the launcher sends.
     */
    static final ArrayList<String> PICTURES = new ArrayList<>(Arrays.asList("style1.png", "style2.jpg", "style3.jpg"));

    static ActivityController<activity_image_info> controller(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity_image_info.class);
        intent.putStringArrayListExtra("Image_List", PICTURES);
        intent.putExtra("Selected_Image_Index", index);
        // Returns the controller unstarted so a test can stop after create, as
        // bannerShowsWhenItsLoadFinishes does.
        return Robolectric.buildActivity(activity_image_info.class, intent);
    }

    static activity_image_info open(int index) {
        activity_image_info screen = controller(index).setup().get();
        // Runs the messages posted to the main thread during setup, such as ad load results,
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static String counter(activity_image_info screen) {
        return ((TextView) screen.findViewById(R.id.total_imgs)).getText().toString();
    }

    @Test
    public void launcherOpensViewerAtFirstPicture() {
        activity_main launcher = Robolectric.buildActivity(activity_main.class).setup().get();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(activity_image_info.class.getName(), started.getComponent().getClassName());
        assertEquals(PICTURES, started.getStringArrayListExtra("Image_List"));
        assertEquals(0, started.getIntExtra("Selected_Image_Index", -1));
        assertTrue(launcher.isFinishing());
        activity_image_info screen = Robolectric.buildActivity(activity_image_info.class, started).setup().get();
        // Index 0 of three pictures gives a counter of 1 and 3, so the position is shown
        // one-based.
        assertEquals("1 من 3", counter(screen));
        assertEquals("style1.png", screen.ImageName);
    }

    @Test
    public void upFinishesScreen() {
        activity_image_info screen = open(0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bannerShowsWhenItsLoadFinishes() {
        // Only create runs and the looper isn't idled, so the banner's load result, which is
        // posted to the main thread, hasn't arrived yet.
        activity_image_info screen = controller(0).create().get();
        View adsPanel = screen.findViewById(R.id.adsPanel);
        assertEquals(View.GONE, adsPanel.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, adsPanel.getVisibility());
    }

    @Test
    public void pagerShowsSelectedPictureAndFollowsPaging() {
        activity_image_info screen = open(1);
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals("2 من 3", counter(screen));
        // getItem(1) is the fragment for index 1, whose view exists after setup; style2.jpg
        // decodes at its own size of 400 by 300.
        View page = ((activity_image_info.Adapter) pager.getAdapter()).getItem(1).getView();
        Bitmap shown = ((BitmapDrawable) ((ImageView) page).getDrawable()).getBitmap();
        assertEquals(400, shown.getWidth());
        assertEquals(300, shown.getHeight());

        // Paging to index 2 must update both the counter and the picture that save writes, here
        // style3.jpg.
        pager.setCurrentItem(2);
        assertEquals("3 من 3", counter(screen));
        File saved = save(screen);
        // The file keeps the picture's format: .jpg here, and .png for style1.png in
        // saveAfterGrantWritesPictureAndScansIt.
        assertTrue(saved.getName().endsWith(".jpg"));
        // style3.jpg is 900x700; loadImage samples it down by 4.
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(225, written.getWidth());
        assertEquals(175, written.getHeight());
    }

    /** Presses save without the permission, grants it as the system dialog would, and returns the file written. */
    static File save(activity_image_info screen) {
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Hairstyle Coiffeur");
        // Only the public DCIM folder is created. The gallery folder itself must not exist yet, so
        // a null listing proves nothing was written before the grant.
        gallery.getParentFile().mkdirs();
        screen.findViewById(R.id.btn_save).performClick();
        // A click made without the permission must only request it, with request code 33.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(33, request.requestCode);
        assertNull(gallery.list());
        // Grants the permission to the app, then delivers the reply to the screen by hand, as the
        // system dialog would after the user allows it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(33, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // One file with the hairstyle_ prefix; it is returned so callers can check its extension
        // and contents.
        File[] files = gallery.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("hairstyle_"));
        return files[0];
    }

    @Test
    public void saveAfterGrantWritesPictureAndScansIt() {
        activity_image_info screen = open(0);
        File saved = save(screen);
        assertTrue(saved.getName().endsWith(".png"));
        // The first broadcast after the write must ask the media scanner to index the saved file,
        // so the picture appears in gallery apps.
        Intent scan = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertEquals("تم حفظ الصورة بنجاح", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveDeniedAsksAgainUnlessToldNotTo() {
        activity_image_info screen = open(0);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // When a rationale is to be shown, a denial leads the screen to request the permission
        // again with the same code.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        screen.onRequestPermissionsResult(33, storage, denied);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(33, request.requestCode);

        // "Don't ask again": the denial returns at once, so asking again would loop.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], false);
        // Getting the same request object back means no new request was made.
        screen.onRequestPermissionsResult(33, storage, denied);
        assertSame(request, shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void shareTargetsSendTheWrittenPicture() {
        activity_image_info screen = open(0);
        screen.findViewById(R.id.btn_share).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sharing first writes the current picture to image.png in the app's private files folder,
        // and every target must send that file.
        Uri stream = Uri.fromFile(screen.getFileStreamPath("image.png"));
        assertTrue(screen.getFileStreamPath("image.png").length() > 0);
        int[] buttons = {R.id.btn_facebook_messanger, R.id.btn_facebook, R.id.btn_whatsapp, R.id.btn_share};
        String[] packages = {"com.facebook.orca", "com.facebook.katana", "com.whatsapp", null};
        for (int i = 0; i < buttons.length; i++) {
            dialog.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(screen).getNextStartedActivity();
            // The first two buttons address a fixed package directly; WhatsApp and the generic
            // share go through a chooser that wraps the send intent.
            if (i >= 2) {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            assertEquals("image/*", sent.getType());
            assertEquals(stream, sent.getParcelableExtra(Intent.EXTRA_STREAM));
            // Each share text ends with the app's store link.
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.quanorex.hairstylecoiffeur"));
        }

        // From here on, startActivity fails when no installed activity handles the intent, so the
        // Facebook send cannot start and a toast is shown instead.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.btn_facebook).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Facebook  not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOfMissingPictureTellsUserAndOffersNoTarget() {
        // No index extra is given and the only name has no asset behind it, so the picture can't
        // be written for sharing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity_image_info.class);
        intent.putStringArrayListExtra("Image_List", new ArrayList<>(Arrays.asList("missing.jpg")));
        activity_image_info screen = Robolectric.buildActivity(activity_image_info.class, intent).setup().get();
        screen.findViewById(R.id.btn_share).performClick();
        // No share dialog opens, and a toast is shown instead.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("تعذر مشاركة الصورة", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerItemsStartTheirIntents() {
        activity_image_info screen = open(0);
        ListView list = screen.findViewById(R.id.listView);
        // There are four drawer items: row 0 shows its count, while row 1 has a count of 0 and
        // hides it, as ListAdapter does.
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("برامجنا", ((TextView) row.findViewById(R.id.nav_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.nav_count).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.nav_count).getVisibility());

        // The expected data for each item in order: the store's apps page, the market rating page,
        // a chooser sharing plain text (null), and the Facebook page.
        String[] opened = {"https://play.google.com/store/apps", "market://details?id=com.quanorex.hairstylecoiffeur", null, "https://www.facebook.com/"};
        for (int i = 0; i < opened.length; i++) {
            // A null view is passed; the click reaches the drawer's item listener by position.
            list.performItemClick(null, i, i);
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (opened[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                Intent text = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("text/plain", text.getType());
                assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.quanorex.hairstylecoiffeur"));
            } else {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(opened[i], started.getDataString());
            }
        }
    }

    @Test
    public void ratingFallsBackToStorePageWithoutMarketApp() {
        activity_image_info screen = open(0);
        String page = "https://play.google.com/store/apps/details?id=com.quanorex.hairstylecoiffeur";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https store page resolves to an activity. With checks on, the market URI has no
        // handler, so the rating item must fall back to that page.
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        ((ListView) screen.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        assertEquals(page, shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
