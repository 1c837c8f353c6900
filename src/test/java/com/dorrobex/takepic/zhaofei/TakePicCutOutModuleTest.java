/*
 * Robolectric tests that drive the crop flow end to end. A module call makes the host activity
 * start CameraActivity for a result, and the test builds that activity from the started intent. It
 * then feeds a picture from the album or a shadowed camera, clicks through crop and confirm, and
 * hands the activity's result back to the module. Each test checks the size of the written JPEG
 * against the crop rule for its content type, or checks the cancel path. The CAMERA permission is
 * granted before each test unless the test denies it.
 */
package com.dorrobex.takepic.zhaofei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dorrobex.ocr.ui.camera.CameraActivity;
import com.evraria.app.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TakePicCutOutModuleTest {
    /**
     * Host supplies the web view, the host activity and the recorded callbacks that the assertions
     * read.
     */
    private final Host host = new Host();
    private final TakePicCutOutModule module = new TakePicCutOutModule(host.webView);
    /**
     * Saved by startCamera so the activity's result can be handed back under the code the module
     * used.
     */
    private int requestCode;

    /** The device's camera: takePicture needs a running preview, stops it, and hands a real 1600×1200 JPEG back later. */
    @Implements(Camera.class)
    public static class ShadowCameraWithPicture extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Throwing when no preview runs makes a second shutter press fail the test unless
            // CameraActivity's takingPicture guard ignores it.
            if (!isPreviewing()) {
                throw new RuntimeException("takePicture failed");
            }
            // Stopping the preview means a preview has to run again before the next takePicture
            // succeeds.
            stopPreview();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Posting delivers the picture after the click returns, so the test has to idle the
            // main looper to receive it.
            new Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(out.toByteArray(), null));
        }
    }

    @Before
    public void grantCamera() {
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Writes a blank bitmap of the given size and format into the host's files directory.
     */
    private File image(String name, int w, int h, Bitmap.CompressFormat format) throws Exception {
        File file = new File(host.activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return file;
    }

    /** The host starts the screen that the module asked for. */
    private CameraActivity startCamera(String contentType) {
        // The intent the module started; checking its contentType ties the module call to the
        // expected crop mode.
        IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(contentType, started.intent.getStringExtra("contentType"));
        requestCode = started.requestCode;
        // setup runs create, start and resume, so onResume opens the camera.
        return Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
    }

    private void pick(CameraActivity camera, File file) {
        // The album click starts a GET_CONTENT intent, which is answered with the file's URI.
        camera.findViewById(R.id.album_button).performClick();
        IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals("image/*", pick.intent.getType());
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private void click(CameraActivity camera, int container, int button) {
        // The button is looked up inside one container because the crop and result stages share
        // the confirm id.
        camera.findViewById(container).findViewById(button).performClick();
    }

    /** Confirms the crop and the result; the host hands the result back; the written JPEG is decoded. */
    private Bitmap confirm(CameraActivity camera) throws Exception {
        // The first confirm crops and the second writes the file.
        click(camera, R.id.crop_container, R.id.confirm_button);
        click(camera, R.id.confirm_result_container, R.id.confirm_button);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        module.onActivityResult(requestCode, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue(host.last().getBoolean("status"));
        String path = host.last().getString("filePath");
        // The module's file lies in a baiduocr folder and is named by digits with a .jpg ending.
        assertTrue(path, path.matches(".*/baiduocr/\\d+\\.jpg"));
        return BitmapFactory.decodeFile(path);
    }

    @Test
    public void idCardBackFromTheAlbumIsCutToTheCardShape() throws Exception {
        host.call(module, "openIDCardCut", "{isCardFront:false}");
        CameraActivity camera = startCamera("IDCardBack");
        assertEquals(View.VISIBLE, camera.findViewById(R.id.album_button).getVisibility());
        pick(camera, image("photo.jpg", 1600, 1200, Bitmap.CompressFormat.JPEG));
        Bitmap card = confirm(camera);
        assertEquals(1600, card.getWidth());
        assertEquals(1009, card.getHeight());
    }

    @Test
    @Config(shadows = ShadowCameraWithPicture.class)
    public void bankCardFromTheCameraIsCutToTheCardShape() throws Exception {
        // isAlbumImport false hides the album button.
        host.call(module, "openCardCut", "{isAlbumImport:false}");
        CameraActivity camera = startCamera("bankCard");
        assertEquals(View.GONE, camera.findViewById(R.id.album_button).getVisibility());
        ImageView light = camera.findViewById(R.id.light_button);
        light.performClick();
        assertEquals(R.drawable.cut_bd_ocr_light_on, shadowOf(light.getDrawable()).getCreatedFromResId());
        light.performClick();
        assertEquals(R.drawable.cut_bd_ocr_light_off, shadowOf(light.getDrawable()).getCreatedFromResId());
        // Two quick presses: the second must be ignored, or the shadow throws because the first
        // press stopped the preview.
        camera.findViewById(R.id.take_photo_button).performClick();
        camera.findViewById(R.id.take_photo_button).performClick();
        // Runs the posted onPictureTaken.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1009, confirm(camera).getHeight());
    }

    @Test
    public void customCutTakesTheMaskShapeOrTheWholeRotatedPicture() throws Exception {
        File photo = image("photo.jpg", 1600, 1200, Bitmap.CompressFormat.JPEG);
        // The 300×100 mask has ratio 3, so the 1600-wide photo is cut to height round(1600 / 3) =
        // 533.
        File mask = image("mask.png", 300, 100, Bitmap.CompressFormat.PNG);
        host.call(module, "openCustomCut", "{maskViewPath:'" + mask.getAbsolutePath() + "'}");
        CameraActivity camera = startCamera("maskView");
        pick(camera, photo);
        Bitmap cut = confirm(camera);
        assertEquals(1600, cut.getWidth());
        assertEquals(533, cut.getHeight());

        // A mask path that does not resolve ends in the "general" mode that startCamera asserts,
        // so the whole picture is kept.
        host.call(module, "openCustomCut", "{maskViewPath:'fs://none.png'}");
        camera = startCamera("general");
        pick(camera, photo);
        // After rotation the whole picture is 1200×1600.
        click(camera, R.id.crop_container, R.id.rotate_button);
        Bitmap whole = confirm(camera);
        assertEquals(1200, whole.getWidth());
        assertEquals(1600, whole.getHeight());
    }

    @Test
    public void theCameraPermissionIsAskedForWhenNotGranted() throws Exception {
        // With the permission denied, creation asks for CAMERA, the shutter press finds no camera
        // and no toast appears.
        shadowOf(host.activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        host.call(module, "openIDCardCut", "{}");
        CameraActivity camera = startCamera("IDCardFront");
        assertEquals(Manifest.permission.CAMERA, shadowOf(camera).getLastRequestedPermission().requestedPermissions[0]);
        camera.findViewById(R.id.take_photo_button).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void undecodablePicturesStayOnTakePictureAndLeavingCancels() throws Exception {
        host.call(module, "openCardCut", "{}");
        CameraActivity camera = startCamera("bankCard");
        // The test expects this press under the default camera shadow to end in a toast with the
        // take-picture stage still shown.
        camera.findViewById(R.id.take_photo_button).performClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.take_picture_container).getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.crop_container).getVisibility());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());

        ShadowToast.reset();
        // A missing file fails to open, which goes through showCrop(null) to a toast.
        pick(camera, new File(camera.getFilesDir(), "missing.jpg"));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.take_picture_container).getVisibility());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());

        // Finishing with no result set gives RESULT_CANCELED; the module then reports "cancel" as
        // its only callback and leaves the baiduocr cache folder empty.
        camera.finish();
        module.onActivityResult(requestCode, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        assertEquals(1, host.callbacks.size());
        assertEquals("cancel", host.last().getString("msg"));
        assertEquals(0, new File(camera.getCacheDir(), "baiduocr").list().length);
    }
}
