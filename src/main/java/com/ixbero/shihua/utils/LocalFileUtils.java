/*
 * Stores and reads one JSON string in shared storage, choosing the mechanism by SDK level. On API
 * 29 and later the string is written as an audio row named conf2.wav under Ringtones/IMFIT through
 * MediaStore, and it is found again by querying external audio rows for that exact display name.
 * Below 29 it is a plain file, conf2.config, in the public Downloads folder. save and read pick
 * the branch and discard any exception, and the searchAllDirectory methods delete or re-read the
 * same entries.
 */
package com.ixbero.shihua.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.ixbero.shihua.application.SHApplication;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import java.util.Objects;

/**
 * 配置项存储工具类、
 * 增加兼容Android设备的Q(10.0及以上)版本。
 */

public class LocalFileUtils {

    /**
     * 保存
     * @param json
     */
    public static void save(String json){
        // Any exception from either branch is discarded here, so a failed save gives the caller no
        // signal.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveFileForJson3(json);
            } else {
                saveFileForJson2(json);
            }
        } catch (Exception e){

        }
    }

    /**
     * 读取
     */
    public static String read(){
        // Stays null when the branch throws or finds no entry; find3 can also return an empty
        // string after deleting an empty row.
        String read = null;
        try {
            if ( Build.VERSION.SDK_INT  >= Build.VERSION_CODES.Q ) {
                read = find3();
            } else {
                read = find2();
            }
        } catch (Exception e){

        }
        return read;
    }

    /**
     * api29手机通过 MediaStore 保存文件到铃声目录
     *
     * @param json
     */
    public static void saveFileForJson3(String json) {

        Uri uri = null;
        //判断SD卡是否存在，sd卡是否可读写
        boolean isSDCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // Uses the external audio volume when shared storage is mounted, otherwise the internal
        // one.
        if (isSDCardExist) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        }

        ContentValues values = new ContentValues();

        // These columns describe the row as a WAV ringtone stored under Ringtones/IMFIT; find3 and
        // searchAllDirectory3 later match it only by the display name set below.
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/x-wav");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        values.put(MediaStore.Audio.Media.DATE_TAKEN,System.currentTimeMillis());
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES + "/IMFIT");


        values.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME,"conf2.wav");

        // Each call inserts a new row; an earlier conf2.wav row is neither updated nor removed
        // here.
        Uri uri2 = SHApplication.getInstance().getContentResolver().insert(uri, values);
        OutputStream out = null;
        try {
            out = SHApplication.getInstance().getContentResolver().openOutputStream(uri2);
            if (out != null) {
                // The JSON is written as bytes in the platform default charset, which is UTF-8 on
                // Android.
                byte[] bytes = json.getBytes();
                out.write(bytes);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LocalFileUtils","Exception3: "+e.getMessage());
            // Removes the just-inserted row, so a failed write leaves no partly written entry
            // behind.
            SHApplication.getInstance().getContentResolver().delete(uri2, null, null);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 遍历查找
     * @param isDelete 是否删除（true 删除，false 读取）
     */
    public static boolean searchAllDirectory3(boolean isDelete){
        // Becomes true when deleting a conf2.wav row removed at least one row. Other rows, a failed
        // delete or a read leave it unchanged. Below API 29 the result is always false.
        boolean delete = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // Lists every external audio row sorted by display name and acts only on rows named
            // exactly conf2.wav.
            String[] columns = new String[]{ MediaStore.Audio.Media._ID, MediaStore.Audio.AudioColumns.DISPLAY_NAME };
            Cursor cursor = SHApplication.getInstance().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Audio.AudioColumns.DISPLAY_NAME);
            while (cursor.moveToNext()) {
                int audioId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String audioName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME));

                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,audioId);


                // Example: with two conf2.wav rows in delete mode, if the first delete returns 1
                // and the second returns 0, the method still returns true.
                if (audioName.equals("conf2.wav")){
                    if (isDelete) {
                        int deleteNum = SHApplication.getInstance().getContentResolver().delete(uri, null, null);
                        Log.d("LocalFileUtils","deleteNum: "+deleteNum);
                        if (deleteNum <= 0) {
                            continue;
                        }
                    } else {
                        // Read mode reads each matching row, but the text is discarded and the
                        // result stays false.
                        readJsonFromUri(uri );
                        continue;
                    }
                    delete = true;
                }
            }

            cursor.close();
        }
        return delete;
    }

    /**
     * 查找文件
     * @return
     */
    public static String find3() {
        // Null when no row is named conf2.wav; otherwise the text of the first such row in
        // display-name order.
        String device_json = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            String[] columns = new String[]{ MediaStore.Audio.Media._ID, MediaStore.Audio.AudioColumns.DISPLAY_NAME };
            Cursor cursor = SHApplication.getInstance().getContentResolver()
                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Audio.AudioColumns.DISPLAY_NAME);
            while (cursor.moveToNext()) {
                int audioId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String audioName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME));


                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,audioId);

                if (!audioName.equals("conf2.wav"))continue;

                device_json = readJsonFromUri(uri);
                Log.d("读取到设备号", device_json);
                    // An empty matching row is deleted by its _id, and the empty string is still
                    // returned.
                    if (TextUtils.isEmpty(device_json)){
                        SHApplication.getInstance().getContentResolver()
                                .delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id= \"" + audioId +"\"",null);
                    }

                // Only the first match is read; any later conf2.wav rows are left untouched.
                break;

            }

            cursor.close();

        }
        return device_json;
    }


    /**
     * 不分区域保存文件
     *
     * @param json
     */
    public static void saveFileForJson2(String json) {
        OutputStream os = null;
        // Same Downloads path that find2 and searchAllDirectory2 build.
        String path_str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/conf2.config";
        File mCaptureFile = new File(path_str);
        try {

            if (!mCaptureFile.exists()) {
                mCaptureFile.createNewFile();
            }
            // FileOutputStream truncates an existing file, so each save replaces the previous
            // content; failures are only printed.
            os =  new BufferedOutputStream(new FileOutputStream(mCaptureFile));
            os.write(json.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 遍历查找
     * @param isDelete 是否删除（true 删除，false 读取）
     */
    public static boolean searchAllDirectory2(boolean isDelete){

        // Works on conf2.config, the file saveFileForJson2 and find2 use.
        String path_str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/conf2.config";

        boolean delete = false;
        File mCaptureFile = new File(path_str);

        // Delete mode returns true when the file is gone afterwards, whether it was deleted now or
        // was already absent; read mode discards the text and returns false.
        if (isDelete) {
            if (mCaptureFile.exists()){
                delete = mCaptureFile.delete() ;
            }else {
                delete = true;
            }
        } else {
            readJsonFromPath(path_str);
        }

        return delete;
    }

    /**
     * 读取文件
     * @return
     */
    public static String find2() {
        String path_str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/conf2.config";

        File file = new File(path_str);

        // Returns null when the file is absent; otherwise its text, or an empty string if reading
        // fails.
        if (file.exists()){
            return readJsonFromPath(path_str);
        }else {
            return null;
        }
    }

    /**
     * 读取文件
     * @param path_str
     * @return
     */
    public static String readJsonFromPath(String path_str){
        // The empty string is the result when opening or reading throws.
        String device_json = "";
        try {

            File file = new File(path_str);
            InputStream in = new FileInputStream(file);
            // Decodes as UTF-8 one char at a time, keeping line breaks as they are.
            InputStreamReader reader = new InputStreamReader(in, "utf-8");

            StringBuffer b = new StringBuffer();
            int ch;
            while ((ch = reader.read()) != -1) {
                b.append((char) ch);
            }
            reader.close();
            device_json = b.toString();
            Log.d("读取到设备号", device_json);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return device_json;
    }

    public static String readJsonFromUri(Uri uri){
        StringBuilder sb = new StringBuilder();

        // A null stream from openInputStream becomes a NullPointerException; the catches below
        // don't handle it, so it reaches the caller.
        try (InputStream is = SHApplication.getInstance().getContentResolver().openInputStream(uri);
             BufferedReader br = new BufferedReader(new InputStreamReader(
              Objects.requireNonNull(is)))) {
            String line;
            // Lines are decoded with the default charset and joined without their breaks, so a
            // file with the lines "{" and "}" comes back as "{}"; on IOException the text read so
            // far is returned.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

}
