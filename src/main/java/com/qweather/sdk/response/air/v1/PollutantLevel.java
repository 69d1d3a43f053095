package com.qweather.sdk.response.air.v1;

import java.io.Serializable;

/**
 * Level of a pollutant. Not read by the client; its fields are not known.
 */
public class PollutantLevel implements Serializable {
}
