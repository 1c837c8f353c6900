/*
 * Runs a three-stage flow of live camera preview, crop of a taken or album-picked picture, and
 * confirmation, with show keeping exactly one of the three stage containers visible. A picture
 * from onPictureTaken or onActivityResult passes through showCrop into the picture field. The
 * confirm button in the crop stage cuts picture with cropFrame into result, and the confirm button
 * in the result stage lets saveResult write it and finish with RESULT_OK. The camera is opened in
 * onResume once the CAMERA permission is held and released in onPause; the preview starts right
 * after opening and again when the surface is created.
 */
package com.dorrobex.ocr.ui.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorrobex.takepic.zhaofei.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照（或相册导入）→ 裁剪 → 确认，裁剪结果以 JPEG 写入 outputFilePath
 */
public class CameraActivity extends Activity implements View.OnClickListener, SurfaceHolder.Callback,
        Camera.PictureCallback {

    /**
     * Request code for the album pick; onActivityResult ignores results that arrive under any
     * other code.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Passed to requestPermissions; onRequestPermissionsResult starts the camera only for this
     * code.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    // 身份证、银行卡的宽高比 85.6mm × 54mm
    private static final float CARD_RATIO = 85.6f / 54;

    /**
     * File path from the "outputFilePath" extra; saveResult writes the JPEG here.
     */
    private String outputPath;
    /**
     * "general" keeps the whole picture, "maskView" crops to the mask's aspect ratio, and any
     * other value crops to CARD_RATIO; the value is also returned in the result intent.
     */
    private String contentType;
    /**
     * Decoded only when contentType is "maskView"; cropFrame reads its width and height for the
     * crop ratio.
     */
    private Bitmap maskBitmap;
    /**
     * The picture in the crop stage; the rotate button replaces it with a rotated copy.
     */
    private Bitmap picture;
    /**
     * Set only when the crop is confirmed; saveResult compresses it.
     */
    private Bitmap result;
    private Camera camera;
    /**
     * Mirrors the flash mode last set by toggleLight and picks the light button's icon.
     */
    private boolean lightOn;
    /**
     * Set when takePicture is called and cleared when a preview starts, so a second shutter press
     * is ignored while a capture is pending.
     */
    private boolean takingPicture;

    private View takePictureContainer;
    private View cropContainer;
    private View confirmResultContainer;
    private SurfaceView cameraView;
    private ImageView lightButton;
    private ImageView cropView;
    private ImageView displayImageView;

    /**
     * Asks for the CAMERA permission; the answer comes back in onRequestPermissionsResult.
     */
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public boolean onRequestPermission() {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_bd_ocr_activity_camera);
        outputPath = getIntent().getStringExtra("outputFilePath");
        contentType = getIntent().getStringExtra("contentType");

        takePictureContainer = findViewById(R.id.take_picture_container);
        cropContainer = findViewById(R.id.crop_container);
        confirmResultContainer = findViewById(R.id.confirm_result_container);
        cameraView = findViewById(R.id.camera_view);
        cameraView.getHolder().addCallback(this);
        lightButton = findViewById(R.id.light_button);
        cropView = findViewById(R.id.crop_view);
        displayImageView = findViewById(R.id.display_image_view);
        // Every button id is looked up in every container and ids a container lacks return null
        // and are skipped, so one listener serves all stages and onClick tells the stages apart by
        // id and by which container is visible.
        for (View container : new View[]{takePictureContainer, cropContainer, confirmResultContainer}) {
            for (int id : new int[]{R.id.take_photo_button, R.id.album_button, R.id.light_button, R.id.rotate_button,
                    R.id.cancel_button, R.id.confirm_button}) {
                View button = container.findViewById(id);
                if (button != null) {
                    button.setOnClickListener(this);
                }
            }
        }
        // The album button appears only when the caller passes isAlbumImport as true; it defaults
        // to hidden.
        boolean isAlbumImport = getIntent().getBooleanExtra("isAlbumImport", false);
        findViewById(R.id.album_button).setVisibility(isAlbumImport ? View.VISIBLE : View.GONE);
        // For mask crops the mask image from "maskViewPath" is drawn over the crop view, and its
        // size later sets the crop ratio.
        if ("maskView".equals(contentType)) {
            maskBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("maskViewPath"));
            ((ImageView) findViewById(R.id.crop_mask_view)).setImageBitmap(maskBitmap);
        }
        // Without the permission, onResume's startCamera returns early, and the camera is opened
        // from onRequestPermissionsResult after the user grants it.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionCallback.onRequestPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after creation and again when the activity returns from the album picker, reopening
        // a camera released in onPause.
        startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here frees the device camera; setting the field to null lets startCamera open
        // it again on the next resume.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, because a single permission is requested.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    private void startCamera() {
        // Keeps a second Camera.open from running while one camera is held, and skips opening
        // without the permission.
        if (camera != null || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        camera = Camera.open();
        startPreview();
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        // If attaching the surface throws, the preview does not start and takingPicture keeps its
        // value.
        try {
            camera.setPreviewDisplay(cameraView.getHolder());
            camera.startPreview();
            // Re-enables the shutter once a preview runs again, for example after cancel or a
            // failed decode.
            takingPicture = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Covers the case where the camera opened before its surface existed.
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A press is ignored when no camera is open or a capture is already pending.
        if (id == R.id.take_photo_button) {
            if (camera != null && !takingPicture) {
                takingPicture = true;
                camera.takePicture(null, null, this);
            }
        } else if (id == R.id.album_button) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        } else if (id == R.id.light_button) {
            toggleLight();
        } else if (id == R.id.rotate_button) {
            // Rotates 90 degrees clockwise with the width and height swapped, e.g. 1600×1200
            // becomes 1200×1600, and cropFrame later uses the new size.
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
            cropView.setImageBitmap(picture);
        } else if (id == R.id.cancel_button) {
            showTakePicture();
        } else if (cropContainer.getVisibility() == View.VISIBLE) {
            Rect frame = cropFrame();
            result = Bitmap.createBitmap(picture, frame.left, frame.top, frame.width(), frame.height());
            displayImageView.setImageBitmap(result);
            show(confirmResultContainer);
        } else {
            saveResult();
        }
    }

    /**
     * Does nothing without an open camera, so the torch state and icon change only while a camera
     * is held.
     */
    private void toggleLight() {
        if (camera == null) {
            return;
        }
        lightOn = !lightOn;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        lightButton.setImageResource(lightOn ? R.drawable.cut_bd_ocr_light_on : R.drawable.cut_bd_ocr_light_off);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The camera delivers JPEG bytes; a failed decode gives null, which showCrop turns into a
        // toast.
        showCrop(BitmapFactory.decodeByteArray(data, 0, data.length));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes leave the stage unchanged.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            // A stream that cannot be opened and a stream that does not decode both end in
            // showCrop(null).
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                showCrop(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                showCrop(null);
            }
        }
    }

    private void showCrop(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(this, "图片无法读取", Toast.LENGTH_SHORT).show();
            // Going back also restarts the preview so the user can try again.
            showTakePicture();
            return;
        }
        picture = bitmap;
        cropView.setImageBitmap(picture);
        show(cropContainer);
    }

    // 裁剪框：卡片为 85.6:54，遮罩取遮罩图的宽高比，居中且尽量大；general 为整张图
    private Rect cropFrame() {
        int w = picture.getWidth();
        int h = picture.getHeight();
        if ("general".equals(contentType)) {
            return new Rect(0, 0, w, h);
        }
        // Relies on maskBitmap having been decoded in onCreate for the "maskView" case.
        float ratio = "maskView".equals(contentType)
                ? (float) maskBitmap.getWidth() / maskBitmap.getHeight() : CARD_RATIO;
        // The frame is the largest one of this ratio that fits the picture. For a 1600×1200
        // picture with the card ratio (about 1.585): frameW = min(1600, 1902) = 1600 and frameH =
        // min(1200, 1009) = 1009, giving left 0 and top 95.
        int frameW = Math.min(w, Math.round(h * ratio));
        int frameH = Math.min(h, Math.round(w / ratio));
        int left = (w - frameW) / 2;
        int top = (h - frameH) / 2;
        return new Rect(left, top, left + frameW, top + frameH);
    }

    /**
     * If writing fails, the stack trace is printed and the activity stays on the confirm stage
     * without setting a result.
     */
    private void saveResult() {
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The result intent carries only contentType; the file path is not included.
        Intent data = new Intent();
        data.putExtra("contentType", contentType);
        setResult(RESULT_OK, data);
        finish();
    }

    private void showTakePicture() {
        show(takePictureContainer);
        startPreview();
    }

    /**
     * Exactly one container ends up VISIBLE and the other two GONE.
     */
    private void show(View container) {
        takePictureContainer.setVisibility(container == takePictureContainer ? View.VISIBLE : View.GONE);
        cropContainer.setVisibility(container == cropContainer ? View.VISIBLE : View.GONE);
        confirmResultContainer.setVisibility(container == confirmResultContainer ? View.VISIBLE : View.GONE);
    }
}
