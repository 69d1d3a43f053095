/*
 * The same location-and-date query as AstroDateParams, used for sunrise and sunset.
 */
package weather.client.params.astro;

import params.astro.AstroDateParams;

/**
 * 日出日落查询参数：位置和日期（yyyyMMdd）
 */
public class AstroLocationParams extends AstroDateParams {

	public AstroLocationParams(String location, String date) {
		super(location, date);
	}
}
