/*
 * Adds a publish time and six pollutant readings, pm10, pm2p5, no2, so2, co and o3, to the shared
 * air level fields. All are strings with no conversion. AirStation extends this class with a
 * station id and name, so every station entry carries the same readings.
 */
package com.qweather.sdk.response.air;

/**
 * Air quality at one time; also each hour of historical air responses.
 */
public class AirNow extends AirLevel {
    private String pubTime;
    private String pm10;
    private String pm2p5;
    private String no2;
    private String so2;
    private String co;
    private String o3;

    public String getPubTime() {
        return pubTime;
    }

    public String getPm10() {
        return pm10;
    }

    public String getPm2p5() {
        return pm2p5;
    }

    public String getNo2() {
        return no2;
    }

    public String getSo2() {
        return so2;
    }

    public String getCo() {
        return co;
    }

    public String getO3() {
        return o3;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public void setPm2p5(String pm2p5) {
        this.pm2p5 = pm2p5;
    }

    public void setNo2(String no2) {
        this.no2 = no2;
    }

    public void setSo2(String so2) {
        this.so2 = so2;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }
}
