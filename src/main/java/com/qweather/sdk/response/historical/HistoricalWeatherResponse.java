/*
 * Groups one HistoricalDaily, a list of HistoricalHourly entries and a Refer. Setters keep the
 * given references without copying, and getters hand them back unchanged, so if a caller changes a
 * list after passing it to setWeatherHourly, getWeatherHourly returns the changed list.
 */
package com.qweather.sdk.response.historical;

import com.qweather.sdk.response.BaseResponse;
import com.qweather.sdk.response.Refer;

import java.util.List;

/**
 * Weather of one past day: the day and its 24 hours.
 */
public class HistoricalWeatherResponse extends BaseResponse {
    private HistoricalDaily weatherDaily;
    private List<HistoricalHourly> weatherHourly;
    private Refer refer;

    public HistoricalDaily getWeatherDaily() {
        return weatherDaily;
    }

    public List<HistoricalHourly> getWeatherHourly() {
        return weatherHourly;
    }

    public Refer getRefer() {
        return refer;
    }

    public void setWeatherDaily(HistoricalDaily weatherDaily) {
        this.weatherDaily = weatherDaily;
    }

    public void setWeatherHourly(List<HistoricalHourly> weatherHourly) {
        this.weatherHourly = weatherHourly;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }
}
