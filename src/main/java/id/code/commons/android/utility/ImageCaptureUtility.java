package id.code.commons.android.utility;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import id.code.commons.android.ExecutableCommand;
import id.code.commons.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Utility untuk memfasilitasi pengambilan gambar dari galeri atau kamera.
 */
public abstract class ImageCaptureUtility implements ExecutableCommand {
    public static final int IMAGE_QUALITY = 90;
    /**
     * This is the pixel bound used by resizeImage. Images larger on either side are scaled so
     * their width equals it.
     */
    public static final float IMAGE_SIZE = 1000;
    public static final int CAPTURE_MODE_IMAGE = 1;
    public static final int CAPTURE_MODE_VIDEO = 2;
    public static final int CAPTURE_MODE_VIDEO_AND_IMAGE = 3;
    private final Activity activity;
    private   final int requestCode;
    private Object          tag;
    private Handler         handler;
    @StringRes
    private int             progressDialogMessage    = R.string.loading;
    @StringRes
    private int             permissionDialogRationale;
    @StringRes
    private int             permissionDialogMessage;
    private ProgressDialog                  progressDialog;
    private int                             permissionRequestCode = -1;
    private PermissionUtility               permissionUtility;
    private ImageCaptureListener            listener;
    private PermissionUtility.RationaleListener permissionRationaleListener;
    private int             captureMode         = CAPTURE_MODE_IMAGE;
    private int             imageMaximumQuality = IMAGE_QUALITY;
    private float           imageMaximumSize    = IMAGE_SIZE;
    private boolean         showProgressDialog  = true;
    private boolean         resizeImageResult   = true;
    /**
     * Referensi ke instance ini untuk digunakan dari dalam nested class.
     */
    protected final ImageCaptureUtility _this               = this;

    private static File tempPath;

    private ImageCaptureUtility(Activity activity, ImageCaptureListener listener, int requestCode) {
        this.requestCode = requestCode;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Selalu panggil metode ini di {@link Activity#onActivityResult(int, int,
     * Intent)}.
     *
     * @param requestCode Kode request, digunakan untuk <em>filtering</em> di
     *                    dalam utility.
     * @param resultCode  Kode result, akan expect.
     * @param data        Nilai result dari Activity.
     * @return Nilai <strong>true</strong> jika data di konsumsi di dalam
     */
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed capture still counts as consumed, so the caller does not handle it
        // again. Only the progress dialog is closed, and the listener gets no callback.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK)
                parseActivityResult(data);
            else
                dismissProgressDialog();
            return true;
        }
        // Results for the permission request code are forwarded only when they succeed and carry
        // data. Any other outcome just closes the progress dialog, and the result is still
        // reported as consumed.
        if (requestCode == permissionRequestCode) {
            if (resultCode == Activity.RESULT_OK && permissionUtility != null && data != null)
                permissionUtility.onActivityResult(requestCode, resultCode, data);
            else
                dismissProgressDialog();
            return true;
        }
        return false;
    }

    /**
     * Selalu panggil metode ini di {@link Activity#onRequestPermissionsResult(int,
     * String[], int[])}.
     *
     * @param requestCode  Request code yang di daftarkan sebelumnya lewat {@link
     *                     PermissionUtility}.
     * @param permissions  Permissions yang diterima atau ditolak.
     * @param grantResults Hasil dari request permission yang di ajukan.
     * @return True bila permission harus di tangani oleh utility.
     */
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // This is forwarded only while a permission request is in progress, because
        // permissionUtility is null otherwise.
        if (requestCode == this.permissionRequestCode && permissionUtility != null) {
            permissionUtility.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return true;
        }

        return false;
    }

    /**
     * The utility's own request code is used so that onActivityResult can recognise the result.
     */
    protected void startActivityForResult(Intent intent) {
        listener.startActivityForResult(intent, requestCode);
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Pesan yang akan di tampilkan ketika menampilkan progress dialog.
     *
     * @return Resource id dari {@link String}.
     */
    @StringRes
    public int getProgressDialogMessage() {
        return progressDialogMessage;
    }

    /**
     * Menentukan apakah utility menampilkan progress dialog.
     *
     * @return True bila menampilkan progress dialog, false bila tidak.
     */
    public final boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    /**
     * Menentukan apakah utility akan mencoba size image bila gambar di temukan.
     * Video tidak akan di resize.
     *
     * @return True bila di resize, false bila tidak.
     */
    public final boolean resizeImageResult() {
        return resizeImageResult;
    }

    public final ImageCaptureUtility setProgressDialogMessage(@StringRes int progressDialogMessage) {
        this.progressDialogMessage = progressDialogMessage;
        return this;
    }

    public final ImageCaptureUtility setResizeImageResult(boolean resizeImageResult) {
        this.resizeImageResult = resizeImageResult;
        return this;
    }

    public final ImageCaptureUtility setShowProgressDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
        return this;
    }

    public final ImageCaptureUtility setPermissionRequestCode(int permissionRequestCode) {
        this.permissionRequestCode = permissionRequestCode;
        return this;
    }

    public final ImageCaptureUtility setPermissionDialogMessage(@StringRes int permissionDialogMessage) {
        this.permissionDialogMessage = permissionDialogMessage;
        return this;
    }

    public final ImageCaptureUtility setPermissionDialogRationale(@StringRes int permissionDialogRationale) {
        this.permissionDialogRationale = permissionDialogRationale;
        return this;
    }

    public final ImageCaptureUtility setPermissionRationaleListener(PermissionUtility.RationaleListener rationaleListener) {
        this.permissionRationaleListener = rationaleListener;
        return this;
    }

    public final ImageCaptureUtility setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
        return this;
    }

    public final ImageCaptureUtility setImageMaximumQuality(int imageMaximumQuality) {
        this.imageMaximumQuality = imageMaximumQuality;
        return this;
    }

    public final ImageCaptureUtility setListener(ImageCaptureListener listener) {
        this.listener = listener;
        return this;
    }

    public final ImageCaptureUtility setImageMaximumSize(float imageMaximumSize) {
        this.imageMaximumSize = imageMaximumSize;
        return this;
    }

    public final ImageCaptureUtility setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public final ImageCaptureUtility show() {
        onShow();
        return this;
    }

    public final ImageCaptureListener getListener() {
        return listener;
    }

    /**
     * Mendapatkan activity yang di gunakan utility.
     *
     * @return Activity yang di gunakan utility.
     */
    public final Activity getActivity() {
        return activity;
    }

    /**
     * Mendapatkan request code utility, digunakan untuk filtering.
     *
     * @return Request code utility.
     */
    public final int getRequestCode() {
        return requestCode;
    }

    protected Handler getHandler() {
        return handler;
    }

    /**
     * Menentukan tipe mime type dari sebuah file berbentuk video atau tidak.
     *
     * @param filePath File path yang akan di cek.
     * @return Nilai <strong>true</strong> bila mime type dari file tersebut
     * berbentuk video.
     */
    public boolean isVideoMimeType(String filePath) {
        // Check for video
        String              extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        MimeTypeMap         mime      = MimeTypeMap.getSingleton();
        String              type      = mime.getMimeTypeFromExtension(extension);
        // A missing or blank MIME type for the extension counts as not video.
        return !StringUtility.isNullOrWhiteSpace(type) && type.toLowerCase().startsWith("video");
    }

    /**
     * Menentukan tipe mime type dari sebuah file berbentuk video atau tidak.
     *
     * @param fileUri File uri yang akan di cek.
     * @return Nilai <strong>true</strong> bila mime type dari file tersebut
     * berbentuk video.
     */
    public boolean isVideoMimeType(Uri fileUri) {
        // The resolver may not know the type, and a null or blank type counts as not video.
        String type = activity.getContentResolver().getType(fileUri);
        return !StringUtility.isNullOrWhiteSpace(type) && type.toLowerCase().startsWith("video");
    }

    /**
     * Mendapatkan folder temporary environment.
     *
     * @param context {@link Context}.
     * @return Folder temporary environment.
     */
    public static File getTemporaryPath(Context context) {
        // The path is cached statically on first use. Later calls reuse it whatever context they
        // pass, including calls from the resize worker thread.
        if (tempPath == null)
            tempPath = new File(StorageUtility.combinePath(StorageUtility.getTempPath(context).getAbsolutePath()  ,   "capture").toString());
        return tempPath;
    }

    @Override
    public void onCommandExecuted(View v) {
        show();
    }

    protected void showProgressDialog() {
        // The null check stops a second dialog from stacking. Camera results call this again after
        // onShow has already shown one.
        if (isShowProgressDialog() && progressDialog == null)
            progressDialog = DialogUtility.showIndeterminateDialog(getActivity(),      getProgressDialogMessage());
    }

    /**
     * Menutup progress dialog jika ada.
     */
    public void dismissProgressDialog() {
        DialogUtility.dismiss(progressDialog);
        // Clearing the field lets the next showProgressDialog create a new dialog.
        progressDialog = null;
    }

    protected boolean onPermissionRequired(final String     permission,
                                           final Intent     data,
                                           final Exception  exception) {
        // A request code of -1 means no permission flow is configured. Returning false tells the
        // caller to report the error itself.
        if (permissionRequestCode == -1)
            return false;

        // Each call replaces any earlier PermissionUtility. The granted callback runs the subclass
        // retry first and only then drops the reference. A denial reports the original exception
        // to the listener.
        permissionUtility = new PermissionUtility(getActivity(),    new PermissionUtility.Listener() {
            @Override
            public void onPermissionGranted(PermissionUtility v) {
                _this.onPermissionGranted(permission,   data,   exception);
                _this.permissionUtility = null;
            }

            @Override
            public void onPermissionDenied(PermissionUtility v) {
                dismissProgressDialog();
                getListener().onImageCaptureError(_this,    exception);
            }
        },  permissionRationaleListener, permission,   permissionDialogRationale);
        permissionUtility.checkPermission(permissionDialogMessage,    permissionRequestCode);
        return true;
    }

    public static ImageCaptureUtility newGallery(Activity activity,   ImageCaptureListener listener,    int requestCode) {
        // The factories preset the gallery or camera permission texts. Callers can still override
        // them through the setters.
        return new GalleryBrowseUtility(activity,   listener,   requestCode)
                .setPermissionDialogRationale(R.string.permission_gallery_rationale)
                .setPermissionDialogMessage(R.string.permission_gallery_required);
    }

    public static ImageCaptureUtility newCamera(final Activity activity,  ImageCaptureListener listener,    int requestCode) {
        return new CameraCaptureUtility(activity,   listener,   requestCode)
                .setPermissionDialogRationale(R.string.permission_camera_rationale)
                .setPermissionDialogMessage(R.string.permission_camera_required);
    }

    /**
     * Menentukan rotasi gambar secara otomatis.
     *
     * @param filePath Full path sebuah file gambar.
     * @return Derajat rotasi sebuah file gambar.
     */
    public static int getImageRotation(String filePath)     throws IOException {
        ExifInterface exif  = new ExifInterface(filePath);
        // The default of 1 covers images without an orientation tag. Mirrored or transposed
        // orientations also fall through to 0.
        int           value = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,   1);
        switch (value) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                /*
                    Unknown metadata.
                 */
                return 0;
        }
    }

    /**
     * Melakukan resize image secara asynch (background thread).
     *
     * @param file     File image.
     * @param callback Callback function untuk image resize terpanggil ketika resize
     *                 selesai atau terdapat error.
     */
    protected void resizeImage(final File file, final ResizeImageCallback callback) {
        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                BitmapFactory.Options   options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                int height = options.outHeight;
                int width  = options.outWidth;
                // Resizing only happens when either side exceeds the maximum. Otherwise the
                // original file is returned, and deleteOriginalFile sees the same file and leaves
                // it in place.
                if (height > imageMaximumSize || width > imageMaximumSize) {
                    // The sample size is always a power of two. Example: a 4000x3000 image with a
                    // maximum of 1000 has half-sizes of 2000x1500. The loop doubles once to 2,
                    // then stops because 2000/2 is not above 1000. The image is decoded at
                    // 2000x1500 and the matrix below scales it the rest of the way.
                    options.inSampleSize    = calculateInSampleSize(options, (int) imageMaximumSize, (int) imageMaximumSize);
                    options.inJustDecodeBounds  = false;

                    Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    // If the full decode fails, the original file is handed back unchanged as a
                    // successful result.
                    if (bmp == null) return file;

                    // scaleHeight works out equal to scaleWidth, so the scale is uniform and only
                    // the width is brought to imageMaximumSize. Example: a decoded 2000x1500 image
                    // gives a ratio of 1.333, a scaled height of 750, and both factors 0.5, so the
                    // output is 1000x750. A 1500x2000 portrait decode gives factor 0.667 and an
                    // output of 1000x1333, so the height may stay above the maximum.
                    float   ratio         = bmp.getWidth() / (float) bmp.getHeight();
                    float   scaledHeight  = imageMaximumSize / ratio;

                    float scaleHeight   = scaledHeight / bmp.getHeight();
                    float scaleWidth    = imageMaximumSize / bmp.getWidth();

                    FileOutputStream fos = null;
                    File newFile = null;
                    try {
                        Matrix  matrix = new Matrix();
                                // Rotation is applied before scaling. Because the scale is
                                // uniform, the order does not change the output size.
                                matrix.postRotate(getImageRotation(file.getAbsolutePath()));
                                matrix.postScale(scaleWidth, scaleHeight);

                        Bitmap newBitmap = Bitmap.createBitmap(bmp,   0,  0,  bmp.getWidth(), bmp.getHeight(), matrix, false);
                                newFile  = new File(StorageUtility.combinePath(getTemporaryPath(activity).getAbsolutePath() ,   System.currentTimeMillis() + ".jpg").toString());
                        fos = new FileOutputStream(StorageUtility.createFile(newFile));
                        newBitmap.compress(Bitmap.CompressFormat.JPEG,  imageMaximumQuality,    fos);
                        fos.flush();
                        return newFile;
                    } catch (final Exception e) {
                        // doInBackground runs on a worker thread, so the error callback is posted
                        // to the main looper. This matches where onPostExecute delivers success.
                        new Handler(activity.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResizeImageError(file,   e);
                            }
                        });
                    } finally {
                        StreamUtility.close(fos);
                    }
                    // Bernilai null bila resize gagal.
                    return null;
                }
                return file;
            }

            int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
                final int   height      = options.outHeight;
                final int   width       = options.outWidth;
                int         inSampleSize = 1;

                if (height  > reqHeight || width > reqWidth) {
                    final int halfHeight    = height / 2;
                    final int halfWidth     = width / 2;
                    // Both halves must stay above the request. The sample size therefore stops
                    // growing as soon as either side would fall to the requested size.
                    while ((halfHeight  / inSampleSize) > reqHeight
                            && (halfWidth / inSampleSize)   > reqWidth)
                        inSampleSize *= 2;
                }
                return inSampleSize;
            }

            @Override
            protected void onPostExecute(File result) {
                // A null result means no resized file was created. The error path has already
                // notified the callback, so nothing more is done here.
                if (result != null)
                    callback.onResizeImageCompleted(file, result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static void deleteOriginalFile(Context context,   File original, File resized) {
        // Both the identity and the equality checks keep the original when resizing returned the
        // same file. With a null resized file, equals is false and the original is passed to
        // StorageUtility.deleteIfFileIsTemporary.
        if (original    !=  resized && !original.equals(resized))
            StorageUtility.deleteIfFileIsTemporary(context,   original);
    }

    /**
     * Helper function untuk melebarkan akses permission request. Dipanggil ketika
     * permission telah disetujui user dan menggagalkan proses permission yang
     * sebelumnya dipanggil.
     *
     * @param permission Permission akan dikabulkan.
     * @param data       Data intent dari aktivitas yang sebelumnya.
     * @param exception  Exception yang terpanggil ketika permission di tolak.
     */
    protected void onPermissionGranted(String permission,   Intent data,    Exception exception) {
    }

    /**
     * Helper function untuk mengeksekusi utility.
     */
    protected abstract void onShow();

    /**
     * Helper function untuk mem-parsing data intent yang di kembalikan dari
     * activity.
     *
     * @param data Data intent dari activity.
     */
    protected abstract void parseActivityResult(Intent data);

    /**
     * Mem-parse uri di sini, jika masih ada sisa kerjaan yang harus dilakukan,
     * donwload image dari gallery misalnya.
     *
     * @param uri Hasil uri berupa gambar.
     */
    public void parseUri(Uri uri) {
    }

    /**
     * Callback untuk meresize gambar.
     *
     */
    protected interface ResizeImageCallback {
        /**
         * Mendapat notifikasi apakah image sukses di resize.
         *
         * @param original Image original sebelum di resize.
         * @param resized  Image hasil resize.
         */
        void onResizeImageCompleted(File original, File resized);

        /**
         * Terjadi jika error saat mencoba meresize gambar.
         *
         * @param original  Image original.
         * @param exception Exception ketika error terjadi.
         */
        void onResizeImageError(File original, Exception exception);
    }

    /**
     * Descriptor untuk image capture utility untuk mendapat data event dari image
     * capture yang di execute.
     *
     */
    public interface ImageCaptureListener {
        /**
         * Di panggil ketika image berhasil di ambil dan  untuk selanjutnya.
         *
         * @param resized Image sudah di resize bila di perintahkan resize.
         */
        void onImageCaptureCompleted(ImageCaptureUtility util, File resized);

        /**
         * Exception ketika gagal mengambil gambar.
         *
         * @param exception Exception image capture.
         */
        void onImageCaptureError(ImageCaptureUtility util,  Exception exception);

        /**
         * Menjalankan activity untuk mengambil gambar dengan request code utility.
         */
        void startActivityForResult(Intent intent, int requestCode);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CaptureModes {
    }

    /**
     * Image capture utility untuk kamera. Di gunakan dengan bantuan metode
     * statis {@link #newCamera(Activity, ImageCaptureListener, int)}.
     */
    private static class CameraCaptureUtility extends ImageCaptureUtility {
        /**
         * This holds the camera output file between onShow and parseActivityResult. The resize
         * callbacks reset it to null once the result has been delivered.
         */
        private File tempImage;

        private CameraCaptureUtility(Activity activity, ImageCaptureListener listener, int requestCode) {
            super(activity,    listener,   requestCode);
        }

        @Override
        protected void onPermissionGranted(String permission,   Intent data,    Exception exception) {
            onShow();
        }

        @Override
        protected void onShow() {
            try {
                showProgressDialog();
                Intent  i           = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Context activity    = getActivity();
                        tempImage   = createTempFile(activity,   ".jpg");

                // These grant flags let the camera app write to and read the provider URI that
                // points at tempImage.
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (Build.VERSION.SDK_INT <= 19)
                    i.putExtra(MediaStore.EXTRA_OUTPUT,  Uri.fromFile(tempImage));
                else
                    i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                            activity.getApplicationContext().getPackageName() + ".provider", tempImage));
                startActivityForResult(i);
            } catch (SecurityException e)   {
                // A SecurityException here is taken as the CAMERA permission being missing. When a
                // permission request has started, the dialog and temp file are kept, and
                // onPermissionGranted calls onShow again, which creates a fresh temp file.
                if (!onPermissionRequired(Manifest.permission.CAMERA, null, e)) {
                    dismissProgressDialog();
                    StorageUtility.delete(tempImage);
                    getListener().onImageCaptureError(this, e);
                }
            } catch (IOException e) {
                dismissProgressDialog();
                StorageUtility.delete(tempImage);
                getListener().onImageCaptureError(this, e);
            }
        }

        @Override
        protected void parseActivityResult(Intent data) {
            // Without resizing, the camera temp file itself is handed to the listener.
            if (!resizeImageResult()) {
                dismissProgressDialog();
                getListener().onImageCaptureCompleted(this, tempImage);
            } else {
                showProgressDialog();
                super.resizeImage(tempImage, new ResizeImageCallback() {
                    @Override
                    public void onResizeImageCompleted(File original, File resized) {
                        deleteOriginalFile(getActivity(),   original,   resized);
                        dismissProgressDialog();
                        getListener().onImageCaptureCompleted(_this, resized);
                        tempImage = null;
                    }

                    @Override
                    public void onResizeImageError(File original, Exception exception) {
                        deleteOriginalFile(getActivity(),   original,   null);
                        dismissProgressDialog();
                        getListener().onImageCaptureError(_this, exception);
                        tempImage = null;
                    }
                });
            }
        }

    }

    /**
     * Image capture utility untuk galeri. Di gunakan dengan bantuan metode
     * statis {@link #newGallery(Activity, ImageCaptureListener, int)}.
     */
    private static class GalleryBrowseUtility extends ImageCaptureUtility {
        GalleryBrowseUtility(Activity activity, ImageCaptureListener listener, int requestCode) {
            super(activity,    listener,   requestCode);
        }

        @Override
        protected void onPermissionGranted(String permission,   Intent data,    Exception exception) {
            // The granted READ_EXTERNAL_STORAGE permission retries parsing with the same Intent,
            // which carries the original URI.
            parseActivityResult(data);
        }

        @Override
        protected void parseActivityResult(Intent data) {
            // A null result Intent closes the dialog without notifying the listener.
            if (data == null)
                dismissProgressDialog();
            else
                parseUri(data.getData());
        }

        @Override
        protected void onShow() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            // An unknown capture mode leaves the type unset on the intent.
            if (super.captureMode == CAPTURE_MODE_IMAGE)
                i.setType("image/*");
            else if (super.captureMode == CAPTURE_MODE_VIDEO)
                i.setType("video/mp4");
            else if (super.captureMode == CAPTURE_MODE_VIDEO_AND_IMAGE)
            {
                i.setType("*/*");
                i.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "image/*", "video/mp4" });
            }
            // The gallery picker shows no progress dialog until a URI comes back in parseUri.
            startActivityForResult(i);
        }

        @Override
        public void parseUri(final Uri uri) {
            /*
                Menampilkan progress dialog dan memulai proses
                download image menuju temporary file.
             */
            showProgressDialog();
            // This direct-file shortcut only applies when the URI path names an existing file
            // outside the app's own data directories. Other URIs go through the content query and
            // then a copy.
            File file = new File(uri.getPath());
            if (file.exists() && !isPrivateFile(file)) {
                downloadCompleted(file);
            } else {
                Cursor cursor = null;
                try {
                    // The DATA column is asked for a filesystem path that can be read directly
                    // instead of copying the content.
                    cursor = getActivity().getContentResolver().query(uri, FILE_PATH_COLUMNS, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(FILE_PATH_COLUMNS[0]);
                        if (columnIndex >=  0) {
                            String filePath = cursor.getString(columnIndex);
                            if (!StringUtility.isNullOrWhiteSpace(filePath)) {
                                file = new File(filePath);
                                if (file.exists() && !isPrivateFile(file)) {
                                    // A readable path is used in place. An unreadable one with
                                    // READ_EXTERNAL_STORAGE denied starts a permission request
                                    // carrying the URI. In both cases the method returns before
                                    // the copy below.
                                    if (file.canRead()) {
                                        downloadCompleted(file);
                                        return;
                                    } else if (ActivityCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.READ_EXTERNAL_STORAGE)  ==  PackageManager.PERMISSION_DENIED)
                                    {
                                        /*
                                            File ada tetapi tidak bisa dibaca karena
                                            permission read storage belum diberikan.
                                        */
                                        onPermissionRequired(Manifest.permission.READ_EXTERNAL_STORAGE, new Intent().setData(uri),  new SecurityException("open failed: " +
                                                "EACCES (Permission denied)"));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Query failures are only logged. Control falls through to copying the content
                    // stream.
                    Log.e("getImageData",   e.getMessage(), e);
                } finally {
                    StreamUtility.close(cursor);
                }
                /*
                    Selain itu, kita coba dengan metode download.
                 */
                new AsyncTask<Void, Void, File>() {
                    @Override
                    protected File doInBackground(Void... voids) {
                        InputStream             is      = null;
                        FileOutputStream        fos     = null;
                        boolean                 completed;
                        File                    resultFile  = null;
                        Exception               er          = null;
                        try {
                            byte[] buffer   = new byte[4096];
                            int    bytes;
                            completed = true;
                            // File-scheme URIs into the app's private data are refused here as
                            // well. The resulting FileNotFoundException goes through
                            // downloadFailed.
                            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                                    && isPrivateFile(new File(uri.getPath())))
                                throw new FileNotFoundException(uri.toString());
                            // The extension follows the resolver's MIME type. This lets
                            // downloadCompleted recognise videos by extension and skip resizing
                            // them.
                            boolean isVideo = isVideoMimeType(uri);
                            resultFile = createTempFile(getActivity(),  isVideo ? ".mp4" : ".jpg");
                            is  = getActivity().getContentResolver().openInputStream(uri);
                            fos = new FileOutputStream(resultFile);
                            // A null stream leaves an empty temp file, and that file is still
                            // returned as a successful copy.
                            if (is != null)
                                while ((bytes = is.read(buffer)) > 0)
                                    fos.write(buffer, 0, bytes);
                        } catch (Exception e) {
                            completed = false;
                            er  = e;
                        } finally {
                            StreamUtility.close(fos);
                            StreamUtility.close(is);
                        }
                        // On failure, downloadFailed removes the partial file and reports on the
                        // main thread. Returning null keeps onPostExecute from also reporting
                        // success.
                        if (!completed)
                            downloadFailed(new Intent().setData(uri), er,   resultFile);
                        else
                            return resultFile;
                        return null;
                    }

                    @Override
                    protected void onPostExecute(File file) {
                        if (file != null)
                            downloadCompleted(file);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

        private void downloadCompleted(File file) {
            if (!resizeImageResult()) {
                dismissProgressDialog();
                getListener().onImageCaptureCompleted(this, file);
            } else if (isVideoMimeType(file.getAbsolutePath())) {
                dismissProgressDialog();
                getListener().onImageCaptureCompleted(this, file);
            } else {
                super.resizeImage(file, new ResizeImageCallback() {
                    @Override
                    public void onResizeImageCompleted(File original, File resized) {
                        deleteOriginalFile(getActivity(),   original,   resized);
                        dismissProgressDialog();
                        getListener().onImageCaptureCompleted(_this, resized);
                    }

                    @Override
                    public void onResizeImageError(File original, Exception exception) {
                        deleteOriginalFile(getActivity(),   original,   null);
                        dismissProgressDialog();
                        getListener().onImageCaptureError(_this, exception);
                    }
                });
            }
        }

        /**
         * Paths are compared in canonical form to resolve symlinks and "..". The trailing
         * separator keeps a sibling directory that only shares the prefix from matching, for
         * example "app2" next to "app". If the path cannot be resolved, the file is treated as
         * private.
         */
        private boolean isPrivateFile(File file) {
            try {
                String   path = file.getCanonicalPath();
                String[] dirs = { getActivity().getApplicationInfo().dataDir,
                        getActivity().getFilesDir().getParent() };
                for (String dir : dirs) {
                    // A null directory entry is skipped rather than matched.
                    if (dir == null) continue;
                    if (path.startsWith(new File(dir).getCanonicalPath() + File.separator))
                        return true;
                }
                return false;
            } catch (IOException e) {
                return true;
            }
        }

        private void downloadFailed(final       Intent  data,
                                    final       Exception exception,
                                                File    resultFile) {
            StorageUtility.delete(resultFile);
            new Handler(getActivity().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // A SecurityException during the copy may start a READ_EXTERNAL_STORAGE
                    // request. If it does, the dialog stays open and the error is not reported
                    // yet.
                    if (exception instanceof SecurityException) {
                        if (onPermissionRequired(Manifest.permission.READ_EXTERNAL_STORAGE, data,  exception))
                            return;
                    }
                    dismissProgressDialog();
                    getListener().onImageCaptureError(_this, exception);
                }
            });
        }

        /**
         * Nama column ketika mengambil nama file dari uri.
         */
        private static final String[] FILE_PATH_COLUMNS =   {
                MediaStore.Images.Media.DATA
        };
    }

    /**
     * Membuat file temporary di application storage environment untuk menyimpan file
     * image yang telah di ambil dari gallery atau akan di ambil dari kamera.
     *
     * @param context   {@link Context}.
     * @param extension Extension akan di gunakan file, termasuk tanda seperti '.'.
     * @return Object file baru untuk di langsungkan ke {@link
     * MediaStore#EXTRA_OUTPUT}.
     * @throws IOException Bila file gagal dibuat.
     */
    static File createTempFile(Context context, String extension)   throws IOException {
        // The file name is the current time in milliseconds plus the extension, for example
        // "<millis>.jpg", inside the cached capture directory.
        return StorageUtility.createFile(new File(StorageUtility.combinePath(
                getTemporaryPath(context).getAbsolutePath()     ,
                (System.currentTimeMillis() + extension)).toString()));
    }
}
