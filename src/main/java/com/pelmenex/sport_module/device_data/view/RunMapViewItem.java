/*
 * Shows a recorded run route on an AMap TextureMapView, with an animated trail drawn on top.
 * drawMapView converts each point into map coordinates (from GPS when the location code is 1 or
 * 4). It collects the points into polyline options and a bounding box, fits the camera to the box
 * and shades a square around the first point. After a 500 ms delay, showAnimLine simplifies the
 * points with GoogleDouglas, projects them to screen pixels and passes them to SportTrailView.
 * onFinish then re-enables gestures, adds start and end markers and the real polyline, and hides
 * the trail view; onResume, onPause and onDestroy forward to the map view.
 */
package com.pelmenex.sport_module.device_data.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.pelmenex.awlog.AwLog;
import com.pelmenex.data_link.sport_data.gps.LongitudeAndLatitude;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.device_data.GoogleDouglas;
import com.pelmenex.sport_module.gps.view.SportTrailView;

import java.util.ArrayList;
import java.util.List;

public class RunMapViewItem extends RunMapLayout implements SportTrailView.OnTrailChangeListener {
    private AMap mMap;
    private TextureMapView mMapView;
    private UiSettings mUiSettings;
    private ImageView mTo_map_center_btn;
    private LatLngBounds latLngBounds;
    private TextView mData_frome_tv;
    private ImageView mIcon;
    /**
     * Set by the first non-empty drawMapView call so later calls return early; this keeps polyine
     * from gathering the same points twice. Only initMapView resets it.
     */
    private boolean hasAdd;
    /**
     * First and last converted points of the route, used for the shaded square and for the start
     * and end markers added in onFinish.
     */
    LatLng firstLat;
    LatLng lastLat;
    /**
     * Holds every converted point of the route, but is only placed on the map in onFinish, once
     * the animation is done.
     */
    PolylineOptions polyine;

    private SportTrailView sportTrailView;

    public RunMapViewItem(Context context) {
        super(context);
    }

    public RunMapViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunMapViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the map type in the mapType field inherited from RunMapLayout.
     */
    public RunMapViewItem(Context context, int mapType) {
        super(context);
        this.mapType = mapType;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        LayoutInflater.from(context).inflate(R.layout.sport_module_run_amap_view, this);
        mMapView = (TextureMapView) findViewById(R.id.map_view);

        sportTrailView = (SportTrailView) findViewById(R.id.gps_trailView);

        mTo_map_center_btn = (ImageView) findViewById(R.id.to_map_center_btn);
        mIcon = (ImageView) findViewById(R.id.data_from_icon);
        mData_frome_tv = (TextView) findViewById(R.id.data_from_tv);

        // The map view's onCreate is forwarded before initMapView fetches the map from it.
        mMapView.onCreate(savedInstanceState);
        // The data-source text stays hidden until the icon is tapped, which toggles it.
        mData_frome_tv.setVisibility(INVISIBLE);
        initMapView();
        mTo_map_center_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMap != null && latLngBounds != null) {
                    // Fits the camera to the bounds from the last drawMapView with 250 px padding;
                    // it does nothing before a route has been drawn.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 250));
                }
            }
        });
        mIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData_frome_tv.getVisibility() == INVISIBLE) {
                    mData_frome_tv.setVisibility(VISIBLE);
                } else {
                    mData_frome_tv.setVisibility(INVISIBLE);
                }
            }
        });
    }

    private void initMapView() {
        // Resets the once-only guard and starts new polyline options (width 15, zIndex 1), so a
        // fresh route can be drawn.
        hasAdd = false;
        mMap = mMapView.getMap();
        mMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏默认定位按钮
        mMap.setMyLocationEnabled(false);// 不显示小蓝点
        mUiSettings = mMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//不显示默认缩放按钮
        mUiSettings.setMyLocationButtonEnabled(false);
        polyine = new PolylineOptions().width(15).color(0xFFFFD147);
        polyine.zIndex(1);
        polyine.visible(true);
    }

    @Override
    public void refreshDataView(int dataFrom, String time) {
        // Codes 0 and 4 both show the band icon; any code outside 0 to 4 leaves the current icon
        // as it is.
        switch (dataFrom) {
            case 0:
                mIcon.setBackgroundResource(R.mipmap.from_band3x);
                break;
            case 1:
                mIcon.setBackgroundResource(R.mipmap.from_watch3x);
                break;
            case 2:
                mIcon.setBackgroundResource(R.mipmap.from_phone3x);
                break;
            case 3:
                mIcon.setBackgroundResource(R.mipmap.from_earphone3x);
                break;
            case 4:
                mIcon.setBackgroundResource(R.mipmap.from_band3x);
                break;
            default:
                break;
        }
        // The label is the localized "data from" string, a newline, then the given time.
        String data_from = getContext().getString(R.string.sport_module_data_from) + "\n" + time;
        mData_frome_tv.setText(data_from);
    }

    @Override
    public void drawMapView(final List<LongitudeAndLatitude> list, int loction) {
        AwLog.i("RunMapTrace", "开始画地图轨迹:" + (list == null ? 0 : list.size()));
        // Nothing is drawn for a null or empty list, or once onDestroy has cleared mMap.
        if (list != null && list.size() != 0 && mMap != null) {
            if (hasAdd) {
                return;
            }
            hasAdd = true;
            firstLat = null;
            lastLat = null;
            final List<LongitudeAndLatitude> mLongitudeAndLatitudes = new ArrayList<>(list.size());
            // A value of 0 means the bound is not set yet, so the first point fills all four
            // bounds. For example, latitudes 30.1, 30.3, 30.2 give minLat 30.1 and maxLat 30.3.
            double minLat = 0;
            double maxLat = 0;
            double minLon = 0;
            double maxLon = 0;
            for (int i = 0; i < list.size(); i++) {
                LatLng lat_lng;
                // Location codes 1 and 4 mark raw GPS points, which are converted into AMap's
                // coordinate system; points with other codes are used as they are.
                if (loction == 1 || loction == 4) {
                    // convert raw GPS coordinates to the map's coordinate system
                    CoordinateConverter converter  = new CoordinateConverter(getContext());
                    converter.from(CoordinateConverter.CoordType.GPS);
                    converter.coord(new LatLng(list.get(i).getLatitude(),list.get(i).getLongitude()));
                    lat_lng = converter.convert();
                } else {
                    lat_lng = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
                }
                polyine = polyine.add(lat_lng);
                // A copy of the converted point is kept, so that the simplification and screen
                // projection in showAnimLine use the same coordinates as the polyline.
                LongitudeAndLatitude point = new LongitudeAndLatitude();
                point.setLongitude(lat_lng.longitude);
                point.setLatitude(lat_lng.latitude);
                mLongitudeAndLatitudes.add(point);
                if (i == 0) {
                    firstLat = lat_lng;
                }
                if (i == list.size() - 1) {
                    lastLat = lat_lng;
                }
                if (minLat == 0 || lat_lng.latitude < minLat) {
                    minLat = lat_lng.latitude;
                }
                if (maxLat == 0 || lat_lng.latitude > maxLat) {
                    maxLat = lat_lng.latitude;
                }
                if (minLon == 0 || lat_lng.longitude < minLon) {
                    minLon = lat_lng.longitude;
                }
                if (maxLon == 0 || lat_lng.longitude > maxLon) {
                    maxLon = lat_lng.longitude;
                }
            }
            if (list.size() > 0) {
                AwLog.i("RunMapTrace", "轨迹地图:结果为 ");
                AwLog.i("RunMapTrace", list.get(0));
                AwLog.i("RunMapTrace", list.get(list.size() - 1));
                //划定可显示的最大区域
                mUiSettings.setAllGesturesEnabled(false);
                latLngBounds = new LatLngBounds(new LatLng(minLat, minLon), new LatLng(maxLat, maxLon));

                /**
                 * 方法说明:
                 * 参数1:绘制的地图范围
                 * 参数2:边距
                 */
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 220));
                mMap.setMapTextZIndex(-1);
                mMap.setMapType(AMap.MAP_TYPE_NORMAL);
                // The square reaches 23 degrees of latitude and longitude on each side of the
                // start point, which is 46 by 46 degrees in all. With its translucent black fill
                // it darkens a wide area around the route.
                mMap.addPolygon(new PolygonOptions()
                        .addAll(createRectangle(firstLat, 23, 23))
                        .fillColor(0x57000000)
                        .strokeColor(0x57000000)
                        .strokeWidth(1));
                showAnimLine(mLongitudeAndLatitudes);
            }
        }
    }

    private void showAnimLine(final List<LongitudeAndLatitude> mLongitudeAndLatitudes) {
        // The projection is computed inside the delayed task, so the pixel points follow the
        // camera as it stands 500 ms after drawMapView.
        mMapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // onDestroy may have run during the delay; it sets mMap to null.
                if (mMap == null) {
                    return;
                }
                // Simplifies the route with a tolerance of 8.0 before projecting it, so the trail
                // view receives fewer points.
                List<LongitudeAndLatitude> mCompress = (new GoogleDouglas(mLongitudeAndLatitudes, 8.0D)).compress();
                List mPoints = new ArrayList<>();

                for (LongitudeAndLatitude mCompres : mCompress) {
                    LatLng mList = new LatLng(mCompres.latitude, mCompres.longitude);
                    mPoints.add(mMap.getProjection().toScreenLocation(mList));

                }
                // Passes the start icon and the dot icon, with this view as the trail listener.
                sportTrailView.drawSportLine(mPoints, R.mipmap.go_3x, R.mipmap.green_dot3x, RunMapViewItem.this);
            }
        }, 500);
    }

    /**
     * Builds the corners in order south-west, south-east, north-east, north-west, with offsets in
     * degrees. For example, center (30, 120) with 23 and 23 gives (7, 97), (7, 143), (53, 143) and
     * (53, 97).
     */
    private List<LatLng> createRectangle(LatLng center, double halfWidth, double halfHeight) {
        List<LatLng> list = new ArrayList<>();
        list.add(new LatLng(center.latitude - halfHeight, center.longitude
                - halfWidth));

        list.add(new LatLng(center.latitude - halfHeight, center.longitude
                + halfWidth));

        list.add(new LatLng(center.latitude + halfHeight, center.longitude
                + halfWidth));

        list.add(new LatLng(center.latitude + halfHeight, center.longitude
                - halfWidth));

        return list;
    }


    /**
     * Decodes the drawable resource into a bitmap and adds a flat, centred marker at zIndex 1.
     * mMap must not be null here.
     */
    private void addMarker(LatLng latLng, int resource) {
        MarkerOptions options = new MarkerOptions();
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(),
                        resource)));

        options.setFlat(true);
        options.anchor(0.5f, 0.5f);
        options.position(latLng);
        options.zIndex(1);
        mMap.addMarker(options);

    }

    @Override
    public void drawAmapMap(List<com.pelmenex.sport_module.map.LongitudeAndLatitude> pts, int location, int sportType) {

    }

    @Override
    public int getMapHeight() {
        // Returns 0 before initView has created the map view, and the measured height after that.
        return mMapView != null ? mMapView.getMeasuredHeight() : 0;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Clearing mMap and mUiSettings makes the delayed trail task and onFinish skip their work
        // after the map is destroyed.
        if (mMapView != null) {
            mMapView.onDestroy();
            mMap = null;
            mUiSettings = null;
        }
    }

    @Override
    public void onFinish() {
        // Runs only while the map is still alive. It relies on firstLat and lastLat from
        // drawMapView, so a route must have been drawn first.
        if (mUiSettings != null) {
            AwLog.i("RunMapTrace", "难道这里走了两边11-->");
            mUiSettings.setAllGesturesEnabled(true);
            addMarker(firstLat, R.mipmap.go_3x);
            addMarker(lastLat, R.mipmap.end_3x);
            // Adds the full, unsimplified polyline that drawMapView built up.
            mMap.addPolyline(polyine);
            // The trail view is hidden 100 ms after the map's own polyline and markers are added.
            mMapView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sportTrailView.setVisibility(GONE);
                }
            }, 100);
        }
    }
}
