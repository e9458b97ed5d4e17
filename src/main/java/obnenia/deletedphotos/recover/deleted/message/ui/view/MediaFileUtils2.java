/*
 * Saves media into an app album through MediaStore, lists and checks the media held in that album
 * or in a plain directory, reads video durations, checks storage access and finds a named child
 * inside a document tree. saveMediaToAlbum first inserts an empty MediaStore row and then streams
 * the source bytes into it through copyFileDescriptor. listMediaFiles turns a directory into
 * MediaItem5 entries, optionally with date header entries, and can raise the shared
 * AppConstants.newMediaCount. queryMediaStoreFiles and isMediaFileExists query the album's
 * relative path and delete rows whose file descriptor comes back null. The album location comes
 * from AppConstants and is written as DATA below Android R or as RELATIVE_PATH from R on.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils.AppPrefs;

public class MediaFileUtils2 {
    /**
     * Static synchronized, so it shares the class lock with isMediaFileExists and the two never
     * interleave. From R on, mediaFile.absolutePath must be a content Uri string; below R it is a
     * filesystem path. Every failure is only logged, so the caller cannot tell whether the save
     * worked.
     */
    public static synchronized void saveMediaToAlbum(Context context, MediaItem5 mediaFile) {
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, mediaFile.name);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, mediaFile.mimeType);

        // DATE_MODIFIED is stored in seconds, so milliseconds are divided by 1000; for example
        // 1,700,000,000,123 ms becomes 1,700,000,000.
        cv.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cv.put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, context.getPackageName());
            // Add media file to album created by this app and store relative path.
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + AppConstants.albumFolderName);
        } else {
            // Below 'R' the target location is given through the "DATA" column; an existing
            // entry for the same path is removed first.
            try {
                // The collection is picked from the MIME type prefix. An exception here is
                // swallowed, so a failed delete does not stop the insert below.
                context.getContentResolver().delete(mediaFile.mimeType.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.MediaColumns.DATA + "=? ",
                        new String[]{AppConstants.albumDirPath + File.separator + mediaFile.name});
            } catch (Exception e) {
                e.printStackTrace();
            }
            cv.put(MediaStore.MediaColumns.DATA, AppConstants.albumDirPath + File.separator + mediaFile.name);
        }
        Uri uri;
        // The row goes into the video collection when the MIME type contains "video" and into
        // images otherwise. The returned uri names a new, still empty row that the bytes are later
        // written into.
        if (mediaFile.mimeType.contains("video")){
            uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);
        }else{
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        }
        if (uri == null) {
            // This signifies saving media has failed.
            return;
        }
        // Below R, the DATA value set above points into albumDirPath, and the "w" open below
        // writes there, so the directory is created first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            File storeFile = new File(AppConstants.albumDirPath);
            if (!storeFile.exists()) {
                storeFile.mkdirs();
            }
        }
        // Each handle is tracked on its own so the finally block closes only those that were
        // opened; a handle left null was never opened.
        FileInputStream fileInputStream = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        ParcelFileDescriptor pfd = null;
        try {
            FileDescriptor fd;
            // Use the FileDescriptor to provide direct access to the media file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The source is opened read-only through the resolver because on R and later
                // absolutePath holds a content Uri string.
                Uri storageUri = Uri.parse(mediaFile.absolutePath);
                pfd = context.getContentResolver().openFileDescriptor(storageUri, "r");
                fd = pfd.getFileDescriptor();
            } else {
                fileInputStream = new FileInputStream(mediaFile.absolutePath);
                fd = fileInputStream.getFD();
            }
            // Opening the inserted row in "w" mode yields a descriptor for its backing file, and
            // the source is copied into it.
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w");
            copyFileDescriptor(fd, parcelFileDescriptor.getFileDescriptor());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != parcelFileDescriptor) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != pfd) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != fileInputStream) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads sourceFd from its current position to the end and writes it to destFd in 8 KB chunks.
     * Returns true after end of stream and false on any exception. Both wrapping streams are
     * closed in finally, output first.
     */
    public static boolean copyFileDescriptor(final FileDescriptor sourceFd, final FileDescriptor destFd) {
        FileInputStream is = null;
        FileOutputStream os = null;
        try {
            is = new FileInputStream(sourceFd);
            os = new FileOutputStream(destFd);
            byte[] buffer = new byte[8192];
            int bytesRead;
            // read returns -1 at end of stream; a short read writes only bytesRead bytes, so the
            // last partial chunk is not padded.
            while ((bytesRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Walks depth first and deletes children before their parent, because File.delete fails on a
     * non-empty directory. A path that does not exist counts as success. For a directory a holding
     * file b, it deletes a/b and then a. It stops at the first child that fails and returns false,
     * and the remaining children stay in place.
     */
    public static boolean deleteRecursively(String path) {
        File f = new File(path);
        if (f.exists()) {
            if (f.isDirectory()) {
                for (File child : f.listFiles())
                    if (!deleteRecursively(path + File.separator + child.getName())) {
                        return false;
                    }
            }
            return f.delete();
        }
        return true;
    }

    /**
     * Wraps both streams in buffers and copies with a 1 MB array (0x100000 = 1,048,576 bytes). It
     * flushes before returning true so buffered bytes reach out. Closing the buffered wrappers in
     * finally also closes the given streams, so the caller must not reuse them.
     */
    public static boolean copyStream(final InputStream in, final OutputStream out) {
        BufferedInputStream is = null;
        BufferedOutputStream os = null;
        try {
            is = new BufferedInputStream(in);
            os = new BufferedOutputStream(out);
            byte[] buffer = new byte[0x100000];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                os.write(buffer, 0, bytesRead);
            }
            os.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns an empty list when filePath is missing or is not a directory. The outer catch
     * returns whatever was added before an exception. When collectTitleVideoList is set, header
     * entries (second constructor argument true) are placed before the first file of each date
     * group. When countNew is set, files newer than AppConstants.lastSeenTime are counted.
     */
    public static ArrayList<MediaItem5> listMediaFiles(String filePath, boolean collectTitleVideoList, boolean countNew) {
        ArrayList<MediaItem5> mediaList = new ArrayList<>();
        try {
            File saveDir = new File(filePath);
            if (!saveDir.exists() || !saveDir.isDirectory()) {
                return mediaList;
            }
            // Keeps files that MediaTypeUtils accepts as media and drops ".nomedia" and any name
            // ending in ".hwbk".
            File[] files = saveDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return MediaTypeUtils.isMediaFile(pathname) && !TextUtils.equals(pathname.getName(), ".nomedia") && !pathname.getName().endsWith(".hwbk");
                }
            });
            int newMediaCount = 0;
            // listFiles returns null on an I/O error, and that case yields the empty list.
            if (files != null && files.length > 0) {
                // The sort order decides which file opens each date group, because each header is
                // built from the first file of its group.
                Arrays.sort(files, FileComparators.comparator);
                for (File file : files) {
                    // The header reuses the file's path, name, date, MIME type and duration, so a
                    // header can be shown without reading the next item.
                    if (collectTitleVideoList) {
                        MediaItem5 titleItem = new MediaItem5(file.getAbsolutePath(), true);
                        titleItem.setName(file.getName());
                        titleItem.lastModified = file.lastModified();
                        boolean isVideo = titleItem.isVideo = MediaTypeUtils.isVideoFile(titleItem);
                        if (isVideo) {
                            titleItem.setMimeType("video/*");
                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                            try {
                                mmr.setDataSource(titleItem.absolutePath);

                                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                if (!TextUtils.isEmpty(duration) && TextUtils.isDigitsOnly(duration)) {
                                    // METADATA_KEY_DURATION is in milliseconds. A missing or
                                    // non-numeric value becomes -1; if setDataSource throws, this
                                    // method sets no duration.
                                    titleItem.duration = Long.parseLong(duration);
                                } else {
                                    // Video is not valid.
                                    titleItem.duration = -1;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                mmr.release();
                            }
                        } else {
                            titleItem.setMimeType("image/*");
                        }
                        // The first file always gets a header. The list's last element is the
                        // previous file's real item, so a header is added only when this file's
                        // date string, in AppConstants.dateFormatPattern, differs from the
                        // previous file's. For example, if two files format to the same string,
                        // the second gets no header.
                        if (mediaList.size() == 0) {
                            mediaList.add(titleItem);
                        } else {
                            long lastDate = mediaList.get(mediaList.size() - 1).lastModified;
                            long currentDate = file.lastModified();
                            // A title entry is added only when the day changes.
                            SimpleDateFormat format = new SimpleDateFormat(AppConstants.dateFormatPattern, Locale.getDefault());
                            if (!format.format(new Date(lastDate)).equals(format.format(new Date(currentDate)))) {
                                mediaList.add(titleItem);
                            }
                        }
                    }
                    // The real item (second argument false) is added after any header, so each
                    // header comes just before the first item of its group.
                    MediaItem5 mediaItem = new MediaItem5(file.getAbsolutePath(), false);
                    boolean isVideo = MediaTypeUtils.isVideoFile(mediaItem);
                    mediaItem.isVideo = MediaTypeUtils.isVideoFile(mediaItem);
                    mediaItem.setName(file.getName());
                    mediaItem.lastModified = file.lastModified();
                    if (isVideo) {
                        mediaItem.setMimeType("video/*");
                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                        try {
                            mmr.setDataSource(mediaItem.absolutePath);

                            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            if (!TextUtils.isEmpty(duration) && TextUtils.isDigitsOnly(duration)) {
                                mediaItem.duration = Long.parseLong(duration);
                            } else {
                                // Video is not valid.
                                mediaItem.duration = -1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mmr.release();
                        }
                    } else {
                        mediaItem.setMimeType("image/*");
                    }
                    mediaItem.setName(file.getName());
                    mediaItem.lastModified = file.lastModified();
                    // ObneNiaApplication.getInstance() supplies the context for
                    // ClickUtils.getFileUri, and the resulting Uri is stored as a string.
                    mediaItem.setUri(ClickUtils.getFileUri(ObneNiaApplication.getInstance(), file).toString());
                    mediaList.add(mediaItem);
                    if (countNew) {
                        // The comparison is strict, so a file whose lastModified equals
                        // lastSeenTime is not counted.
                        if (file.lastModified() > AppConstants.lastSeenTime) {
                            // Modified after the last recorded time.
                            newMediaCount++;
                        }
                    }
                }
            }
            // AppConstants.newMediaCount is shared static state that is only raised here and never
            // lowered. For example, calls counting 3 and then 1 leave it at 3.
            if (countNew && AppConstants.newMediaCount < newMediaCount) {
                // Keep the highest new media count.
                AppConstants.newMediaCount = newMediaCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaList;
    }

    /**
     * Queries the image or video collection, chosen by the mimeString prefix, for rows whose
     * RELATIVE_PATH equals the album path with its trailing separator. Each row is opened
     * read-only as a check. Rows that give a null descriptor are deleted, and rows whose open
     * throws are skipped without being deleted.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static ArrayList<MediaItem5> queryMediaStoreFiles(String mimeString) {
        ContentResolver contentResolver = ObneNiaApplication.getInstance().getContentResolver();
        ArrayList<MediaItem5> list = new ArrayList<>();
        Cursor myCursor = contentResolver.query(mimeString.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED,
                        MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.RELATIVE_PATH},
                MediaStore.MediaColumns.RELATIVE_PATH+"=? ",
                new String[]{Environment.DIRECTORY_PICTURES + AppConstants.albumFolderName + File.separator},
                null);
        if (myCursor != null && myCursor.getCount() > 0) {
            while (myCursor.moveToNext()) {

                try {
                    //获取文件id
                    String idIndex = myCursor.getString(myCursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    //获取显示名称
                    String name = myCursor.getString(myCursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                    String mimeType = myCursor.getString(myCursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                    // Converts seconds to milliseconds to match File.lastModified in
                    // listMediaFiles; for example 1,700,000,000 becomes 1,700,000,000,000.
                    long modifiedTime = myCursor.getLong(myCursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED))*1000;
                    // The item Uri uses each row's own MIME type, not the mimeString used for the
                    // query.
                    Uri myContentUri = Uri.withAppendedPath(mimeType.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idIndex);
                    ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(myContentUri, "r");
                    boolean hasFd = pfd.getFileDescriptor() != null;
                    pfd.close();
                    if (hasFd) {
                        MediaItem5 item = new MediaItem5(myContentUri.toString(),false);
                        item.isVideo = mimeType.contains("video");
                        if (item.isVideo) {
                            // The duration is read through the row's content Uri string.
                            item.duration = getVideoDuration(myContentUri.toString());
                        }
                        item.setName(name);
                        item.setMimeType(mimeType);
                        item.lastModified = modifiedTime ;
                        item.setUri(myContentUri.toString());
                        list.add(item);
                    } else {
                        contentResolver.delete(myContentUri, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The cursor is closed whether or not it held rows.
        if (myCursor != null) {
            myCursor.close();
        }
        return list;
    }

    /**
     * From R on, it matches rows by album relative path and display name. It returns true at the
     * first row whose descriptor opens non-null, and it deletes rows with a null descriptor before
     * moving to the next one. Below R, it only checks for a regular file named mediaItem5.name in
     * albumDirPath.
     */
    public static synchronized boolean isMediaFileExists(MediaItem5 mediaItem5) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentResolver contentResolver = ObneNiaApplication.getInstance().getContentResolver();
            Cursor myCursor = contentResolver.query(mediaItem5.mimeType.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED,
                            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.RELATIVE_PATH},
                    MediaStore.MediaColumns.RELATIVE_PATH+"=? and " + MediaStore.MediaColumns.DISPLAY_NAME + "=? ",
                    new String[]{ Environment.DIRECTORY_PICTURES + AppConstants.albumFolderName + File.separator , mediaItem5.name},
                    null);
            if (myCursor != null && myCursor.getCount() > 0) {
                try {
                    myCursor.moveToFirst();
                    do {
                        //获取文件id
                        String idIndex = myCursor.getString(myCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                        Uri myContentUri = Uri.withAppendedPath(mediaItem5.mimeType.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idIndex);
                        try {
                            ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(myContentUri, "r");
                            boolean hasFd = pfd.getFileDescriptor() != null;
                            pfd.close();
                            if (hasFd) {
                                // The cursor is closed before the early return, because the close
                                // after the loop is not reached on this path.
                                myCursor.close();
                                return true;
                            } else {
                                ObneNiaApplication.getInstance().getContentResolver().delete(myContentUri, null, null);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } while (myCursor.moveToNext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (myCursor != null) {
                myCursor.close();
            }
            return false;
        } else {
            File file = new File(AppConstants.albumDirPath + File.separator + mediaItem5.name);
            return file.exists() && file.isFile();
        }
    }

    /**
     * Whether the status is already in the gallery album, so it shows as ticked and can't be chosen again.
     */
    public static boolean isChecked(MediaItem5 mediaItem5) {
        // Runs a fresh query on every call, so from R on, checking an item can also delete stale
        // rows.
        return isMediaFileExists(mediaItem5);
    }

    /**
     * Returns the duration in milliseconds, or -1 when the descriptor is null, the metadata is
     * missing or non-numeric, or an exception occurs. From R on, path must be a content Uri string
     * opened through the resolver; below R it is handed straight to setDataSource.
     */
    public static long getVideoDuration(String path) {
        long duration = -1;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        ParcelFileDescriptor pfd = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pfd = ObneNiaApplication.getInstance().getContentResolver().openFileDescriptor(Uri.parse(path), "r");
                FileDescriptor fileDescriptor = pfd.getFileDescriptor();
                if (fileDescriptor == null) {
                    return duration;
                }
                mmr.setDataSource(fileDescriptor);
            } else {
                mmr.setDataSource(path);
            }
            String mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Only an all-digit string is parsed; for example "15320" gives 15320 ms, and an empty
            // string keeps -1.
            if (!TextUtils.isEmpty(mimeType) && TextUtils.isDigitsOnly(mimeType)) {
                duration = Long.parseLong(mimeType);
            } else {
                duration = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release is declared to throw IOException, so it gets its own try to keep the
            // descriptor close below from being skipped.
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return duration;
    }

    /**
     * From R on, the first persisted permission whose Uri contains the encoded "Android%2Fmedia"
     * segment decides the result, which is true only when the "WA_URI" preference is non-empty. No
     * such permission gives false. Below R, both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE
     * must be granted.
     */
    public static boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From 'R' on, access depends on a persisted URI permission on the Android/media tree
            // and a stored tree URI.
            List<UriPermission> uriPermissions = ObneNiaApplication.getInstance().getContentResolver().getPersistedUriPermissions();
            if (uriPermissions == null || uriPermissions.size() <= 0) {
                return false;
            }
            for (UriPermission permission : uriPermissions) {
                // Tree Uris percent-encode the slash inside the document id, which is why the path
                // is matched as %2F.
                if (permission.getUri().toString().contains("Android%2Fmedia")) {
                    String persistUri = AppPrefs.getString(ObneNiaApplication.getInstance(), "WA_URI", "");
                    return !persistUri.isEmpty();
                }
            }
            return false;
        } else {
            // Below 'R', both storage permissions have to be granted.
            return ContextCompat.checkSelfPermission(ObneNiaApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ObneNiaApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Lists only the direct children of the tree and does not recurse. It returns the tree-based
     * document Uri of the first child whose display name equals displayName exactly and
     * case-sensitively. It returns null when no child matches or when the query fails.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Uri findDocumentUri(Uri treeUri, String displayName) {
        ContentResolver resolver = ObneNiaApplication.getInstance().getContentResolver();
        // If treeUri already names a document inside the tree, that document's id is the parent;
        // otherwise the tree's root document id is used.
        Uri uri = DocumentsContract.isDocumentUri(ObneNiaApplication.getInstance(), treeUri) ? DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri)) : DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = resolver.query(uri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.MIME_TYPE_DIR}, null, null, null)) {
            while (cursor.moveToNext()) {
                final String docId = cursor.getString(cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID));
                final String name = cursor.getString(cursor.getColumnIndexOrThrow((DocumentsContract.Document.COLUMN_DISPLAY_NAME)));
                final Uri result = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId);
                if (name.equals(displayName)) {
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
