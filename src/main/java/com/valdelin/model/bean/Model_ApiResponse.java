/*
 * Gson fills this from the feedback endpoint's JSON reply, mapping IsResult, Message and
 * ResultList by the names in @SerializedName.
 */
package com.valdelin.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Model_ApiResponse {

    /**
     * Integer rather than int, so a missing key leaves null, and unboxing it then throws.
     */
    @SerializedName("IsResult")
    @Expose
    private Integer isResult;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no ResultList; each element is read as Model_LBUserList.
     */
    @SerializedName("ResultList")
    @Expose
    private List<Model_LBUserList> resultList = null;

    public Integer getIsResult() {
        return isResult;
    }

    public String getMessage() {
        return message;
    }

    public List<Model_LBUserList> getResultList() {
        return resultList;
    }

    public void setIsResult(Integer isResult) {
        this.isResult = isResult;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultList(List<Model_LBUserList> resultList) {
        this.resultList = resultList;
    }

}
