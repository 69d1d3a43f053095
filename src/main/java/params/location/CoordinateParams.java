/*
 * Keeps longitude and latitude as numbers that getters expose, while toMap carries only the
 * optional language.
 */
package params.location;

import com.qweather.sdk.basic.Lang;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

public class CoordinateParams implements QueryParams {

	private final double longitude;
	private final double latitude;
	private Lang lang;	// 多语言设置，可选

	public CoordinateParams(double longitude, double latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	@Override
	public Map<String, String> toMap() {
		// The coordinates are not written into this map, so a caller that needs them reads
		// getLongitude and getLatitude; with lang unset the map is empty.
		Map<String, String> map = new HashMap<>();
		if (lang != null) {
			map.put("lang", lang.getCode());
		}
		return map;
	}

	public CoordinateParams setLang(Lang lang) {
		this.lang = lang;
		return this;
	}
}
