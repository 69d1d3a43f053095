package com.qweather.sdk.response.error;

import http.RateLimiter;

import java.io.Serializable;
import java.util.List;

/**
 * Body of an error answer: {"error":{"status":..,"type":..,"title":..,"detail":..}} (v2 APIs) or
 * {"code":"401"} (v1 APIs). Fields the answer leaves out stay null.
 */
public class ErrorResponse implements Serializable {
    private String code;
    private Error error;

    /**
     * The client's own answer while RateLimiter holds requests back; nothing was sent.
     */
    public static ErrorResponse tooManyRequests() {
        Error error = new Error();
        error.setStatus(429);
        error.setTitle("Too Many Requests");
        error.setDetail("Requests are paused by the client until " + RateLimiter.availableTime
                + " after repeated errors.");
        ErrorResponse response = new ErrorResponse();
        response.setCode("429");
        response.setError(error);
        return response;
    }

    public String getCode() {
        return code;
    }

    public Error getError() {
        return error;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public static class Error implements Serializable {
        private int status;
        /**
         * A URL naming the kind of error.
         */
        private String type;
        private String title;
        private String detail;
        /**
         * Names of the parameters that were wrong; only with status 400.
         */
        private List<String> invalidParams;

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public List<String> getInvalidParams() {
            return invalidParams;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setInvalidParams(List<String> invalidParams) {
            this.invalidParams = invalidParams;
        }
    }
}
