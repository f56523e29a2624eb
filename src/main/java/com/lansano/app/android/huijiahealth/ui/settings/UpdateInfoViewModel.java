/*
 * Saves user profile fields. Each change is sent together with the common request params, and the
 * repository's resource stream becomes one-shot load-status events: LOADING, SUCCESS or FAILURE
 * for each emitted resource, then COMPLETED when the stream completes. uploadFace sends a
 * multipart body. On a successful upload it first publishes the returned url through the face
 * event and then passes the url to updateInfo, so a face change makes two requests in that order.
 * The upload itself reports no load status; only the update that follows it does.
 */
package com.lansano.app.android.huijiahealth.ui.settings;

import com.lansano.app.android.RequestParams;
import com.lansano.app.android.entity.LoadStatus;
import com.lansano.app.android.huijiahealth.data.entity.UploadImage;
import com.lansano.app.android.huijiahealth.ui.BaseViewModel;
import com.lansano.app.android.liveUtils.EventLiveData;
import com.lansano.app.android.repo.Resource;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Updates one user field at a time and reports progress through loadStatus; an avatar is uploaded
 * first and its url saved as the "face" field.
 */
public final class UpdateInfoViewModel extends BaseViewModel {

    private final EventLiveData<LoadStatus> loadStatusEvent = new EventLiveData<>();

    private final EventLiveData<String> faceEvent = new EventLiveData<>();

    public final EventLiveData<LoadStatus> loadStatus() {
        return loadStatusEvent;
    }

    public final EventLiveData<String> getFace() {
        return faceEvent;
    }

    public final void updateInfo(String value, String key) {
        // The common params go in first and the field after them, so a key that matches a common
        // param name replaces that param's value.
        Map<String, Object> map = new LinkedHashMap<>();
        RequestParams.addParams(getApp(), map);
        map.put(key, value);
        getMyRepository().updateUserInfo(map).subscribe(t -> {
            if (t instanceof Resource.Loading) {
                loadStatusEvent.setValue(LoadStatus.LOADING);
            } else if (t instanceof Resource.Success) {
                loadStatusEvent.setValue(LoadStatus.SUCCESS);
            } else {
                // Any resource that is neither Loading nor Success, such as Failure, is reported
                // as FAILURE.
                loadStatusEvent.setValue(LoadStatus.FAILURE);
            }
        }, e -> {}, () -> loadStatusEvent.setValue(LoadStatus.COMPLETED));
    }

    /**
     * Sends the login params as text parts and the image as the "file" part.
     */
    public final void uploadFace(byte[] image) {
        Map<String, Object> map = new LinkedHashMap<>();
        RequestParams.addParams(getApp(), map);
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Each value is turned into text with String.valueOf, so a null value is sent as the
            // text null.
            parts.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), String.valueOf(entry.getValue())));
        }
        // The quotes inside the key close the part name and append a filename clause, which gives
        // the image part a file name once the key is placed inside a quoted form-data name.
        parts.put("file\"; filename=\"face.jpg", RequestBody.create(MediaType.parse("image/*"), image));
        getMyRepository().uploadImage(parts).subscribe(t -> {
            if (t instanceof Resource.Success) {
                String url = ((Resource.Success<UploadImage>) t).getData().getData().getUrl();
                faceEvent.setValue(url);
                updateInfo(url, "face");
            }
        });
    }
}
