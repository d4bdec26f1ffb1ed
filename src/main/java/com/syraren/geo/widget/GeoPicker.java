/*
 * GeoPicker is a three-wheel province, city and county picker built from Geo rows. init inflates
 * the layout, loads the rows whose parent id is 0 as provinces, and selects the first entry at
 * each level. onItemSelected carries each choice downward: a new province rebuilds the city and
 * county wheels, and a new city rebuilds the county wheel. setGeo moves all three wheels to a
 * stored row. The colour, size and alpha fields are shared by the three wheels, and every setter
 * pushes them to all three through applyTextStyles.
 */
package com.syraren.geo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.syraren.geo.R;
import com.syraren.geo.model.Geo;
import com.syraren.geo.widget.wheelview.TosAdapterView;
import com.syraren.geo.widget.wheelview.TosGallery;
import com.syraren.geo.widget.wheelview.WheelTextView;
import com.syraren.geo.widget.wheelview.WheelView;
import com.syraren.mcy.business.geo.dao.GeoHelper;
import com.syraren.mcy.business.geo.greendao.GeoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GeoPicker extends LinearLayout implements TosAdapterView.OnItemSelectedListener {

    private WheelView provinceWheel;

    private WheelView cityWheel;

    private WheelView countyWheel;

    private List<Geo> provinces;
    private List<Geo> cities;
    private List<Geo> counties;

    private Geo province;
    private Geo city;
    private Geo county;

    /**
     * Defaults as ARGB: opaque black for the selected item and opaque grey for the others.
     */
    private int selectColor = 0xFF000000;
    private int unselectColor = 0xFF888888;
    private int selectSize = 14;
    private int unselectSize =  12;
    private float unselectAlpha = 0.5f;

    public void setSelectColor(int color) {
        this.selectColor = color;
        applyTextStyles();
    }

    public void setUnselectColor(int color) {
        this.unselectColor = color;
        applyTextStyles();
    }

    public void setSelectSize(int size) {
        this.selectSize = size;
        applyTextStyles();
    }

    public void setUnselectSize(int size) {
        this.unselectSize = size;
        applyTextStyles();
    }

    public void setUnselectAlpha(float alpha) {
        this.unselectAlpha = alpha;
        applyTextStyles();
    }

    public Geo getProvince() {
        return province;
    }

    public Geo getCity() {
        return city;
    }

    public Geo getCounty() {
        return county;
    }

    public GeoPicker(Context context) {
        super(context);
        init();
    }

    public GeoPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GeoPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.com_syraren_geo_picker, this);
        this.provinceWheel = (WheelView)findViewById(R.id.wheelView1);
        this.cityWheel = (WheelView)findViewById(R.id.wheelView2);
        this.countyWheel = (WheelView)findViewById(R.id.wheelView3);
        // Styles are applied before any adapter is set, so they already hold when the wheels build
        // their first items.
        applyTextStyles();
        this.provinceWheel.setOnItemSelectedListener(this);
        this.cityWheel.setOnItemSelectedListener(this);
        this.countyWheel.setOnItemSelectedListener(this);

        // top-level entries have parent id 0
        this.provinces = QueryBuilder.internalCreate(GeoHelper.getInstance(getContext()).daoSession.geoDao)
                .where(GeoDao.Properties.parentIdProperty.eq(0)).build().list();

        // Each get(0) here needs a non-empty list: no provinces, or a first province or city
        // without children, throws IndexOutOfBoundsException.
        this.cities = provinces.get(0).getChildren();

        this.counties = cities.get(0).getChildren();

        this.province = provinces.get(0);
        // getChildren returns its cached list, so these are the same lists already stored in
        // cities and counties.
        this.city = province.getChildren().get(0);
        this.county = city.getChildren().get(0);

        this.provinceWheel.setAdapter(new GeoAdapter(provinces));
        this.cityWheel.setAdapter(new GeoAdapter(cities));
        this.countyWheel.setAdapter(new GeoAdapter(counties));
    }

    public void setGeo(Geo geo) {
        setGeo(geo.parentId);
    }

    public void setGeo(long parentId) {
        // The row loaded by this id becomes the county. When it has a parent, that parent becomes
        // the city, and the city's parent becomes the province; otherwise the earlier city or
        // province is kept.
        Geo parent = GeoHelper.getInstance(getContext()).queryGeo(parentId);
        if (parent.getParent() != null) {
            city = parent.getParent();
            if (city.getParent() != null) {
                province = city.getParent();
            }
        }
        county = parent;
        cities = province.getChildren();
        counties = city.getChildren();
        // The province wheel keeps its adapter and only moves. The city and county wheels get new
        // adapters because their lists may have changed.
        provinceWheel.setSelection(provinces.indexOf(province));
        cityWheel.setAdapter(new GeoAdapter(cities));
        cityWheel.setSelection(cities.indexOf(city));
        countyWheel.setAdapter(new GeoAdapter(counties));
        int indexOf = city.getChildren().indexOf(parent);
        countyWheel.setSelection(indexOf);
    }

    private void applyTextStyles() {
        provinceWheel.setSelectTextColor(selectColor);
        provinceWheel.setSelectTextSize(selectSize);
        provinceWheel.setUnSelectTextSize(unselectSize);
        provinceWheel.setUnSelectTextColor(unselectColor);
        provinceWheel.setUnselectedAlpha(unselectAlpha);
        cityWheel.setSelectTextColor(selectColor);
        cityWheel.setSelectTextSize(selectSize);
        cityWheel.setUnSelectTextSize(unselectSize);
        cityWheel.setUnSelectTextColor(unselectColor);
        cityWheel.setUnselectedAlpha(unselectAlpha);
        countyWheel.setSelectTextColor(selectColor);
        countyWheel.setSelectTextSize(selectSize);
        countyWheel.setUnSelectTextSize(unselectSize);
        countyWheel.setUnSelectTextColor(unselectColor);
        countyWheel.setUnselectedAlpha(unselectAlpha);
    }

    /**
     * Each item is a WheelTextView showing one Geo's name.
     */
    private class GeoAdapter extends BaseAdapter {

        private List<Geo> geos;
        /**
         * Given in dip and turned into pixels in the constructor: 50 at density 2 gives 100 px.
         */
        private int itemWidth = 50;

        @Override
        public Object getItem(int position) {
            // Returns a newly built view for the position, not the Geo.
            return getView(position, null, null);
        }

        public GeoAdapter(List<Geo> geos) {
            this.geos = geos;
            this.itemWidth = GeoPicker.dipToPx(getContext(), this.itemWidth);
        }

        @Override
        public int getCount() {
            return this.geos.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            WheelTextView wheelItemView = null;
            // A recycled view is assumed to be a WheelTextView. New views get a fixed width,
            // centred black text and size 16, which WheelTextView reads as sp.
            if(view == null) {
                wheelItemView = new WheelTextView(getContext());
                view = wheelItemView;
                view.setLayoutParams(new TosGallery.LayoutParams(itemWidth));
                wheelItemView.setTextSize(16);
                wheelItemView.setGravity(Gravity.CENTER);
                wheelItemView.setTextColor(Color.BLACK);
            }
            else {
                wheelItemView = (WheelTextView) view;
            }
            wheelItemView.setText(this.geos.get(position).name);
            return view;
        }

    }

    /**
     * A province change resets city and county to the first entry of each. A city change with no
     * counties keeps the earlier county and county wheel. Otherwise the county wheel changed, and
     * position indexes the counties the county wheel shows.
     */
    @Override
    public final void onItemSelected(TosAdapterView<?> parent, int position) {
        // Each wheel field is compared in turn, and any wheel that is neither the province nor the
        // city wheel is handled as the county wheel.
        if (parent.equals(provinceWheel)) {
            province = provinces.get(position);
            cities = province.getChildren();
            city = province.getChildren().get(0);
            county = city.getChildren().get(0);
            counties = city.getChildren();
            cityWheel.setAdapter(new GeoAdapter(cities));
            // city.getChildren() is the cached list just stored in counties, so later county
            // positions index the list this wheel shows.
            countyWheel.setAdapter(new GeoAdapter(city.getChildren()));
        }
        else if (parent.equals(cityWheel)) {
            city = cities.get(position);
            if (city.getChildren().size() > 0) {
                county = city.getChildren().get(0);
                counties = city.getChildren();
                countyWheel.setAdapter(new GeoAdapter(counties));
            }
        }
        else {
            county = counties.get(position);
        }
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. For example, 50
     * dp at density 1.75 gives 87.5 + 0.5 = 88.0, which becomes 88.
     */
    public static int dipToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        int res = (int) (dp * density + 0.5f);
        return res;
    }

}
