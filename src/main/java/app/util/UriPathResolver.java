/*
 * Turns a content or file Uri into a file-system path where it can. getPath hands file Uris to
 * Uri.getPath and content Uris to getDocumentPath on API 19 and up, or to a plain _data query
 * below that. Lookups that query the provider end in queryDataColumn, which reads the _data column
 * of the first matching row. Any other scheme, a failed query or an unmatched document provider
 * gives null.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 文件路径解析
 */
public class UriPathResolver {

    /**
     * 获取数据库表中的 _data 列，返回 Uri 对应的文件路径
     *
     * @param context           上下文
     * @param uri               The Uri to query
     * @param selection         查询条件
     * @param selectionArgs     查询条件参数
     * @return                  文件路径
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs){
        String path = null;

        String column = MediaStore.MediaColumns.DATA;
        String[] projection = {column};

        Cursor cursor = null;
        try {
            // Only the first row is read; a null cursor, no rows or any exception leaves path
            // null, and the finally block closes the cursor in every case.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()){
                int index = cursor.getColumnIndexOrThrow(column);
                path = cursor.getString(index);
            }
        } catch (Exception e){
            // query failed, path stays null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 获取 Uri 对应的文件路径
     *
     * @param context           上下文
     * @param uri               The Uri to query
     * @return                  文件路径
     */
    public static String getPath(Context context, Uri uri){
        if (uri == null) {
            return null;
        }

        // Content scheme
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // KITKAT : API 19
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return getDocumentPath(context, uri);
            }
            // MediaStore (and general)
            else {
                return getContentPath(context, uri);
            }
        }
        // File
        else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // Other schemas not supported
        return null;
    }

    @SuppressLint("NewApi")
    private static String getDocumentPath(Context context, Uri uri){
        String path = null;

        // Document Uris are told apart by provider authority; a content Uri that is not a document
        // is queried for _data directly.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // Example: the document id "primary:DCIM/a.jpg" gives type "primary" and the path
                // external storage directory + "/DCIM/a.jpg"; ids on any other volume leave path
                // null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {
                try {
                    // The downloads document id must be numeric; it is appended to the public
                    // downloads Uri and queried, and a non-numeric id leaves path null.
                    Uri dUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = queryDataColumn(context, dUri, null, null);
                } catch (NumberFormatException e) {
                    // non-numeric ID, path stays null
                }
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                // Example: "image:42" selects the external images table and queries it with _id =
                // 42; "video" and "audio" pick their own tables the same way.
                String[] split = docId.split(":");
                String type = split[0];

                Uri uriForMedia = null;
                if ("image".equals(type)) {
                    uriForMedia = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uriForMedia = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uriForMedia = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The id is passed as a selection argument rather than written into the selection
                // text.
                String selection = "_id=?";
                String[] selectionArgs = new String[] {
                        split[1]
                };

                path = queryDataColumn(context, uriForMedia, selection, selectionArgs);
            }
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            path = queryDataColumn(context, uri, null, null);
        } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        }

        return path;
    }

    private static String getContentPath(Context context, Uri uri){
        // Used below API 19: the Uri is queried for _data as it is, with no document handling.
        return queryDataColumn(context, uri, null, null);
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
