package com.rensaNex.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RetrofitUtils {

    /**
     * A form with the image file at path as its one part.
     */
    public static MultipartBody createMultipartBody(String path, String partName) {
        File file = new File(path);
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(partName, file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
    }
}
