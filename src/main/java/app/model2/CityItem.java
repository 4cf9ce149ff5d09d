/*
 * Holds a city's id and name, parsed by Gson from the keys id and city_name, and offers them to
 * the picker library as one option where the name is shown and the id is the value.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * Description: 地址实体
 *
 */
public class CityItem implements OptionDataSet{
    @SerializedName("id")
    private String id;

    @SerializedName("city_name")
    private String cityName;

    public CityItem(String cityName, String id) {
        this.cityName = cityName;
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getId() {
        return id;
    }

    @Override
    public CharSequence getCharSequence() {
        return getCityName();
    }

    @Override
    public String getValue() {
        return getId();
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        // Null marks this as a leaf option with no child level.
        return null;
    }
}
