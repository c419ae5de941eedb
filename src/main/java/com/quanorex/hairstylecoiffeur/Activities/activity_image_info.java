/*
 * Shows a swipeable pager of images stored under the app's pictures/ assets, and lets the user
 * save the visible image to a public gallery folder or share it. The intent supplies the name list
 * and the starting index. setupViewPager keeps ImageName pointing at the visible page, and the
 * save and share buttons read it at click time. loadImage copies the named asset into app-specific
 * external storage and decodes a downsampled bitmap. galleryAddPic writes that bitmap under DCIM,
 * and share writes it to a private file that send intents attach. A banner and an interstitial ad
 * are requested in onCreate, and several actions call displayInterstitial, which shows the
 * interstitial only once it has loaded.
 */
package com.quanorex.hairstylecoiffeur.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quanorex.hairstylecoiffeur.Adapters.ListAdapter;
import com.quanorex.hairstylecoiffeur.R;
import com.quanorex.hairstylecoiffeur.coreData.navItem;
import com.quanorex.hairstylecoiffeur.coreData.sharedData;
import com.quanorex.hairstylecoiffeur.fragments.fragment_image_pager_item;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class activity_image_info extends AppCompatActivity {
    /**
     * Bitmap shared by the save and share paths; each call to loadImage replaces it, and every
     * share target listener recycles it after sending.
     */
    Bitmap btm;
    /**
     * Asset file names, relative to pictures/, taken from the intent; their order sets the page
     * order.
     */
    ArrayList<String> Image_List;
    /**
     * Name of the image on the visible page; it is set only inside setupViewPager, so it stays
     * null when the layout has no pager.
     */
    String ImageName;
    private InterstitialAd interstitial;
    TextView cat_name, total_imgs;
    /**
     * Page to open first; getIntExtra falls back to 0 when the extra is absent.
     */
    int Selected_Image_Index;
    DrawerLayout mDrawerLayout;
    ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Both titles are cleared so the action bar does not show the activity label once the
        // toolbar becomes the support action bar.
        toolbar.setTitle("");
        actionBar.setTitle("");
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);

        // Enable Back button
        actionBar.setDisplayHomeAsUpEnabled(true);
        TextView title = findViewById(R.id.Title);
        title.setVisibility(View.GONE);

        // The interstitial is requested once per activity; clicks made before it finishes loading
        // show no ad.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.full_Ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        final ImageButton btn_share = findViewById(R.id.btn_share);

        final ImageButton btn_save = findViewById(R.id.btn_save);
        btn_save.setVisibility(View.VISIBLE);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayInterstitial();
                // Runtime storage permission exists only from API 23; older devices hold it from
                // install time, so they save straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(activity_image_info.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 33 must match the case in onRequestPermissionsResult, which
                        // finishes the save when the user grants access; returning here defers the
                        // save until then.
                        ActivityCompat.requestPermissions(activity_image_info.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                33);
                        return;
                    } else {
                        // ImageName is read at click time, so the image saved is the one on the
                        // page the user is looking at.
                        btm = loadImage(ImageName);
                        galleryAddPic(btm);
                    }
                } else {
                    btm = loadImage(ImageName);
                    galleryAddPic(btm);
                }

            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(ImageName);
            }
        });

        Intent intent = getIntent();

        // getStringArrayListExtra returns null when the extra is missing.
        Image_List = intent.getStringArrayListExtra("Image_List");
        Selected_Image_Index = intent.getIntExtra("Selected_Image_Index", 0);

        final ViewPager pager = findViewById(R.id.pager);


        // The pager, the counter and ImageName are only set up when the layout contains a pager
        // view.
        if (pager != null) {
            setupViewPager(pager);
        }
        setupNavDrawer();
        LoadAds();


    }

    /**
     * Writes the image to one private file before the dialog opens, so all four share targets
     * attach the same file. A later share overwrites it, because the name depends only on the
     * extension.
     */
    public void share(String Image) {
        displayInterstitial();

        final Dialog share = new Dialog(activity_image_info.this);
        share.requestWindowFeature(Window.FEATURE_NO_TITLE);
        share.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        share.setContentView(R.layout.share_dialog);

        final ImageView btn_sharefacebook = share.findViewById(R.id.btn_facebook);
        final ImageView btn_share = share.findViewById(R.id.btn_share);
        final ImageView btn_sharewhatsapp = share.findViewById(R.id.btn_whatsapp);
        final ImageView btn_sharemessenger = share.findViewById(R.id.btn_facebook_messanger);

        final String appPackageName = getPackageName();
        btm = loadImage(Image);
        FileOutputStream fOut = null;
        String filename;
        // FOR SHARING
        if (Image.toLowerCase().endsWith(".png")) {
            filename = "image.png";
        } else {
            filename = "image.jpg";
        }

        try {
            // openFileOutput writes into the app's files directory; getFileStreamPath(filename)
            // resolves that same path when each target builds its intent.
            fOut = openFileOutput(filename, Context.MODE_WORLD_READABLE);

            if (Image.toLowerCase().endsWith(".png")) {
                // The quality value has no effect for PNG, which is lossless; JPEG here is written
                // at quality 100.
                btm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            } else {
                btm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            }
            fOut.flush();
            fOut.close();
            // The pixels are no longer needed once the file is written, since every intent
            // attaches the file, not the bitmap.
            btm.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            // Without the share file no target can send the image, so the dialog is not shown.
            Toast.makeText(getApplicationContext(), "تعذر مشاركة الصورة", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            // Runs after the normal close as well; closing a FileOutputStream that is already
            // closed has no effect, so this only matters when compress or flush threw.
            try {
                if (fOut != null) fOut.close();
            } catch (IOException ignored) {
            }
        }
        // Each of the three package-restricted targets sets a fixed package; if that app is
        // absent, startActivity throws ActivityNotFoundException and the user sees a toast instead
        // of a crash.
        btn_sharemessenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share.dismiss();
                displayInterstitial();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // A generic image type is used because the attached file may be PNG or JPEG.
                shareIntent.setType("image/*");
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "يمكنك تحميل تطبيق " + getResources().getString(R.string.app_name)
                        + "\t" + " من الرابط " + "https://play.google.com/store/apps/details?id=" + appPackageName);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getFileStreamPath(filename).getAbsolutePath())));
                // finalize the intent to share via Facebook Messenger
                shareIntent.setPackage("com.facebook.orca");
                try {
                    startActivity(shareIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Facebook Messenger not Installed", Toast.LENGTH_SHORT).show();
                }
                btm.recycle();
            }
        });

        // Share via any app
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share.dismiss();
                displayInterstitial();
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "يمكنك تحميل تطبيق " + getResources().getString(R.string.app_name)
                        + "\t" + " من الرابط " + "https://play.google.com/store/apps/details?id=" + appPackageName);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getFileStreamPath(filename).getAbsolutePath())));
                // No package is set, so the chooser lists every app that accepts an image send.
                startActivity(Intent.createChooser(shareIntent, "مشاركة مع"));
                btm.recycle();
            }
        });

        // Share via WhatsApp

        btn_sharewhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share.dismiss();
                displayInterstitial();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "يمكنك تحميل تطبيق " + getResources().getString(R.string.app_name)
                        + "\t" + " من الرابط " + "https://play.google.com/store/apps/details?id=" + appPackageName);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getFileStreamPath(filename).getAbsolutePath())));

                // finalize the intent to share via WhatsApp
                shareIntent.setPackage("com.whatsapp");
                try {
                    // Unlike the other restricted targets, this one also wraps its intent in a
                    // chooser.
                    startActivity(Intent.createChooser(shareIntent, "مشاركة مع"));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                }
                btm.recycle();
            }
        });
        btn_sharefacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share.dismiss();
                displayInterstitial();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "يمكنك تحميل تطبيق " + getResources().getString(R.string.app_name)
                        + "\t" + " من الرابط " + "https://play.google.com/store/apps/details?id=" + appPackageName);

                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getFileStreamPath(filename).getAbsolutePath())));

                // finalize the intent to share via Facebook
                shareIntent.setPackage("com.facebook.katana");
                try {
                    startActivity(shareIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Facebook  not Installed", Toast.LENGTH_SHORT).show();
                }
                btm.recycle();
            }
        });


        // Back or a tap outside dismisses the dialog without sending anything.
        share.setCancelable(true);
        share.show();


    }


    /**
     * Copies the asset pictures/<Image> to a file, then decodes that file twice: once for its size
     * only, then at a reduced sample size. Returns null on any IOException, such as a missing
     * asset or unavailable storage.
     */
    public Bitmap loadImage(String Image) {

        AssetManager assets = getAssets();
        InputStream istr = null;
        OutputStream output = null;
        FileInputStream fis = null;
        Bitmap bitmap = null;

        try {

            Log.e("Image ID = ", "" + Image);
            istr = assets.open("pictures/" + Image);
            // getExternalFilesDir(null) is the app's own external directory; the folder name is
            // used exactly as written.
            File root = new File(getExternalFilesDir(null) + "/ANY FOLDER NAME/");
            Log.e("Image ID22 = ", "" + Image);
            // The result of mkdirs is ignored; an existing folder is kept, and the copy below
            // overwrites any earlier file of the same name.
            root.mkdirs();
            File outFile = new File(root, Image);
            output = new FileOutputStream(outFile);

            copyFile(istr, output);
            istr.close();

            output.flush();
            output.close();

            BitmapFactory.Options o = new BitmapFactory.Options();
            int scale = 1;
            // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
            // allocates no pixels.
            o.inJustDecodeBounds = true;
            fis = new FileInputStream(outFile.getAbsolutePath());
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            // Halve the size while both sides stay at least 150px
            int width = o.outWidth;
            int height = o.outHeight;
            // Example: a 1000x800 image halves to 500x400 (scale 2), then to 250x200 (scale 4);
            // the next halving would give 125, under 150, so the loop stops and the bitmap decodes
            // at about 250x200. An image under 300 on either side keeps scale 1.
            while (width / 2 >= 150 && height / 2 >= 150) {
                width /= 2;
                height /= 2;
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // The scale is always a power of two, which BitmapFactory applies as an exact
            // subsampling factor.
            o2.inSampleSize = scale;
            fis = new FileInputStream(outFile.getAbsolutePath());
            bitmap = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();


        } catch (IOException ignored) {
            return null;
        } finally {
            try {
                // The streams may already be closed by the normal path; closing them again is
                // harmless, and this covers an exception thrown part way through.
                if (istr != null) istr.close();
                if (output != null) output.close();
                if (fis != null) fis.close();
            } catch (IOException ignored) {
            }
        }

        return bitmap;
    }

    /**
     * Copies in 1 KB chunks until read returns -1 at end of stream; the caller owns and closes
     * both streams.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Builds the path DCIM/<app_name>/<imgs_path><yyyyMMdd_HHmmss>.<png|jpg> and creates only the
     * folder, not the file. Two saves within the same second produce the same path, and the second
     * overwrites the first.
     */
    private String ImageFilePath() {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String galleryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/"
                + getString(R.string.app_name);
        File dir = new File(galleryPath);
        // mkdir creates only the last folder level, so the public DCIM directory must already
        // exist.
        dir.mkdir();

        String SaveName;
        String Result;

        if (ImageName.toLowerCase().endsWith(".png")) {
            SaveName = galleryPath + "/" + getString(R.string.imgs_path) + timeStamp + ".png";
        } else {
            SaveName = galleryPath + "/" + getString(R.string.imgs_path) + timeStamp + ".jpg";
        }

        File file = new File(SaveName);

        Result = file.getAbsolutePath();
        Log.e("file created", "" + Result);
        return Result;
    }

    /**
     * Writes the bitmap to a new gallery file, then broadcasts a media scan so the file shows up
     * in gallery apps. A null bitmap or a write failure ends in the catch, which shows a failure
     * toast instead of the success one.
     */
    private void galleryAddPic(Bitmap bm) {

        File file = new File(ImageFilePath());

        OutputStream fOut = null;

        try {
            fOut = new FileOutputStream(file);

            if (ImageName.toLowerCase().endsWith(".png")) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            } else {
                // The gallery copy of a JPEG is written at quality 90, while the share copy uses
                // 100.
                bm.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            }

            fOut.flush();
            fOut.close();

            // Broadcasting a scan of the file's URI asks the media scanner to index it, which is
            // what lets gallery apps list the new image.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            if (file.exists()) {
                Log.e("1", "1");
            } else {
                Log.e("2", "2");
            }
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
            Toast.makeText(this.getApplicationContext(), "تم حفظ الصورة بنجاح", Toast.LENGTH_SHORT).show();


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.getApplicationContext(), "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
        } finally {
            try {
                if (fOut != null) fOut.close();
            } catch (IOException ignored) {
            }
        }
    }


    /**
     * Builds one pager fragment per name in Image_List, up front. Image_List must be non-null, and
     * Selected_Image_Index must be a valid index, because the counter and ImageName read from them
     * directly.
     */
    private void setupViewPager(ViewPager viewPager) {
        Adapter adapter = new Adapter(getSupportFragmentManager());
        for (int i = 0; i < Image_List.size(); i++) {
            fragment_image_pager_item fragment = new fragment_image_pager_item();
            Bundle args = new Bundle();
            args.putString("imageName", Image_List.get(i));
            fragment.setArguments(args);
            adapter.addFragment(fragment, "");
        }
        viewPager.setAdapter(adapter);
        // setCurrentItem runs before the listener is attached, so onPageSelected does not fire for
        // the first page; the counter and ImageName are therefore set by hand just below.
        viewPager.setCurrentItem(Selected_Image_Index);

        total_imgs = findViewById(R.id.total_imgs);
        // The counter is one-based: index 0 in a list of 5 shows 1 of 5.
        total_imgs.setText((Selected_Image_Index + 1) + " من " + Image_List.size());

        ImageName = Image_List.get(Selected_Image_Index);


        // Keep the current image name and the image counter in sync with the page
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ImageName = Image_List.get(position);
                total_imgs.setText((position + 1) + " من " + Image_List.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        progress_bar = findViewById(R.id.progress_bar);
        // The progress bar is hidden once all pages are attached.
        progress_bar.setVisibility(View.GONE);
    }

    public void RatingApp() {
        String url;
        String link_rating = "market://details?id=";
        String packageName = getPackageName();

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_rating + packageName));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            url = "https://play.google.com/store/apps/details?id=" + packageName;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        }
    }

    public void setupNavDrawer() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Swiping cannot open the locked drawer, and the button that would open it is hidden just
        // below.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        ImageButton option = findViewById(R.id.btn_home);
        option.setVisibility(View.GONE);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.END);
            }
        });

        final List<navItem> mList = new ArrayList<>();
        mList.add(new navItem("برامجنا", R.drawable.ic_menu, "+100"));
        mList.add(new navItem("تقييم التطبيق", R.drawable.ic_action_rate, "0"));
        mList.add(new navItem("مشاركة التطبيق", R.drawable.ic_action_share2, "0"));
        mList.add(new navItem("اتصل بنا", R.drawable.ic_action_fbook, "0"));


        ListAdapter adp = new ListAdapter(activity_image_info.this, R.layout.nav_list_item, mList);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adp);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mDrawerLayout.closeDrawers();
                // The click count lives in sharedData, not in this activity, and counts every
                // drawer click; an ad is attempted on every third one (3, 6, 9 …).
                sharedData.ClickCount++;
                if (sharedData.ClickCount % 3 == 0 && sharedData.ClickCount != 0) {
                    displayInterstitial();
                }
                // Positions follow the order of mList above: 0 more apps, 1 rate, 2 share the app,
                // 3 contact page.
                switch (position) {
                    case 0:
                        String url = getResources().getString(R.string.more_url);
                        Uri link = Uri.parse(url);
                        Intent i = new Intent(Intent.ACTION_VIEW, link);
                        startActivity(i);
                        // This case and case 2 try the interstitial again whatever the click count
                        // is.
                        displayInterstitial();
                        break;
                    case 1:
                        RatingApp();
                        break;
                    case 2:
                        displayInterstitial();
                        final String appPackageName = getPackageName(); // package name of the app
                        String info = "يمكنك تحميل تطبيق " + getResources().getString(R.string.app_name)
                                + "\t" + " من الرابط " + "https://play.google.com/store/apps/details?id=" + appPackageName;
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        // Only a text link is shared here, so the type is plain text, not an
                        // image.
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, info);
                        startActivity(Intent.createChooser(shareIntent, "مشاركة مع"));
                        break;

                    case 3:
                        Intent in = new Intent(Intent.ACTION_VIEW);
                        in.setData(Uri.parse(getResources().getString(R.string.facebook_url)));
                        startActivity(in);
                        break;
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id of the Up arrow enabled in onCreate; it acts like the back
        // key.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void LoadAds() {
        final LinearLayout adsPanel = findViewById(R.id.adsPanel);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached after loadAd is called, and the ad panel only becomes visible
        // in onAdLoaded.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                adsPanel.setVisibility(View.VISIBLE);
            }
        });

    }

    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
            Log.e("Ads 1 Display ", "Ads 1 Display");
        }
        Log.e("Ads 2 Display ", "Ads 2 Display");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case 33:
                // An empty grantResults means the request was interrupted, so nothing is saved.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Checks the permission again before saving, as a guard that it is still held.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    btm = loadImage(ImageName);
                    galleryAddPic(btm);

                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Permission Denied: ask again, unless the user chose not to be asked again
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            33);
                    return;
                }
                break;
        }

    }

    /**
     * Holds the pager's fragments, all created before the adapter is set; fragments and titles are
     * parallel lists that stay aligned by index because addFragment appends to both.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every title added in setupViewPager is an empty string.
            return mFragmentTitles.get(position);
        }


    }
}
