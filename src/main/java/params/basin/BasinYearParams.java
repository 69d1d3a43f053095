/*
 * Maps a basin and a year to the basin and year request keys.
 */
package params.basin;

import com.qweather.sdk.basic.Basin;

import java.util.HashMap;
import java.util.Map;

import weather.params.QueryParams;

public class BasinYearParams implements QueryParams {

	private final Basin basin;
	private final int year;

	/**
	 * 
	 * @param basin	海洋流域
	 * @param year		年
	 */
	public BasinYearParams(Basin basin, int year) {
		this.basin = basin;
		this.year = year;
	}

	@Override
	public Map<String, String> toMap() {
		Map<String, String> map = new HashMap<>();
		// A null basin throws a NullPointerException here, and the year is written as plain
		// decimal text through String.valueOf.
		map.put("basin", basin.getCode());
		map.put("year", String.valueOf(year));
		return map;
	}
}
