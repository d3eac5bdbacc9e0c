/*
 * Builds bottom-anchored wheel dialogs for picking one item, four body measurements, or a province
 * and a city, and returns the choice through PickCallback.onPicked. Each show method inflates a
 * layout, wraps it in a DialogPlus, wires the wheel listeners and the cancel and confirm buttons,
 * then shows the dialog. Wheel listeners write the chosen positions into this object's
 * package-private index fields or selectedProvince and selectedCity, and the confirm handlers read
 * them back. One instance therefore holds the state of the dialog it last showed. The region
 * picker parses the province_data.xml asset into the lookup maps each time it is shown.
 */
package com.talrera.common.module.userinfo.business;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;

import com.talrera.common.module.city.handler.XmlParserCityHandler;
import com.talrera.common.module.city.model.CityModel;
import com.talrera.common.module.city.model.DistrictModel;
import com.talrera.common.module.city.model.ProvinceModel;
import com.talrera.reliao.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.fenbetec.adapter.ArrayWheelAdapter;
import com.fenbetec.widget.OnWheelChangedListener;
import com.fenbetec.widget.WheelView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * wheel view selector
 */
public class WheelPickerDialogs implements OnWheelChangedListener {
    /**
     * Wheel positions shared with the listener classes. The measurement defaults match the
     * setCurrentItem calls in showMeasurementPicker: cup 1 is "B", bust 5 is "90", waist 3 is "70"
     * and hip 5 is "90".
     */
    int itemIndex = 0, cupIndex = 1, bustIndex = 5, waistIndex = 3, hipIndex = 5;
    /**
     * Set by bindWheels; onChanged compares the event's wheel with these references to choose its
     * branch.
     */
    private WheelView provinceWheel, cityWheel;

    /**
     * all provinces
     */
    protected String[] provinces;

    /**
     * key - province value - cities
     */
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
    /**
     * key - city values - districts
     */
    protected Map<String, String[]> districtMap = new HashMap<String, String[]>();
    /**
     * key - district values - zipcode
     */
    protected Map<String, String> zipcodeMap = new HashMap<String, String>();
    /**
     * current province name
     */
    protected String selectedProvince;
    /**
     * current city name
     */
    protected String selectedCity;
    /**
     * Filled from the first district of the first city by loadRegionData; the region callback does
     * not return it.
     */
    protected String selectedDistrict = "";
    protected String selectedZipcode = "";
    /**
     * Stored by showRegionPicker and used later by initProvinces and updateCities to build
     * adapters.
     */
    private Context context;

    public WheelPickerDialogs() {

    }

    /**
     * Receives the picked strings in a fixed order per dialog: one item; or cup, bust, waist, hip;
     * or province, city.
     */
    public interface PickCallback {
        void onPicked(String... data);
    }

    /**
     * currentItem is the wheel's starting position and must be a valid index into items.
     */
    public void showItemPicker(final Context context, final String[] items, int currentItem, int index, final PickCallback callback) {
        final View rootView = View.inflate(context, R.layout.dialog_number_picker, null);
        ViewHolder holder = new ViewHolder(rootView);
        final DialogPlus dialog = new DialogPlus.Builder(context)
                .setContentHolder(holder)
                .setCancelable(true)
                .setBackgroundColorResourceId(R.drawable.transparent)
                .setCancelable(false)
                .setGravity(DialogPlus.Gravity.BOTTOM)
                .create();
        WheelView mViewHour = (WheelView) rootView.findViewById(R.id.wv_time);
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, items);
        mViewHour.setViewAdapter(adapter);
        // Seven rows are visible at once.
        mViewHour.setVisibleItems(7);
        mViewHour.setCurrentItem(currentItem);
        // confirming without scrolling returns the item the wheel starts on
        itemIndex = currentItem;
        // The listener is added after setCurrentItem, so the initial positioning never reaches it;
        // that is why itemIndex is seeded by hand just above.
        mViewHour.addChangingListener(new ItemWheelListener(this));
        rootView.findViewById(R.id.iv_diss).setOnClickListener(new ItemDismissListener(this, dialog));
        rootView.findViewById(R.id.iv_timesave).setOnClickListener(new ItemConfirmListener(this, callback, items, dialog));
        dialog.show();
    }

    public void showMeasurementPicker(final Context context, final PickCallback callback) {
        final View rootView = View.inflate(context, R.layout.dialog_sanwei_picker, null);
        ViewHolder holder = new ViewHolder(rootView);
        final DialogPlus dialog = new DialogPlus.Builder(context)
                .setContentHolder(holder)
                .setCancelable(true)
                .setBackgroundColorResourceId(R.drawable.transparent)
                .setCancelable(false)
                .setGravity(DialogPlus.Gravity.BOTTOM)
                .create();
        String[] cup = new String[]{"A", "B", "C", "D", "E"};
        String[] bust = new String[]{"40", "50", "60", "70", "80", "90", "100", "110", "120", "130", "140", "150"};
        String[] waistline = new String[]{"40", "50", "60", "70", "80", "90", "100", "110", "120", "130", "140", "150"};
        String[] hipline = new String[]{"40", "50", "60", "70", "80", "90", "100", "110", "120", "130", "140", "150"};

        // Reset on every show so a second showing starts from the same positions as the wheels set
        // below, not from the last confirmed values.
        cupIndex = 1; bustIndex = 5; waistIndex = 3; hipIndex = 5;
        WheelView mViewHour = (WheelView) rootView.findViewById(R.id.wv_cup);
        mViewHour.setVisibility(View.VISIBLE);
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, cup);
        mViewHour.setViewAdapter(adapter);
        mViewHour.setVisibleItems(5);
        // The starting position must equal cupIndex as set above, or confirming without scrolling
        // would report a value other than the one displayed. The same holds for the bust, waist
        // and hip wheels below.
        mViewHour.setCurrentItem(1);
        mViewHour.addChangingListener(new CupWheelListener(this));

        mViewHour = (WheelView) rootView.findViewById(R.id.wv_bust);
        mViewHour.setVisibility(View.VISIBLE);
        adapter = new ArrayWheelAdapter<String>(context, bust);
        mViewHour.setViewAdapter(adapter);
        mViewHour.setVisibleItems(5);
        mViewHour.setCurrentItem(5);
        mViewHour.addChangingListener(new BustWheelListener(this));

        mViewHour = (WheelView) rootView.findViewById(R.id.wv_waistline);
        mViewHour.setVisibility(View.VISIBLE);
        adapter = new ArrayWheelAdapter<String>(context, waistline);
        mViewHour.setViewAdapter(adapter);
        mViewHour.setVisibleItems(5);
        mViewHour.setCurrentItem(3);
        mViewHour.addChangingListener(new WaistWheelListener(this));

        mViewHour = (WheelView) rootView.findViewById(R.id.wv_hipline);
        mViewHour.setVisibility(View.VISIBLE);
        adapter = new ArrayWheelAdapter<String>(context, hipline);
        mViewHour.setViewAdapter(adapter);
        mViewHour.setVisibleItems(5);
        mViewHour.setCurrentItem(5);
        // Hip changes are captured by an inner class that writes hipIndex on this instance
        // directly, in the same way the separate listener classes do for the other wheels.
        mViewHour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                hipIndex = newValue;
            }
        });

        rootView.findViewById(R.id.iv_diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        final String[] finalCup = cup;
        final String[] finalBust = bust;
        final String[] finalWaistline = waistline;
        final String[] finalHipline = hipline;
        rootView.findViewById(R.id.iv_timesave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps each stored index to its array; with all four wheels untouched the callback
                // gets "B", "90", "70", "90".
                if (null != callback) callback.onPicked(finalCup[cupIndex],
                        finalBust[bustIndex], finalWaistline[waistIndex], finalHipline[hipIndex]);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示城市picker
     */
    public void showRegionPicker(final Context context, final PickCallback callback) {
        // Kept in a field because initProvinces and updateCities build adapters with it after this
        // method returns.
        this.context = context;
        // Reuses the measurement layout; bindWheels takes its bust and waistline wheels for
        // provinces and cities.
        final View rootView = View.inflate(context, R.layout.dialog_sanwei_picker, null);
        ViewHolder holder = new ViewHolder(rootView);
        final DialogPlus dialog = new DialogPlus.Builder(context)
                .setContentHolder(holder)
                .setCancelable(true)
                .setBackgroundColorResourceId(R.drawable.transparent)
                .setCancelable(false)
                .setGravity(DialogPlus.Gravity.BOTTOM)
                .create();
        // Order matters: bindWheels must set provinceWheel and cityWheel before initProvinces
        // fills them.
        bindWheels(rootView);
        initProvinces();
        rootView.findViewById(R.id.iv_diss).setOnClickListener(new RegionDismissListener(this, dialog));
        rootView.findViewById(R.id.iv_timesave).setOnClickListener(new RegionConfirmListener(this, callback, dialog));
        dialog.show();
    }

    private void bindWheels(View rootview) {
        provinceWheel = (WheelView) rootview.findViewById(R.id.wv_bust);
        provinceWheel.setVisibility(View.VISIBLE);
        // This object listens to both wheels itself; see onChanged.
        provinceWheel.addChangingListener(this);
        cityWheel = (WheelView) rootview.findViewById(R.id.wv_waistline);
        cityWheel.setVisibility(View.VISIBLE);
        cityWheel.addChangingListener(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change rebuilds the city list and resets the city to the first entry. A city
        // change looks up the name in the array of the province updateCities last selected.
        if (wheel == provinceWheel) {
            updateCities();
        } else if (wheel == cityWheel) {
            selectedCity = cityMap.get(selectedProvince)[cityWheel.getCurrentItem()];
        }
    }

    private void initProvinces() {
        loadRegionData(context);
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(context,
                provinces));
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        // updateCities, called below, sets the city wheel back to item 0.
        cityWheel.setCurrentItem(4);
        updateCities();
    }

    /**
     * 根据省份更新城市
     */
    private void updateCities() {
        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = provinces[pCurrent];
        // Looks up the city names for the province at the wheel's current position. E.g. if
        // provinces[2] has cities {X, Y}, the wheel shows X and Y and selectedCity becomes X.
        String[] cities = cityMap.get(selectedProvince);
        if (cities == null) {
            // A province without a cityMap entry gets a one-element placeholder, so the wheel
            // still has an adapter and cities[0] can be read.
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
        cityWheel.setCurrentItem(0);
        selectedCity = cities[0];
    }

    /**
     * Load region data
     */
    protected void loadRegionData(Context ctx) {
        // Parses province_data.xml with SAX into a ProvinceModel tree and records the first
        // province, city, district and zipcode as the initial selection. It then flattens the tree
        // into provinces, cityMap (province to city names), districtMap (city to district names)
        // and zipcodeMap (district to zipcode).
        Context context = ctx;
        AssetManager asset = context.getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserCityHandler handler = new XmlParserCityHandler();
            parser.parse(input, handler);
            // The stream is closed only after a successful parse; an exception during parsing
            // skips this line.
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getDataList();
            if (provinceList != null && !provinceList.isEmpty()) {
                selectedProvince = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0)
                            .getDistrictList();
                    // The first city's district list must be non-empty, as it is indexed here
                    // without the checks applied to provinces and cities.
                    selectedDistrict = districtList.get(0).getName();
                    selectedZipcode = districtList.get(0).getZipcode();
                }
            }

            // Any failure from here on, or during parsing, is caught by the Throwable handler at
            // the end, which only prints the stack trace. provinces may then be unset or only
            // partly filled.
            provinces = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {

                provinces[i] = provinceList.get(i).getName();
                List<CityModel> cityList_c = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList_c.size()];

                for (int j = 0; j < cityList_c.size(); j++) {

                    cityNames[j] = cityList_c.get(j).getName();
                    List<DistrictModel> districtList_d = cityList_c.get(j)
                            .getDistrictList();
                    String[] name = new String[districtList_d.size()];
                    DistrictModel[] distinctArray = new DistrictModel[districtList_d
                            .size()];

                    for (int k = 0; k < districtList_d.size(); k++) {
                        DistrictModel districtModel = new DistrictModel(
                                districtList_d.get(k).getName(), districtList_d
                                .get(k).getZipcode());
                        // zipcodeMap is keyed by district name alone, so a name repeated under
                        // different cities keeps only the zipcode put last.
                        zipcodeMap.put(districtList_d.get(k).getName(),
                                districtList_d.get(k).getZipcode());
                        distinctArray[k] = districtModel;
                        name[k] = districtModel.getName();

                    }
                    // districtMap is keyed by city name only, so duplicate city names across
                    // provinces overwrite each other. The maps are never cleared, so each later
                    // show puts the same keys again.
                    districtMap.put(cityNames[j], name);
                }
                // cityMap is keyed by province name, which updateCities later uses to find the
                // cities of the wheel's selected province.
                cityMap.put(provinceList.get(i).getName(), cityNames);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



}
