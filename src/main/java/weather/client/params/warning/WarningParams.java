/*
 * A location query for weather warnings. setLang is overridden only so that chained calls keep the
 * WarningParams type.
 */
package weather.client.params.warning;

import com.qweather.sdk.basic.Lang;

import params.location.LocationParams;

/**
 * 天气预警查询参数：位置，可选语言
 */
public class WarningParams extends LocationParams {

	public WarningParams(String location) {
		super(location);
	}

	@Override
	public WarningParams setLang(Lang lang) {
		super.setLang(lang);
		return this;
	}
}
