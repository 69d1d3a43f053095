/*
 * Joins a longitude and latitude into one location string when the object is built, and sends it
 * with an optional language code.
 */
package params.coordinate;

import com.qweather.sdk.basic.Lang;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

public class CoordinateLocationParams implements QueryParams {

	private final String location;
	private Lang lang;

	/**
	 * 
	 * @param longitude	经度坐标
	 * @param latitude	纬度坐标
	 */
	public CoordinateLocationParams(double longitude, double latitude) {
		// Longitude comes first, and doubles print in Java's default form, so (116.4, 39.9) gives
		// "116.4,39.9" and a longitude of 120 prints as "120.0".
		this.location = longitude + "," + latitude;
	}

	public CoordinateLocationParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> map = new HashMap<>();
		map.put("location", location);
		if (lang != null) {
			map.put("lang", lang.getCode());
		}
		return map;
	}
}
