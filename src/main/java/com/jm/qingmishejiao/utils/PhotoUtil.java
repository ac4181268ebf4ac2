package com.jm.qingmishejiao.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jm.core.common.tools.base.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Takes a picture with the camera app or picks one from the gallery app, optionally through the
 * system crop screen (square). The activity forwards its onActivityResult here; when the
 * picture is ready the listener gets it as a file in the app's Pictures folder and as a bitmap
 * of at most MAX_SIDE px. Cancelled or foreign results are ignored. Without a crop app the
 * picture is passed on uncropped.
 */
public class PhotoUtil {

    /** Request codes of this helper (the screens use 2, 3 and 4 for the media chooser). */
    public static final int REQUEST_CAMERA = 0x5101;
    public static final int REQUEST_GALLERY = 0x5102;
    public static final int REQUEST_CROP = 0x5103;

    private static final int MAX_SIDE = 1280;
    private static final int CROP_SIZE = 600;

    private final Activity activity;
    private boolean crop;
    private File cameraFile;
    private File cropFile;

    public PhotoUtil(Activity activity) {
        this.activity = activity;
    }

    /** Opens the camera app, which writes the picture into a new file of this helper. */
    public void takeCamera(boolean crop) {
        this.crop = crop;
        cameraFile = newFile("IMG_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = uriFor(cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The output goes in the ClipData too, so the camera app is granted access to it (the
        // platform would otherwise move it there itself and try to turn a file Uri into a
        // MediaStore entry).
        intent.setClipData(ClipData.newRawUri("", output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    /** Opens the gallery app to pick one picture. */
    public void choosePhoto(boolean crop) {
        this.crop = crop;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, OnPhotoBackListener listener) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (cameraFile != null && cameraFile.length() > 0) {
                    next(cameraFile, listener);
                }
                break;
            case REQUEST_GALLERY:
                if (data != null && data.getData() != null) {
                    File picked = copyToFile(data.getData());
                    if (picked != null) {
                        next(picked, listener);
                    }
                }
                break;
            case REQUEST_CROP:
                if (cropFile != null && cropFile.length() > 0) {
                    deliver(cropFile, listener);
                }
                break;
            default:
                break;
        }
    }

    /** Crops the picture first when asked to, else hands it over. */
    private void next(File file, OnPhotoBackListener listener) {
        if (!crop) {
            deliver(file, listener);
            return;
        }
        cropFile = newFile("CROP_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriFor(file), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        Uri output = uriFor(cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri("", output));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException noCropApp) {
            deliver(file, listener);
        }
    }

    private void deliver(File file, OnPhotoBackListener listener) {
        Bitmap bitmap = decode(file);
        // A file that is no picture reaches nobody.
        if (bitmap != null && listener != null) {
            listener.onSuccess(bitmap, file);
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No camera or gallery app on this device: nothing happens.
        }
    }

    private File newFile(String prefix) {
        return FileUtil.createFilesFile(activity, Environment.DIRECTORY_PICTURES,
                prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * A content Uri of the app's FileProvider ("<package>.fileprovider") when the manifest has
     * one, else a file Uri.
     */
    private Uri uriFor(File file) {
        try {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException noProvider) {
            return Uri.fromFile(file);
        }
    }

    /** Copies the picked picture into a file of this helper (null if it cannot be read). */
    private File copyToFile(Uri uri) {
        File file = newFile("PICK_");
        try {
            return FileUtil.copy(activity, uri, file) ? file : null;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The picture scaled down by powers of two until its long side is at most MAX_SIDE. */
    private static Bitmap decode(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public interface OnPhotoBackListener {
        void onSuccess(Bitmap bitmap, File file);
    }
}
