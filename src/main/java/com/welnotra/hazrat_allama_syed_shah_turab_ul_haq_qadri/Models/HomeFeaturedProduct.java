/*
 * Parcels itself by writing its whole Gson JSON as one string and rebuilds itself by parsing that
 * string. Because toJson uses the runtime class, a subclass writes its extra fields too, but this
 * CREATOR always rebuilds a plain HomeFeaturedProduct, so a subclass must declare its own CREATOR
 * to come back as itself.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product as the portal's lists send it. The other list models share this shape and extend it.
 * It travels in bundles as its own JSON, the form Gson reads it from.
 */
public class HomeFeaturedProduct implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("thumb")
    @Expose
    private String thumb;

    @SerializedName("big")
    @Expose
    private String big;

    @SerializedName("masters")
    @Expose
    private List<Master> masters;

    /**
     * Boxed, so it stays null when the response omits the count.
     */
    @SerializedName("most_view")
    @Expose
    private Integer mostView;

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("desc")
    @Expose
    private String desc;

    public static final Creator<HomeFeaturedProduct> CREATOR = new Creator<HomeFeaturedProduct>() {
        @Override
        public HomeFeaturedProduct createFromParcel(Parcel in) {
            // Each call makes a fresh Gson; a null string read from the parcel gives a null
            // product.
            return new Gson().fromJson(in.readString(), HomeFeaturedProduct.class);
        }

        @Override
        public HomeFeaturedProduct[] newArray(int size) {
            return new HomeFeaturedProduct[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are ignored, and this single string is the object's entire parcel payload.
        dest.writeString(new Gson().toJson(this));
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getThumb() {
        return thumb;
    }

    public String getBig() {
        return big;
    }

    public List<Master> getMasters() {
        return masters;
    }

    public Integer getMostView() {
        return mostView;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDesc() {
        return desc;
    }
}
