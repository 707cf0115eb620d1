/*
 * Uses the same three JSON keys as the outer response and is read for each element of its
 * ResultList.
 */
package com.valdelin.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model_LBUserList {

    @SerializedName("IsResult")
    @Expose
    private Integer isResult;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Typed Object, so Gson builds generic values: a map for an object, a list for an array, a
     * Double for a number; callers must cast.
     */
    @SerializedName("ResultList")
    @Expose
    private Object resultList;

    public Integer getIsResult() {
        return isResult;
    }

    public String getMessage() {
        return message;
    }

    public Object getResultList() {
        return resultList;
    }

    public void setIsResult(Integer isResult) {
        this.isResult = isResult;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultList(Object resultList) {
        this.resultList = resultList;
    }

}
