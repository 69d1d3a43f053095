/*
 * Reuses the location-and-date map, where the location is a tide or current station.
 */
package weather.params.ocean;

import params.astro.AstroDateParams;

/**
 * 潮汐和潮流查询参数：潮汐站或潮流站的 POI ID 和日期（yyyyMMdd）
 */
public class OceanParams extends AstroDateParams {

	public OceanParams(String location, String date) {
		super(location, date);
	}
}
