/*
 * Adds an optional unit code to the map that DateLocationParams builds.
 */
package params.daterange;

import com.qweather.sdk.basic.Unit;

import java.util.Map;

public class DateLocationUnitParams extends DateLocationParams {

	private Unit unit;

	public DateLocationUnitParams(String location, String date) {
		super(location, date);
	}

	public DateLocationUnitParams setUnit(Unit unit) {
		this.unit = unit;
		return this;
	}

	@Override
	public Map<String, String> toMap() {
		// The parent map already holds location, date and any lang; setLang still returns the
		// parent type, so call setUnit before setLang when chaining.
		Map<String, String> params = super.toMap();
		if (unit != null) {
			params.put("unit", unit.getCode());
		}
		return params;
	}
}
