/*
 * Robolectric tests drive the app's shared screens (photo chooser, cropper, upload grid, web
 * pages, image viewers and two dialog screens) by opening each with an Intent through AppRun and
 * clicking its views. To play the other app's part, a test reads the next started Intent, writes a
 * JPEG with AppRun.jpeg and hands the result back through shadowOf(...).receiveResult, which
 * reaches the screen's onActivityResult. photoSelect builds the chooser Intent that three tests
 * share, draw renders a window so overlays get laid out, and findWebView searches a view tree.
 * After every test, AppRun.idle(0) runs in @After.
 */
package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.service.activity.PhotoShowActivity;
import net.talsatix.service.activity.WebDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** Picking and cropping photos, web pages, image viewers and the dialog screens. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensJobsTest {

    /** The photo chooser as the company verification screen opens it (no photo yet, raw picture). */
    private static Activity photoSelect() throws Exception {
        AppRun.server();
        Intent intent = new Intent(AppRun.app(), PhotoSelectActivity.class);
        intent.putExtra("photoname", "");
        intent.putExtra("needrawpic", true);
        return AppRun.open(intent);
    }

    @After
    public void runWhatTheLastTapLeft() throws Exception {
        // Running this in @After lets work queued by a test's final click run inside that test
        // rather than spilling into the next one.
        AppRun.idle(0);
    }

    /** Draws the screen as the display would (views lay out their overlays while drawing). */
    private static void draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a root that has not been laid out
        // still gets a 1x1 bitmap through Math.max.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The bitmap is thrown away; only the side effects of draw matter, such as views laying
        // out their overlays.
        root.draw(new Canvas(bitmap));
    }

    // pick a photo from the gallery; a compressed copy goes back to the caller.
    @Test
    public void pickPhotoFromGallery() throws Exception {
        Activity select = photoSelect();
        AppRun.click(select, R.id.btnPickPhoto);
        // getNextStartedActivity takes the recorded Intent off the queue, so a later call sees the
        // next started screen, or null if there is none.
        Intent pick = shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The file name matters: the copy sent back keeps it, as the check on the cache folder
        // below shows.
        File picked = AppRun.jpeg(new File(AppRun.app().getFilesDir(), "gallery/IMG_0051.jpg"), 1600, 1200, Color.RED);
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        File returned = new File(shadowOf(select).getResultIntent().getData().getPath());
        // The copy has the same name as the gallery file but lives in
        // StorageDirs.getCacheFolder(), so the caller never gets the gallery original.
        assertEquals(new File(StorageDirs.getCacheFolder(), "IMG_0051.jpg"), returned);
        assertNotNull(BitmapFactory.decodeFile(returned.getPath()));
    }

    // the upload screens pick through the photo-picker stand-in (the system picker); the copy shows in the grid and opens in PhotoShowActivity.
    @Test
    public void pickerStandInFeedsAnUploadScreen() throws Exception {
        AppRun.signIn("13900005101", "pass1234");
        Intent intent = new Intent(AppRun.app(), noship.activity.ContractUploadActivity.class);
        intent.putExtra("waybill_no", "YD5101");
        Activity upload = AppRun.open(intent);
        AppRun.idle(0);
        GridView grid = upload.findViewById(R.id.gv_image);
        // Clicking item 0 of the fresh grid starts the picker; after one pick the count is 2 and
        // item 0 is the copy's file path.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        AppRun.idle(0);
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File picked = AppRun.jpeg(new File(AppRun.app().getFilesDir(), "gallery/CONTRACT_1.jpg"), 2160, 3840, Color.RED);
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The copy appears in the grid only after some delay, so the count is polled through
        // AppRun.until with a 5000 limit rather than checked once.
        assertTrue(AppRun.until(() -> grid.getAdapter().getCount() == 2, 5000));
        String copy = (String) grid.getAdapter().getItem(0);
        Bitmap shrunk = BitmapFactory.decodeFile(copy);
        // The 2160 by 3840 source comes back 1080 wide, half its width, which shows the copy was
        // shrunk before it reached the grid.
        assertEquals(1080, shrunk.getWidth());

        // The copy now sits at position 0, and clicking it opens the viewer on a one-image list,
        // hence the page label 1/1.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Activity show = AppRun.next();
        assertEquals(PhotoShowActivity.class, show.getClass());
        assertEquals("1/1", ((TextView) show.findViewById(R.id.tvPageNumber)).getText().toString());
    }

    // on the Xiaomi HM phones the app crops the picked photo itself, in CutPhotoActivity.
    @Test
    public void pickAndCropInCutPhoto() throws Exception {
        // These two build values select the branch where the chooser starts CutPhotoActivity
        // itself instead of finishing with the pick.
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setDevice("HM2014811");
        Activity select = photoSelect();
        AppRun.click(select, R.id.btnPickPhoto);
        Intent pick = shadowOf(select).getNextStartedActivity();
        File picked = AppRun.jpeg(new File(AppRun.app().getFilesDir(), "gallery/IMG_0052.jpg"), 800, 600, Color.RED);
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // After the pick, the chooser stays open and its next started Intent targets
        // CutPhotoActivity.
        Intent cutIntent = shadowOf(select).getNextStartedActivity();
        assertEquals(CutPhotoActivity.class.getName(), cutIntent.getComponent().getClassName());
        Activity cut = AppRun.open(cutIntent);
        // Drawing before pressing ok gives the crop screen a laid-out frame, as the draw helper's
        // comment explains.
        draw(cut);
        AppRun.click(cut, R.id.ok);
        assertTrue(cut.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(StorageDirs.getPhotoTmpPath());
        assertNotNull(cropped);
        // Equal width and height show that the crop written to the temp path is square.
        assertEquals(cropped.getWidth(), cropped.getHeight());

        shadowOf(select).receiveResult(cutIntent, Activity.RESULT_OK, null);
        assertTrue(select.isFinishing());
        assertEquals(Uri.parse("file://" + StorageDirs.getPhotoTmpPath()), shadowOf(select).getResultIntent().getData());
    }

    // taking a photo needs the camera permission; with it, the capture goes back to the caller.
    @Test
    public void takePhotoNeedsCameraPermission() throws Exception {
        Activity select = photoSelect();
        AppRun.click(select, R.id.btnTakePhoto);
        // Without the CAMERA permission the click only shows this toast and starts no activity,
        // which the null check confirms.
        assertEquals("拍照失败,拍照功能未授权", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(select).getNextStartedActivity());

        // Granting the permission on the shadow application makes the second click go on to the
        // capture Intent.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.CAMERA);
        AppRun.click(select, R.id.btnTakePhoto);
        Intent capture = shadowOf(select).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT tells the camera app where to write, which is why the test writes the JPEG
        // at the temp path itself.
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera app writes its picture where the chooser told it to.
        AppRun.jpeg(new File(StorageDirs.getPhotoTmpPath()), 1200, 1600, Color.RED);
        // A cancelled capture leaves the chooser open; only the OK result that follows finishes it
        // with the temp path's Uri.
        shadowOf(select).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertTrue(!select.isFinishing());
        shadowOf(select).receiveResult(capture, Activity.RESULT_OK, null);

        assertTrue(select.isFinishing());
        assertEquals(Uri.fromFile(new File(StorageDirs.getPhotoTmpPath())), shadowOf(select).getResultIntent().getData());
        assertNotNull(BitmapFactory.decodeFile(StorageDirs.getPhotoTmpPath()));
    }

    // the legal notice on the login screen opens in WebActivity.
    @Test
    public void loginLegalNoticeOpensWebPage() throws Exception {
        AppRun.server();
        Activity login = AppRun.open(new Intent(AppRun.app(), LoginActivity.class));
        // The license link on the login screen starts WebActivity, checked through AppRun.next()
        // instead of the started Intent.
        AppRun.click(login, R.id.activity_login_user_license);
        Activity web = AppRun.next();
        assertEquals(WebActivity.class, web.getClass());
        assertTrue(AppRun.texts(web).contains("法律声明及隐私政策"));
        WebView view = web.findViewById(R.id.webView);
        // getLastLoadedUrl shows which page the WebView was given, without the page being fetched.
        assertEquals("http://www.freight-portal.example/Agreement/mobile_notice.html", shadowOf(view).getLastLoadedUrl());
    }

    // an article from the Services tab opens in WebDetailActivity, titled by the page, with sharing.
    @Test
    public void articleOpensInWebDetail() throws Exception {
        AppRun.server();
        Intent intent = new Intent(AppRun.app(), WebDetailActivity.class);
        // The two literals only join into one URL; the WebView must load the joined string
        // unchanged, as asserted below.
        intent.putExtra("url", "http://www.freight-portal.example/article?id=7" + "&app=1");
        intent.putExtra("image_url", "http://www.freight-portal.example/a7.jpg");
        intent.putExtra("description", "长江水位");
        intent.putExtra("article_title", "长江航运");
        intent.putExtra("share", true);
        Activity detail = AppRun.open(intent);
        // With share set to true, the screen shows the share text checked here.
        assertTrue(AppRun.texts(detail).contains("分享"));
        // The WebView is found by walking the window's views rather than by id.
        WebView view = findWebView(detail.getWindow().getDecorView());
        assertEquals("http://www.freight-portal.example/article?id=7&app=1", shadowOf(view).getLastLoadedUrl());

        // Calling onReceivedTitle by hand acts as the page reporting its title; the screen then
        // shows that title text.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "长江航运周报");
        assertTrue(AppRun.texts(detail).contains("长江航运周报"));
    }

    /**
     * Depth-first search that returns the first WebView in child order and null when the tree has
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // a verification photo opens in PhotoShowActivity, as ShowPersonAuthInfo opens it.
    @Test
    public void photoShowShowsTheImage() throws Exception {
        AppRun.server();
        // The path of this 640 by 400 JPEG is the single entry of imageList, so the page label
        // reads 1/1.
        File photo = AppRun.jpeg(new File(AppRun.app().getFilesDir(), "photo/idcard.jpg"), 640, 400, Color.RED);
        ArrayList<String> imageList = new ArrayList<>();
        imageList.add(photo.getPath());
        Intent intent = new Intent(AppRun.app(), PhotoShowActivity.class);
        intent.putStringArrayListExtra("imageList", imageList);
        Activity show = AppRun.open(intent);
        assertEquals("1/1", ((TextView) show.findViewById(R.id.tvPageNumber)).getText().toString());
        // The image loads with some delay; the wait ends once full_image is visible and holds a
        // drawable, up to the 5000 limit.
        assertTrue(AppRun.until(() -> {
            View image = show.findViewById(R.id.full_image);
            return image != null && image.getVisibility() == View.VISIBLE
                    && ((android.widget.ImageView) image).getDrawable() != null;
        }, 5000));
        // retry staying GONE shows that the load did not fail.
        assertEquals(View.GONE, show.findViewById(R.id.retry).getVisibility());
    }

    // ImageShowActivity is DEAD (nothing opens it): started from its manifest entry, at its second photo.
    @Test
    public void imageShowStartsAtTheGivenPhoto() throws Exception {
        AppRun.server();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(AppRun.jpeg(new File(AppRun.app().getFilesDir(), "photo/a.jpg"), 100, 100, Color.RED).getPath());
        photos.add(AppRun.jpeg(new File(AppRun.app().getFilesDir(), "photo/b.jpg"), 100, 100, Color.RED).getPath());
        // With two photos and currentitem 1, the zero-based index of the second photo, the label
        // reads 2/2.
        Intent intent = new Intent(AppRun.app(), ImageShowActivity.class);
        intent.putStringArrayListExtra("photos", photos);
        intent.putExtra("currentitem", 1);
        Activity show = AppRun.open(intent);
        assertEquals("2/2", ((TextView) show.findViewById(R.id.tvPageNumber)).getText().toString());
        // The ivReturn button finishes the viewer.
        AppRun.click(show, R.id.ivReturn);
        assertTrue(show.isFinishing());
    }

    // DlgMsgActivity and DialogAlert are DEAD: started from their manifest entries; they hand back the caller's data.
    @Test
    public void dialogScreensReturnTheirAnswer() throws Exception {
        AppRun.server();
        // DlgMsgActivity takes its title, content and button label from extras, and mStrExtData is
        // handed back untouched on OK.
        Intent msg = new Intent(AppRun.app(), DlgMsgActivity.class);
        msg.putExtra("mStrTitle", "提示");
        msg.putExtra("mStrContent", "上传成功");
        msg.putExtra("mStrExtData", "order-53");
        msg.putExtra("mStrOkTitle", "知道了");
        Activity dlg = AppRun.open(msg);
        assertTrue(AppRun.texts(dlg).contains("上传成功"));
        // The OK button's text comes from mStrOkTitle.
        assertEquals("知道了", ((TextView) dlg.findViewById(R.id.btnOk)).getText().toString());
        AppRun.click(dlg, R.id.btnOk);
        assertEquals(Activity.RESULT_OK, shadowOf(dlg).getResultCode());
        assertEquals("order-53", shadowOf(dlg).getResultIntent().getStringExtra("mStrExtData"));

        // No mStrContent is given, so the content view is hidden, as the GONE check shows.
        Intent ask = new Intent(AppRun.app(), DialogAlert.class);
        ask.putExtra("mStrTitle", "删除照片");
        ask.putExtra("mStrExtData", "photo-2");
        Activity alert = AppRun.open(ask);
        assertTrue(AppRun.texts(alert).contains("删除照片"));
        assertEquals(View.GONE, alert.findViewById(R.id.tvContent).getVisibility());
        // The negative button finishes with RESULT_CANCELED; the positive one returns RESULT_OK
        // with mStrExtData.
        AppRun.click(alert, R.id.btnNegative);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(alert).getResultCode());

        // Each click finishes the dialog, so it is opened again from the same Intent for the next
        // case.
        alert = AppRun.open(ask);
        AppRun.click(alert, R.id.btnPositive);
        assertEquals(Activity.RESULT_OK, shadowOf(alert).getResultCode());
        assertEquals("photo-2", shadowOf(alert).getResultIntent().getStringExtra("mStrExtData"));

        // An empty mStrNegativeTitle hides the negative button and shows vLeftNull in its place.
        ask.putExtra("mStrNegativeTitle", "");
        alert = AppRun.open(ask);
        assertEquals(View.GONE, alert.findViewById(R.id.btnNegative).getVisibility());
        assertEquals(View.VISIBLE, alert.findViewById(R.id.vLeftNull).getVisibility());
    }
}
