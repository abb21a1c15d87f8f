/*
 * Builds image URLs and file paths and loads images into views with Picasso. A versioned image is
 * described by a colon-separated type:id:version:format string, parsed into ImageMetaData and
 * assembled into a path under the configured base URL. A comma-separated list of such strings
 * becomes a map keyed by type, which getTeamSmallImageRawId uses to find a bundled drawable. News
 * images instead use a URL template with a size marker filled in. The parsing and saving steps
 * swallow their own failures and leave partial or null results.
 */
package com.telrozo.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telrozo.core.data.Team;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.StringTokenizer;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class ImageUtils {
    /**
     * Nothing is loaded for a null view or when no URL can be built. A placeholder id of 0 means
     * no placeholder.
     */
    public static void loadVersionedImage(ImageView imageView, String imageMetaString, String imageSize, int placeHolderId) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        String imgUrl = ImageUtils.createVersionedImageUrl(context, imageMetaString, imageSize);
        Timber.d("@46 imgUrl = "+imgUrl);
        if (TextUtils.isEmpty(imgUrl)) return;

        RequestCreator requestCreator = Picasso.with(context).load(imgUrl);

        if (placeHolderId != 0) {
            requestCreator.placeholder(placeHolderId);
        }

        requestCreator.into(imageView);

    }

    /**
     * The meta string is not used here; the fixed news placeholder is passed on.
     */
    public static void loadNewsImage(ImageView imageView, String imageUrl,String imageMetaString) {

        loadNewsImage(imageView,imageUrl,R.drawable.news_article_placeholder_bak);
    }


    public static void loadNewsImage(ImageView imageView, String imageUrl,int placeHolderId) {

        try {
            if (!TextUtils.isEmpty(imageUrl)) {
                Context context = imageView.getContext();
                // The !#SIZE#! marker in the template is filled with 800x360. Any exception while
                // building or loading falls back to the placeholder.
                String newsImageUrl = ImageUtils.createUrlByTemplate(imageUrl,"800x360");
                Picasso.with(context).load(newsImageUrl).placeholder(placeHolderId).into(imageView);
            } else {
                imageView.setImageResource(placeHolderId);
            }
        } catch (Exception e) {
            imageView.setImageResource(placeHolderId);
        }

    }

    /**
     * Parses a "type:id:version:format" string.
     */
    public static ImageMetaData parseImageMetaData(String imageMetaString) {

        ImageMetaData imagesMetadata = new ImageMetaData();

        try {
            // Tokens are assigned in order. If fewer than four exist, nextToken throws and the
            // silent catch returns the fields filled so far, with the rest null. For example,
            // org:12:v1:png gives type org, id 12, version v1 and format png, while a null input
            // leaves every field null.
            StringTokenizer st = new StringTokenizer(imageMetaString, ":");

            imagesMetadata.imageType = st.nextToken();
            imagesMetadata.imageId = st.nextToken();
            imagesMetadata.version = st.nextToken();
            imagesMetadata.imageFormat = st.nextToken();

        } catch (Exception ex) {
        }

        return imagesMetadata;
    }

    public static String getImageRawPath(String type, String imageId, String imageSize, String imageVersion) {
        // The positional arguments reorder the values to type, size, id and version joined by
        // underscores, so org, 12, 72x72, v1 gives org_72x72_12_v1.
        return String.format("%1$s_%3$s_%2$s_%4$s", type, imageId, imageSize, imageVersion);

        //team_logo_small_72x72_10_1.png

    }


    public static String getPngFilePath(Context context, String type,  String imageId, String imageSize, String imageVersion, String color, boolean isBorderless) throws Exception {
        // Nests the file under the app's private files directory by type, version and id. The file
        // name is the size, an underscore, the color and an optional borderless suffix.
        return context.getFilesDir() + String.format("/generated-images/%1$s/%4$s/%2$s/%3$s_%5$s%6$s.png", type,  imageId, imageSize, imageVersion, color, (isBorderless ? "borderless" : ""));
    }

    public static FileOutputStream getFileOutputStream(String filePath) throws Exception {
        File fle = new File(filePath);
        File folder = fle.getParentFile();
        // Parent directories are created first so the stream can open. Opening the stream
        // truncates an existing file.
        folder.mkdirs();

        if (!fle.exists()) {
            fle.createNewFile();
        }

        return new FileOutputStream(fle);

    }


    public static class ImageMetaData {
        public String imageType;
        public String imageId;
        public String version;
        public String imageFormat;
    }

    public static String createVersionedImageUrl(Context context, ImageMetaData imageMetaData, String imageSize) {

        // A missing format, which parseImageMetaData leaves when fewer than four tokens exist,
        // gives null.
        if(imageMetaData == null || imageMetaData.imageFormat == null)
            return null;

        String createdImgUrl = null;
        try {
            // The layout is base/versioned-images/type/size/version/id.format, so org:12:v1:png at
            // 72x72 gives base/versioned-images/org/72x72/v1/12.png.
            String imgUrl = new StringBuffer().append(context.getString(R.string.base_url_string))
                    .append("/versioned-images/").append(imageMetaData.imageType).append("/")
                    .append(imageSize).append("/").append(imageMetaData.version).append("/")
                    .append(imageMetaData.imageId).append(".").append(imageMetaData.imageFormat).toString();
            createdImgUrl = imgUrl;
        } catch (Exception ex) {

        }

        return createdImgUrl;
    }


    public static String createVersionedImageUrl(Context context, String imageMetaString, String imageSize) {
        ImageMetaData imagesMetadata = parseImageMetaData(imageMetaString);
        return createVersionedImageUrl(context, imagesMetadata, imageSize);
    }

    public static String createImageKey(String version, String imageId, String imageSize, int imageIndex) {
        // Joins version, id, size and index in that order with no separator.
        return new StringBuffer().append(version).append(imageId).append(imageSize).append(imageIndex).toString();
    }

    public static String createUrlByTemplate(String template, String imageSize) throws Exception {

        String parsedUrl = template.replace("!#SIZE#!", imageSize);

        return parsedUrl;
    }

    public static void saveToFile(String pathName,Bitmap bitmap){

        FileOutputStream fos = null;
        try
        {
            fos = getFileOutputStream(pathName);
            // PNG is lossless, so the quality value has no effect. Any failure is ignored, and the
            // stream is still closed in finally.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

        }
        catch (Exception e)
        {

        }
        finally
        {
            if (fos != null){
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
        }

    }


    //org:12:v1:png or org:8:v256:png or org:1:v1:png
    public static int getTeamSmallImageRawId(Context context, Team team) {

        String teamImageMetaString = team.getImageVersion();
        // The version field is parsed as a comma-separated list, and only the team-logo-small
        // entry is used. Its type's hyphens become underscores to form a drawable name at 72x72;
        // getIdentifier gives 0 when no such drawable exists.
        HashMap teamImagesHashMap = parseImageMetaDataList(teamImageMetaString);

        ImageUtils.ImageMetaData imgMetaData = (ImageUtils.ImageMetaData) teamImagesHashMap.get("team-logo-small");
        return context.getResources().getIdentifier(getImageRawPath(imgMetaData.imageType.replace("-", "_"), //team-logo
                imgMetaData.imageId, "72x72",
                imgMetaData.version), "drawable", context.getPackageName());
    }

    public static HashMap parseImageMetaDataList(String imagliMetaString) {

        // Entries are keyed by type, so a later entry with the same type replaces an earlier one.
        // A failure stops the loop and returns what was collected.
        HashMap teamImagesMetadata = new HashMap();
        try {
            StringTokenizer st2 = new StringTokenizer(imagliMetaString, ",");
            while (st2.hasMoreTokens()) {
                ImageMetaData imagesMetadata = parseImageMetaData(st2.nextToken());
                teamImagesMetadata.put(imagesMetadata.imageType, imagesMetadata);
            }
        } catch (Exception ex) {
        }

        return teamImagesMetadata;
    }



}
