/*
 * Holds a nutrient's name, amount and unit as strings, and can travel both as a Parcel and through
 * Java serialization. writeToParcel and the Parcel constructor must use the same field order, name
 * then value then unit, or values would land in the wrong fields.
 */
package com.syraren.mcy.patriarch.business.model.diet;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A nutrient of a dish or food with its amount. Parcelable for the nutrient list page, and
 * Serializable as part of a CustomDish.
 */
public class NutrientElems implements Parcelable, Serializable {

    private String name;
    private String value;
    private String unit;

    /**
     * Builds an empty entry whose fields are filled through the setters.
     */
    public NutrientElems() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them, because a Parcel stores no
     * field names.
     */
    protected NutrientElems(Parcel in) {
        name = in.readString();
        value = in.readString();
        unit = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<NutrientElems> CREATOR = new Creator<NutrientElems>() {
        @Override
        public NutrientElems createFromParcel(Parcel in) {
            return new NutrientElems(in);
        }

        @Override
        public NutrientElems[] newArray(int size) {
            return new NutrientElems[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(unit);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
