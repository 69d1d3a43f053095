package com.qweather.sdk.response.grid;

import com.qweather.sdk.response.weather.WeatherHourlyResponse;

/**
 * Hourly forecast at a grid point.
 */
public class GridHourlyResponse extends WeatherHourlyResponse {
}
