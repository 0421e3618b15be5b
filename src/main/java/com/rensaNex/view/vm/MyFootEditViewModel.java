/*
 * Holds the editable fields of a footprint and builds the request sent to update it. title and
 * shortContent notify data binding when they change, through @Bindable and BR. image and pkId are
 * set directly and used only in getUpdateTripFootRequestBody, which packs all four fields with the
 * records as JSON. getAddFootRecord makes a new record stamped with the current time.
 */
package com.rensaNex.view.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.Gson;
import com.rensaNex.BR;
import com.rensaNex.network.entity.FootRecord;
import com.rensaNex.network.entity.UpdateTripFootContent;
import com.rensaNex.network.entity.UpdateTripFootRequestBody;
import com.rensaNex.view.presenter.MyFootEditPresenter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The footprint being edited; MyFootEditActivityBinding shows its title and foreword.
 */
public class MyFootEditViewModel extends BaseObservable {
    private String title;
    private String image;
    private String pkId;
    private String shortContent;

    public MyFootEditViewModel(Context context, MyFootEditPresenter presenter) {
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
        notifyPropertyChanged(BR.shortContent);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    /**
     * The footprint with its records as JSON; remark is the number of days the records span.
     */
    public UpdateTripFootRequestBody getUpdateTripFootRequestBody(List<FootRecord> records, int editType) {
        // Counts distinct dates, taking the part of each time before the first space. Three
        // records on two dates give "2", and an empty list gives "0".
        Set<String> days = new HashSet<>();
        for (FootRecord record : records) {
            days.add(record.getTime().split(" ")[0]);
        }
        return new UpdateTripFootRequestBody(pkId, new UpdateTripFootContent(title, image, shortContent,
                new Gson().toJson(records), String.valueOf(days.size())));
    }

    /**
     * A new record, now, at the given place.
     */
    public FootRecord getAddFootRecord(double lon, double lat, String address) {
        FootRecord record = new FootRecord();
        // Uses the "yyyy-MM-dd HH:mm" pattern whose date part the day count splits off;
        // Locale.CHINA fixes the formatting.
        record.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        record.setTitile(address);
        // Longitude goes first, then latitude.
        record.setPosition(Arrays.asList(lon, lat));
        return record;
    }
}
